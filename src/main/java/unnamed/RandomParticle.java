/*
 * Small drifting particle that floats slowly upward and steps backward through an eight-frame
 * sprite strip as it ages. Its position on the texture sheet comes from a changeable base offset.
 * Five nested factories unpack the same nine-element argument array: id, world, x, y, z, three
 * velocity values and an int array. Each factory builds a particle; some factories then change its
 * alpha, texture offset or velocity after construction. The renderer calls tick each update and
 * renderParticle each frame.
 */
package unnamed;

import java.util.Random;

public class RandomParticle extends Particle2 {
   /**
    * One random source shared by all instances; it supplies the horizontal start velocity.
    */
   private static final Random RANDOM = new Random();
   // evaluates to 128
   private int textureOffset = (int) (0x199b38f234cef6d1L ^ 0x1659a32d34cef651L);

   protected RandomParticle(World world, double x, double y, double z, double velX, double velY, double velZ) {
      // The caller's horizontal velocities are not passed on. Each axis instead gets 0.5 minus a
      // random value, a number in (-0.5, 0.5]. The caller's values are used only to decide whether
      // to damp horizontal motion.
      super(world, x, y, z, 0.5 - RANDOM.nextDouble(), velY, 0.5 - RANDOM.nextDouble());
      this.motionY *= (double)0.2F;
      // Only when both requested horizontal components are exactly zero is the random horizontal
      // motion cut to 10 percent.
      if (velX == 0.0 && velZ == 0.0) {
         this.motionX *= (double)0.1F;
         this.motionZ *= (double)0.1F;
      }

      this.size *= 0.75F;
      // The denominator lies in [0.2, 1.0), so the lifetime comes out between 8 and 40 updates;
      // for example, a random value of 0.3 gives 8 / 0.44, which is 18.
      this.maxAge = (int) (8.0 / (Math.random() * 0.8 + 0.2));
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
      // Maps how far through its life the particle is, including the partial tick, onto a range of
      // 0 to 32.
      float f1 = ((float) this.age + tickDelta) / (float) this.maxAge * 32.0F;
      Object[] args1 = new Object[3];
      args1[2] = 1.0F;
      args1[1] = 0.0F;
      args1[0] = f1;
      MathHelper.pingPong(args1);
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
      // All eight original arguments reach the base renderer unchanged.
      super.renderParticle(args2);
   }

   @Override
   public void tick(Object[] args) {
      this.prevX = this.x;
      this.prevY = this.y;
      this.prevZ = this.z;
      // The age check happens before the increment, so removal happens once age has already
      // reached maxAge. The rest of the update still runs on that tick.
      if (this.age++ >= this.maxAge) {
         Object[] args1 = new Object[0];
         this.remove(args1);
      }
      // The frame counts down from 7 to 0 as the particle ages. For example, with maxAge 20 and
      // age 10, 7 - 80 / 20 gives frame 3, so the sprite index is the offset plus 3.
      int sprite = this.textureOffset + (7 - this.age * 8 / this.maxAge);
      Object[] args2 = new Object[1];
      args2[0] = sprite;
      this.setSprite(args2);
      // A small upward push each update makes the particle rise slowly.
      this.motionY += 0.004D;
      double d = this.motionX;
      double e = this.motionY;
      double f = this.motionZ;
      Particle2 particle = this;
      Object[] args3 = new Object[3];
      args3[2] = f;
      args3[1] = e;
      args3[0] = d;
      particle.move(args3);
      // If the move left y unchanged, vertical motion was blocked, so horizontal speed is raised
      // by 10 percent to help it slide along.
      if (this.y == this.prevY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      // Air drag of 4 percent per update on every axis, then extra friction of 30 percent on the
      // horizontal axes while grounded.
      this.motionX *= (double)0.96F;
      this.motionY *= (double)0.96F;
      this.motionZ *= (double)0.96F;
      if (this.onGround) {
         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
      }
   }

   /**
    * Expects a single Integer as the first argument; it sets the sprite base used by tick.
    */
   public void setTextureOffset(Object[] args) {
      this.textureOffset = (Integer) args[0];
   }

   /**
    * Builds a particle from the position and velocity arguments only; the id and the int array are
    * read but not used.
    */
   public static class BasicFactory implements EffectFactory {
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
         return new RandomParticle(world1, x1, y1, z1, v11, v21, v31);
      }
   }

