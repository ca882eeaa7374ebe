/*
 * Makes a floating particle that rises with drag and takes its colour from the X speed it is
 * given. It also grows in size at the start of its life. The constructor sets colour, scale,
 * lifetime and sprite. Each tick moves and damps the particle and removes it after maxAge. Render
 * recomputes the size from initialScale and then lets Particle2 draw. The nested factory unpacks a
 * positional argument array and builds the particle with the default scale factor of 2.
 */
package unnamed;

public class ColorCyclingParticle extends Particle2 {
   /**
    * Full size as set in the constructor. Render derives the current scale from this each frame,
    * so scale itself is never the base.
    */
   float initialScale;
   private static final long LIFETIME = 0x1026591e2bdc62d1L ^ 0x331813932bdc62d7L;

   protected ColorCyclingParticle(World world, double posX, double posY, double posZ, double speedX, double speedY, double speedZ) {
      this(world, posX, posY, posZ, speedX, speedY, speedZ, 2.0F);
   }

   protected ColorCyclingParticle(World world, double posX, double posY, double posZ, double speedX, double speedY, double speedZ, float scaleFactor) {
      // The base class gets zero speed. The speeds are not used as motion, and speedX is reused
      // below only as a colour phase.
      super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
      // Whatever motion the base constructor set is cut to 1%, and a fixed upward 0.2 is added so
      // the particle rises.
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.2D;
      // Each channel is sin(2π·(speedX + offset))·0.65 + 0.35, with offsets 0, 1/3 and 2/3, giving
      // values from -0.3 to 1.0. For speedX = 0.25, red is 1.0 and green and blue are both 0.025.
      this.red = MathHelper.sin(new Object[]{Float.valueOf(((float)speedX + 0.0F) * 3.1415927F * 2.0F)}) * 0.65F + 0.35F;
      this.green = MathHelper.sin(new Object[]{Float.valueOf(((float)speedX + 0.33333334F) * 3.1415927F * 2.0F)}) * 0.65F + 0.35F;
      this.blue = MathHelper.sin(new Object[]{Float.valueOf(((float)speedX + 0.6666667F) * 3.1415927F * 2.0F)}) * 0.65F + 0.35F;
      this.scale *= 0.75F;
      this.scale *= scaleFactor;
      this.initialScale = this.scale;
      this.maxAge = (int)LIFETIME;
      this.hasPhysics = false;
      this.setSprite(new Object[]{Integer.valueOf(64)});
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
      // The factor (age + partialTicks) / maxAge · 32 is clamped to 0..1. So the size rises from
      // zero to full during the first 1/32 of the lifetime and then holds.
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      float clamped = MathHelper.clampFloat(new Object[]{new Float(progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      this.scale = this.initialScale * clamped;
      super.render(new Object[]{builder, viewer, Float.valueOf(partialTicks), Float.valueOf(rotX), Float.valueOf(rotZ), Float.valueOf(rotYZ), Float.valueOf(rotXY), Float.valueOf(rotXZ)});
   }

   @Override
   public void tick(Object[] args) {
      this.prevX = this.x;
      this.prevY = this.y;
      this.prevZ = this.z;
      // The age is compared before it is incremented, and the move below still runs on the tick
      // that removes the particle.
      if(this.age++ >= this.maxAge) {
         this.remove(new Object[0]);
      }

      this.move(new Object[]{Double.valueOf(this.motionX), Double.valueOf(this.motionY), Double.valueOf(this.motionZ)});
      if(this.y == this.prevY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      // Drag of 0.66 per tick: the upward 0.2 becomes 0.132 after one tick and about 0.087 after
      // two. X and Z get a further 0.7 while on the ground.
      this.motionX *= 0.6600000262260437D;
      this.motionY *= 0.6600000262260437D;
      this.motionZ *= 0.6600000262260437D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public static class ColorCyclingParticleFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         // Expects id, world, x, y, z, three speeds and an int array in that order. A different
         // type at any index throws ClassCastException.
         int particleId = ((Integer)args[0]).intValue();
         World world = (World)args[1];
         double posX = ((Double)args[2]).doubleValue();
         double posY = ((Double)args[3]).doubleValue();
         double posZ = ((Double)args[4]).doubleValue();
         double speedX = ((Double)args[5]).doubleValue();
         double speedY = ((Double)args[6]).doubleValue();
         double speedZ = ((Double)args[7]).doubleValue();
         int[] extraArgs = (int[])((int[])args[8]);
         return new ColorCyclingParticle(world, posX, posY, posZ, speedX, speedY, speedZ);
      }
   }
}
