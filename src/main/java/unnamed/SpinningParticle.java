/*
 * Tiny particle that is thrown upward and then falls under gravity. It has no lifetime sprite
 * animation; its sprite is fixed at a random frame from 19 to 22. Each tick it moves, slows down
 * and counts down its remaining life. On the ground, it has a 50 percent chance of being removed
 * each tick. It is also removed once it sinks below the top of a solid or occluding block at its
 * position. SpinFactory ignores the velocity arguments.
 */
package unnamed;

public class SpinningParticle extends Particle2 {

   protected SpinningParticle(World world, double x, double y, double z) {
      // Starts from zero velocity; any motion the base constructor sets is then damped
      // horizontally, and a fresh upward speed is chosen.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= (double)0.3F;
      // Upward start speed is between 0.1 and 0.3.
      this.motionY = Math.random() * (double)0.2F + (double)0.1F;
      this.motionZ *= (double)0.3F;
      this.blue = this.green = this.red = 1.0F;
      int sprite = 19 + this.random.nextInt(4);
      Object[] args = new Object[1];
      args[0] = sprite;
      this.setSprite(args);
      Particle2 particle = this;
      Object[] objects = new Object[2];
      objects[1] = 0.01F;
      objects[0] = 0.01F;
      particle.setSize(objects);
      this.gravity = 0.06F;
      // The lifetime, between 8 and 40 updates, is counted down in tick rather than compared with
      // an age.
      this.maxAge = (int) (8.0 / (Math.random() * 0.8 + 0.2));
   }

   @Override
   public void tick(Object[] args) {
      this.prevX = this.x;
      this.prevY = this.y;
      this.prevZ = this.z;
      // Gravity of 0.06 per update is subtracted before the move.
      this.motionY -= (double)this.gravity;
      double e = this.motionX;
      double f = this.motionY;
      double g = this.motionZ;
      Particle2 particle = this;
      Object[] args1 = new Object[3];
      args1[2] = g;
      args1[1] = f;
      args1[0] = e;
      particle.move(args1);

      this.motionX *= (double)0.98F;
      this.motionY *= (double)0.98F;
      int ticks = Timer.getTicks();
      this.motionZ *= (double)0.98F;
      // Post-decrement: the check sees the value before it is reduced, so removal happens on the
      // tick that finds maxAge at 0 or below.
      if (this.maxAge-- <= 0) {
         Object[] args2 = new Object[0];
         particle.remove(args2);
      }

      if (this.onGround) {
         // On the ground, each tick has an even chance of removing the particle, so grounded
         // particles disappear after about two ticks on average. The tick still goes on to apply
         // friction and check the block.
         if (Math.random() < (double) 0.5F) {
            Object[] args3 = new Object[0];
            particle.remove(args3);
         }

         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
      }

      BlockPos pos = new BlockPos(this);
      World world = this.world;
      Object[] args4 = new Object[1];
      args4[0] = pos;
      BlockState blockState = world.getBlockState(args4);
      Block4 block = blockState.getBlock(new Object[0]);
      Object[] args5 = new Object[2];
      args5[1] = pos;
      args5[0] = world;
      // The world and position are passed to the block's onPlace on every tick.
      block.onPlace(args5);
      Object[] args6 = new Object[0];
      BlockRenderRule renderRule = blockState.getBlock(new Object[0]).getRenderRule(args6);
      // Only solid or occluding blocks can end the particle here; other blocks leave it alone.
      if (renderRule.isSolid(new Object[0]) || renderRule.isOccluding(new Object[0])) {
         double liquidHeight = 0.0D;
         if (blockState.getBlock(new Object[0]) instanceof FlowingLiquidBlock) {
            AgeProperty level = FlowingLiquidBlock.levelKey;
            Object[] args9 = new Object[]{level};
            int levelValue = (Integer) blockState.getValue(args9);
            Object[] args10 = new Object[]{levelValue};
            liquidHeight = 1.0F - FlowingLiquidBlock.levelToHeight(args10);
         }

         double shapeHeight = block.getMaxY(new Object[0]);
         double posY = this.y;
         Object[] args12 = new Object[]{posY};
         // For example, at y 64.3 in a block whose max Y is 0.5, the surface is 64 + 0.5 = 64.5,
         // so the particle is removed.
         double surface = MathHelper.floor(args12) + shapeHeight;
         // expire once the particle has sunk below the block's top
         if (this.y < surface) {
            particle.remove(new Object[0]);
         }
      }
   }

   public static class SpinFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = (Integer) args[0];
         World world = (World) args[1];
         double x = (Double) args[2];
         double y = (Double) args[3];
         double z = (Double) args[4];
         double v1 = (Double) args[5];
         double v2 = (Double) args[6];
         double v3 = (Double) args[7];
         int[] extra = (int[]) args[8];
         World world1 = world;
         double x1 = x;
         double y1 = y;
         double z1 = z;
         // Only the world and position are passed to the particle; the three velocity values, the
         // id and the int array are not used.
         return new SpinningParticle(world1, x1, y1, z1);
      }
   }

}