   /**
    * After construction, the three velocity arguments, narrowed to float, are passed to
    * setVelocity.
    */
   public static class LinkedFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = (Integer) args[0];
         World world = (World) args[1];
         double x = (Double) args[2];
         double y = (Double) args[3];
         double z = (Double) args[4];
         double xI = (Double) args[5];
         double yI = (Double) args[6];
         double zI = (Double) args[7];
         int[] extra = (int[]) args[8];

         World world1 = world;
         double x1 = x;
         double y1 = y;
         double z1 = z;
         double xI1 = xI;
         double yI1 = yI;
         double zI1 = zI;
         Particle2 particle = new RandomParticle(world1, x1, y1, z1, xI1, yI1, zI1);
         Object[] args1 = new Object[3];
         args1[2] = (float) zI1;
         args1[1] = (float) yI1;
         args1[0] = (float) xI1;
         particle.setVelocity(args1);
         return particle;
      }
   }

   /**
    * Same as LinkedFactory, but the particle is also set to an alpha of 0.15 before its velocity
    * is set.
    */
   public static class SlowFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = (Integer) args[0];
         World world = (World) args[1];
         double x = (Double) args[2];
         double y = (Double) args[3];
         double z = (Double) args[4];
         double xI = (Double) args[5];
         double yI = (Double) args[6];
         double zI = (Double) args[7];
         int[] extra = (int[]) args[8];
         World world1 = world;
         double x1 = x;
         double y1 = y;
         double z1 = z;
         double xI1 = xI;
         double yI1 = yI;
         double zI1 = zI;
         Particle2 particle = new RandomParticle(world1, x1, y1, z1, xI1, yI1, zI1);
         particle.setAlpha(new Object[]{0.15F});
         Object[] args1 = new Object[3];
         args1[2] = (float) zI1;
         args1[1] = (float) yI1;
         args1[0] = (float) xI1;
         particle.setVelocity(args1);
         return particle;
      }
   }

   /**
    * Moves the sprite base to 144, so this particle cycles through frames 144 to 151 rather than
    * the default strip.
    */
   public static class ExtendedFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = (Integer) args[0];
         World world = (World) args[1];
         double x = (Double) args[2];
         double y = (Double) args[3];
         double z = (Double) args[4];
         double xI = (Double) args[5];
         double yI = (Double) args[6];
         double zI = (Double) args[7];
         int[] extra = (int[]) args[8];
         RandomParticle particle = new RandomParticle(world, x, y, z, xI, yI, zI);
         particle.setTextureOffset(new Object[]{144});
         return particle;
      }
   }

   /**
    * Uses the same 144 sprite base as ExtendedFactory.
    */
   public static class TextureFactory implements EffectFactory {
      @Override
      public Particle2 create(Object... args) {
         int particleId = (Integer) args[0];
         World world = (World) args[1];
         double x = (Double) args[2];
         double y = (Double) args[3];
         double z = (Double) args[4];
         double xI = (Double) args[5];
         double yI = (Double) args[6];
         double zI = (Double) args[7];
         int[]  extra = (int[]) args[8];
         RandomParticle particle = new RandomParticle(world, x, y, z, xI, yI, zI);
         particle.setTextureOffset(new Object[]{144});
         // scale falls in [0.35, 0.85). The values (scale, 0, scale) are then passed to
         // setVelocity; for example, a random value of 0.5 gives (0.6, 0, 0.6).
         float scale = world.random.nextFloat() * 0.5F + 0.35F;
         Particle2 particle1 = particle;
         float red = 1.0F * scale;
         float green = 0.0F * scale;
         float blue = 1.0F * scale;
         Object[] args1 = new Object[3];
         args1[2] = blue;
         args1[1] = green;
         args1[0] = red;
         particle1.setVelocity(args1);
         return particle;
      }
   }

}
