/*
 * Falling particle whose size and lifetime are both multiplied by a scale factor, 1.0 unless the
 * caller gives one. Its sprite steps from frame 7 down to 0 over its life. At each frame, the
 * drawn size is recomputed from a stored base size and a ping-pong curve over age. Gravity, air
 * drag and ground friction are applied in tick. The nested Factory unpacks the usual nine-element
 * argument array and always uses the default scale.
 */
package unnamed;

public class ScaledParticle extends Particle2 {

   /**
    * Size after scaling, kept so that each frame's size is derived from a fixed value rather than
    * from the previous frame's size.
    */
   float baseScale;

   protected ScaledParticle(World world, double x, double y, double z, double velX, double velY, double velZ) {
      this(world, x, y, z, velX, velY, velZ, 1.0F);
   }

   protected ScaledParticle(World world, double x, double y, double z, double velX, double velY, double velZ, float scale) {
      super(world, x, y, z, velX, velY, velZ);
      // Whatever motion the base constructor set is cut to 10 percent, and the requested velocity
      // is then added on top.
      this.motionX *= (double)0.1F;
      this.motionY *= (double)0.1F;
      this.motionZ *= (double)0.1F;
      this.motionX += velX;
      this.motionY += velY;
      this.motionZ += velZ;
      // Each particle gets a single gray shade between 0.7 and 1.0, used for all three color
      // channels.
      this.red = this.green = this.blue = 1.0F - (float) (Math.random() * 0.3F);
      this.size *= 0.75F;
      this.size *= scale;
      this.baseScale = this.size;
      this.maxAge = (int) (8.0 / (Math.random() * 0.8 + 0.2));
      // The lifetime of 8 to 40 updates is scaled as well; for example, 20 with a scale of 0.5
      // becomes 10.
      this.maxAge = (int)((float)this.maxAge * scale);
      this.collides = false;
   }

   @Override
   public void renderParticle(Object[] args) {
      VertexBuilder consumer = (VertexBuilder) args[0];
      Entity3 entity = (Entity3) args[1];
      float tickDelta = (Float) args[2];
      float f = (Float) args[3];
      float g = (Float) args[4];
      float h = (Float) args[5];
      float i = (Float) args[6];
      float j = (Float) args[7];
      float f1 = ((float) this.age + tickDelta) / (float) this.maxAge * 32.0F;
      Object[] args1 = new Object[3];
      args1[2] = 1.0F;
      args1[1] = 0.0F;
      args1[0] = f1;
      // Age progress (0 to 32) is folded into the range 0 to 1, and the result sets this frame's
      // size as a fraction of baseScale.
      float pingPong = MathHelper.pingPong(args1);
      this.size = this.baseScale * pingPong;
      VertexBuilder vertexBuilder = consumer;
      Entity3 entity1 = entity;
      float f2 = f;
      float g1 = g;
      float h1 = h;
      float i1 = i;
      float j1 = j;
      Object[] args2 = new Object[8];
      args2[7] = j1;
      args2[6] = i1;
      args2[5] = h1;
      args2[4] = g1;
      args2[3] = f2;
      args2[2] = tickDelta;
      args2[1] = entity1;
      args2[0] = vertexBuilder;
      super.renderParticle(args2);
   }

   @Override
   public void tick(Object[] args) {
      this.prevX = this.x;
      this.prevY = this.y;
      this.prevZ = this.z;
      // Age is checked before the increment, so removal happens once age reaches maxAge, and the
      // rest of the update still runs that tick.
      if (this.age++ >= this.maxAge) {
         Object[] args1 = new Object[0];
         this.remove(args1);
      }
      // For example, with maxAge 16 and age 4, 7 - 32 / 16 gives frame 5.
      int sprite = 7 - this.age * 8 / this.maxAge;
      Object[] args2 = new Object[1];
      args2[0] = sprite;
      this.setSprite(args2);
      // Gravity of 0.03 per update is applied before the move, so the particle falls faster over
      // time.
      this.motionY -= 0.03;
      double d = this.motionX;
      double e = this.motionY;
      double f = this.motionZ;
      Particle2 particle = this;
      Object[] args3 = new Object[3];
      args3[2] = f;
      args3[1] = e;
      args3[0] = d;
      particle.move(args3);

      // Air drag of 1 percent per update on every axis, plus 30 percent horizontal friction while
      // grounded.
      this.motionX *= (double)0.99F;
      this.motionY *= (double)0.99F;
      this.motionZ *= (double)0.99F;
      if (this.onGround) {
         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
      }
   }

   public static class Factory implements EffectFactory {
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
         double v11 = v1;
         double v21 = v2;
         double v31 = v3;
         // The id and the int array are not used; the particle is built with the default scale of
         // 1.0.
         return new ScaledParticle(world1, x1, y1, z1, v11, v21, v31);
      }
   }
}
