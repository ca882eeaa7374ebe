/*
 * Makes a particle that drifts upward with drag and grows from zero to its base size early in its
 * life. The constructor sets motion, scale, lifetime and sprite 80. Each tick moves and damps it
 * and removes it after maxAge. Render rescales it from baseScale before Particle2 draws. Two
 * factories unpack the same positional arguments: one builds the particle as is, the other spawns
 * it 0.5 higher with sprite 81 and white colour.
 */
package unnamed;

public class ShrinkingParticle extends Particle2 {
   /**
    * Full scale after the constructor; render recomputes scale from it each frame.
    */
   float baseScale;
   private static final long LIFETIME = 0x145c20ebe78db14eL ^ 0x11a6ce8ee78db15eL;

   protected ShrinkingParticle(World world, double posX, double posY, double posZ, double speedX, double speedY, double speedZ) {
      this(world, posX, posY, posZ, speedX, speedY, speedZ, 2.0F);
   }

   protected ShrinkingParticle(World world, double posX, double posY, double posZ, double speedX, double speedY, double speedZ, float scaleFactor) {
      // The speed arguments are not passed on and are otherwise unused here.
      super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
      // Base motion is cut to 1% and 0.1 is added upward, half the lift used by
      // ColorCyclingParticle.
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.1D;
      this.scale *= 0.75F;
      this.scale *= scaleFactor;
      this.baseScale = this.scale;
      this.maxAge = (int)LIFETIME;
      this.hasPhysics = false;
      this.setSprite(new Object[]{Integer.valueOf(80)});
   }

   @Override
   public void render(Object[] args) {
      VertexBuilder builder = (VertexBuilder)args[0];
      Entity3 viewer = (Entity3)args[1];
      float partialTicks = ((Float)args[2]).floatValue();
      float rotX = ((Float)args[3]).floatValue();
      float rotZ = ((Float)args[4]).floatValue();
      float rotYZ = ((Float)args[5]).floatValue();
      float rotXY = ((Float)args[6]).floatValue();
      float rotXZ = ((Float)args[7]).floatValue();
      // The factor (age + partialTicks) / maxAge · 32 is clamped to 0..1. Size starts at zero and
      // is full from age maxAge/32 onward.
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      float clamped = MathHelper.clampFloat(new Object[]{new Float(progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      this.scale = this.baseScale * clamped;
      super.render(new Object[]{builder, viewer, Float.valueOf(partialTicks), Float.valueOf(rotX), Float.valueOf(rotZ), Float.valueOf(rotYZ), Float.valueOf(rotXY), Float.valueOf(rotXZ)});
   }

   @Override
   public void tick(Object[] args) {
      this.prevX = this.x;
      this.prevY = this.y;
      this.prevZ = this.z;
      // The age is checked before it is incremented, and the particle still moves on its last
      // tick.
      if(this.age++ >= this.maxAge) {
         this.remove(new Object[0]);
      }

      this.move(new Object[]{Double.valueOf(this.motionX), Double.valueOf(this.motionY), Double.valueOf(this.motionZ)});
      // If Y is unchanged after the move, X and Z motion are boosted by 10%.
      if(this.y == this.prevY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      // Drag of 0.86 per tick: the initial upward 0.1 becomes 0.086, then about 0.074. On the
      // ground, X and Z are also multiplied by 0.7.
      this.motionX *= 0.8600000143051147D;
      this.motionY *= 0.8600000143051147D;
      this.motionZ *= 0.8600000143051147D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public static class Factory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         // Args are id, world, x, y, z, three speeds and an int array. Only world, position and
         // speeds are used, with the default scale factor 2.
         int particleId = ((Integer)args[0]).intValue();
         World world = (World)args[1];
         double posX = ((Double)args[2]).doubleValue();
         double posY = ((Double)args[3]).doubleValue();
         double posZ = ((Double)args[4]).doubleValue();
         double speedX = ((Double)args[5]).doubleValue();
         double speedY = ((Double)args[6]).doubleValue();
         double speedZ = ((Double)args[7]).doubleValue();
         int[] extraArgs = (int[])((int[])args[8]);
         return new ShrinkingParticle(world, posX, posY, posZ, speedX, speedY, speedZ);
      }
   }

   public static class OffsetFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = ((Integer)args[0]).intValue();
         World world = (World)args[1];
         double posX = ((Double)args[2]).doubleValue();
         double posY = ((Double)args[3]).doubleValue();
         double posZ = ((Double)args[4]).doubleValue();
         double speedX = ((Double)args[5]).doubleValue();
         double speedY = ((Double)args[6]).doubleValue();
         double speedZ = ((Double)args[7]).doubleValue();
         int[] extraArgs = (int[])((int[])args[8]);
         // Spawned 0.5 above the requested Y, then its sprite and colour are overridden after
         // construction.
         Particle2 particle = new ShrinkingParticle(world, posX, posY + 0.5D, posZ, speedX, speedY, speedZ);
         particle.setSprite(new Object[]{Integer.valueOf(81)});
         particle.setColor(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
         return particle;
      }
   }
}
