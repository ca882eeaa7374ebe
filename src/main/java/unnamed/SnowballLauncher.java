/*
 * A thrown projectile that damages any entity it hits and then bursts into snowball particles.
 * throwSnowballs receives the hit result: a Mob2 takes 3 damage from a thrown source credited to
 * the thrower, and any other entity takes 0. The projectile discards itself only when the world is
 * not client-side.
 */
package unnamed;

public class SnowballLauncher extends ThrowableEntity {
   public SnowballLauncher(World world) {
      super(world);
   }

   public SnowballLauncher(World world, Entity2 thrower) {
      super(world, thrower);
   }

   public SnowballLauncher(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   protected void throwSnowballs(Object[] args) {
      Entity4 hit = (Entity4)args[0];
      TargetingTask.getTargetCache();
      if (hit.hitEntity != null) {
         byte damage = 0;
         // Damage stays 0 for targets that are not Mob2, but hurt is still called with the thrown
         // source.
         if (hit.hitEntity instanceof Mob2) {
            damage = 3;
         }

         Entity3 target = hit.hitEntity;
         Entity2 thrower = this.getThrower(new Object[0]);
         Object[] sourceArgs = new Object[]{this, thrower};
         DamageSourceInfo source = DamageSourceInfo.thrown(sourceArgs);
         Object[] attackArgs = new Object[]{source, (float)damage};
         target.hurt(attackArgs);
      }

      // Spawns eight particles at the projectile's position, all with zero velocity and no extra
      // data.
      for(int count = 0; count < 8; ++count) {
         World world = this.world;
         ParticleType type = ParticleType.SNOWBALL;
         double x = this.posX;
         double y = posY;
         double z = posZ;
         byte extraCount = 0;
         double speedX = 0.0D;
         double speedY = 0.0D;
         int[] extra = new int[extraCount];
         Object[] particleArgs = new Object[]{type, x, y, z, speedX, speedY, 0.0D, extra};
         world.addParticle(particleArgs);
      }

      // Particles are spawned on both sides, but the projectile is discarded only off the client.
      if (!this.world.isClientSide) {
         Object[] noArgs = new Object[0];
         this.discard(noArgs);
      }

   }
}
