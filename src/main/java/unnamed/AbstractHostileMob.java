/*
 * Shared base for hostile mobs that can always despawn, are always aggressive, do not swim, and
 * use a lifetime value of 120. Targeting depends on whether the world reports the mob's bounding
 * box as free. Each AI update runs the base update first, then handles air while the mob is
 * submerged.
 */
package unnamed;

public abstract class AbstractHostileMob extends Mob implements Hostile {
   public AbstractHostileMob(World world) {
      super(world);
   }

   @Override
   public boolean canDespawn(Object[] args) {
      return true;
   }

   @Override
   public boolean isAggressive(Object[] args) {
      return true;
   }

   @Override
   public boolean canTarget(Object[] args) {
      World world = this.world;
      Object[] args1 = new Object[0];
      BoundingBox boundingBox = this.getBoundingBox(args1);
      Object[] args2 = new Object[2];
      args2[1] = this;
      args2[0] = boundingBox;
      // The world receives the box first and this mob second, so the mob itself can be left out of
      // the free-space check.
      return world.isFree(args2);
   }

   @Override
   public int getMaxAge(Object[] args) {
      return 120;
   }

   @Override
   protected boolean shouldRetreat(Object[] args) {
      return true;
   }

   @Override
   protected int getBounceCount(Object[] args) {
      Player2 player = (Player2) args[0];
      // Gives 1 to 3, drawn from the world's random source; the player argument is read but does
      // not affect the result.
      return 1 + this.world.random.nextInt(3);
   }

   @Override
   public void updateAi(Object[] args) {
      Entity3[] entities = Game.instance.getEntities();
      int air = this.getAir(new Object[0]);
      super.updateAi(new Object[0]);
      Entity3[] entitiesCopy = entities;
      // In water, air drops by one each update and the method returns early until air reaches -20.
      // At -20, air is set to 0 and the mob takes 2.0 drowning damage. Control then falls through,
      // so air is refilled to 300, just as it is on every update out of water.
      if (this.isInWater(new Object[0]) && !this.isInvulnerable(new Object[0])) {
         --air;
         Object[] airArgs = new Object[]{air};
         this.setAir(airArgs);
         if (this.getAir(new Object[0]) != -20) {
            return;
         }

         this.setAir(new Object[]{0});
         DamageSourceInfo drown = DamageSourceInfo.DROWN;
         this.damage(new Object[]{drown, 2.0F});
      }

      this.setAir(new Object[]{300});
   }

   @Override
   public boolean isSwimming(Object[] args) {
      return false;
   }
}
