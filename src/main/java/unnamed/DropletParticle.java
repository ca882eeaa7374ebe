/*
 * A tiny falling drop whose look and landing depend on the BlockRenderRule it gets. With
 * LEAVES_RULE it is blue and lit normally, and on touching ground it dies and spawns a water
 * splash. With any other rule it is red, with green and blue that shrink over time, fully bright,
 * and it stays on the ground with sprite 114. Each tick sets the color, applies gravity, moves,
 * damps motion and ages the drop, then removes it once it is below the top of a solid or occluding
 * block.
 */
package unnamed;

public class DropletParticle extends Particle2 {
   private BlockRenderRule mode;
   private int ticksLeft;
   private static final long seed = 0x7033f25182629e4bL ^ 0x56aed57e82629e63L;

   protected DropletParticle(World world, double x, double y, double z, BlockRenderRule rule) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      Timer.getTicks();
      this.motionZ = 0.0D;
      this.motionY = 0.0D;
      this.motionX = 0.0D;
      if (rule == BlockRenderRule.LEAVES_RULE) {
         this.particleRed = 0.0F;
         this.particleGreen = 0.0F;
         this.particleBlue = 1.0F;
      } else {
         this.particleRed = 1.0F;
         this.particleGreen = 0.0F;
         this.particleBlue = 0.0F;
      }
      this.setSpriteIndex(new Object[]{113});
      this.setSize(new Object[]{0.01F, 0.01F});
      this.gravity = 0.06F;
      this.mode = rule;
      // ticksLeft starts from the low 32 bits of seed; while it is above zero, tick nearly freezes
      // the drop and shows sprite 113.
      this.ticksLeft = (int)seed;
      // Math.random() is in [0, 1), so the divisor lies in [0.2, 1.0) and the lifetime runs from
      // 64 up to 320 ticks; e.g. 0.5 gives 64 / 0.6, truncated to 106.
      this.maxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
      this.motionZ = 0.0D;
      this.motionY = 0.0D;
      this.motionX = 0.0D;
   }

   @Override
   public int getLightEmission(Object[] args) {
      float partialTicks = (Float)args[0];
      // Other rules skip the base computation and return the fixed value 257.
      return this.mode == BlockRenderRule.LEAVES_RULE ? super.getLightEmission(new Object[]{partialTicks}) : 257;
   }

   @Override
   public float getBrightness(Object[] args) {
      float partialTicks = (Float)args[0];
      return this.mode == BlockRenderRule.LEAVES_RULE ? super.getBrightness(new Object[]{partialTicks}) : 1.0F;
   }

   @Override
   public void tick(Object[] args) {
      Timer.getTicks();
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.mode == BlockRenderRule.LEAVES_RULE) {
         this.particleRed = 0.2F;
         this.particleGreen = 0.3F;
         this.particleBlue = 1.0F;
      } else {
         this.particleRed = 1.0F;
         // The denominators use int arithmetic before the float division; with ticksLeft at 0,
         // green is 16 / 56 ≈ 0.29 and blue 4 / 48 ≈ 0.08, and both keep shrinking as ticksLeft
         // goes negative.
         this.particleGreen = 16.0F / (40 - this.ticksLeft + 16);
         this.particleBlue = 4.0F / (40 - this.ticksLeft + 8);
      }
      this.motionY -= (double)this.gravity;
      // Post-decrement: the test sees the old value, so a start of N gives N frozen ticks, and
      // ticksLeft keeps falling afterwards, feeding the colors above.
      if (this.ticksLeft-- > 0) {
         // Scaling by 0.02 also cancels almost all of the gravity just added, so the drop hangs
         // nearly in place.
         this.motionX *= 0.02D;
         this.motionY *= 0.02D;
         this.motionZ *= 0.02D;
         this.setSpriteIndex(new Object[]{113});
      } else {
         this.setSpriteIndex(new Object[]{112});
      }
      this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
      // Air drag of about 2% per tick, applied after the move.
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      // The drop dies on the tick that finds maxAge already at zero; setDead does not return
      // early, so the ground and block checks below still run.
      if (this.maxAge-- <= 0) {
         this.setDead(new Object[0]);
      }

      if (this.onGround) {
         if (this.mode == BlockRenderRule.LEAVES_RULE) {
            this.setDead(new Object[0]);
            World world = this.world;
            ParticleType type = ParticleType.WATER_SPLASH;
            double x = this.posX;
            double y = this.posY;
            double z = this.posZ;
            int[] params = new int[0];
            world.spawnParticle(new Object[]{type, x, y, z, 0.0D, 0.0D, 0.0D, params});
         } else {
            this.setSpriteIndex(new Object[]{114});
         }
         // Ground friction applies to both variants, including a leaves drop just marked dead.
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

      BlockPos pos = new BlockPos(this);
      BlockState state = this.world.getBlockState(new Object[]{pos});
      BlockRenderRule rule = state.getBlock(new Object[0]).getRenderRule(new Object[0]);
      // Inside a solid or occluding block the surface is floor(posY) + 1 minus the liquid height,
      // which is zero for other blocks: at posY 10.4 in a solid block the surface is 11, so the
      // drop is removed.
      if (rule.isSolid(new Object[0]) || rule.isOccluding(new Object[0])) {
         double height = 0.0D;
         if (state.getBlock(new Object[0]) instanceof FlowingLiquidBlock) {
            AgeProperty property = FlowingLiquidBlock.levelKey;
            int level = (Integer)state.getValue(new Object[]{property});
            height = FlowingLiquidBlock.levelToHeight(new Object[]{level});
         }

         double surface = MathHelper.floor(new Object[]{this.posY}) + 1 - height;
         if (this.posY < surface) {
            this.setDead(new Object[0]);
         }
      }

   }

   /**
    * Casts all nine arguments, so a wrongly typed one throws ClassCastException, but only world
    * and position are used and the drop always starts still; builds the LEAVES_RULE variant.
    */
   public static class LargeFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = ((Integer)args[0]).intValue();
         World world = (World)args[1];
         double x = ((Double)args[2]).doubleValue();
         double y = ((Double)args[3]).doubleValue();
         double z = ((Double)args[4]).doubleValue();
         double velocityX = ((Double)args[5]).doubleValue();
         double velocityY = ((Double)args[6]).doubleValue();
         double velocityZ = ((Double)args[7]).doubleValue();
         int[] params = (int[])args[8];
         return new DropletParticle(world, x, y, z, BlockRenderRule.LEAVES_RULE);
      }
   }

   /**
    * Same as LargeFactory but with GLASS_RULE, giving the non-leaves drop.
    */
   public static class SmallFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = ((Integer)args[0]).intValue();
         World world = (World)args[1];
         double x = ((Double)args[2]).doubleValue();
         double y = ((Double)args[3]).doubleValue();
         double z = ((Double)args[4]).doubleValue();
         double velocityX = ((Double)args[5]).doubleValue();
         double velocityY = ((Double)args[6]).doubleValue();
         double velocityZ = ((Double)args[7]).doubleValue();
         int[] params = (int[])args[8];
         return new DropletParticle(world, x, y, z, BlockRenderRule.GLASS_RULE);
      }
   }
}
