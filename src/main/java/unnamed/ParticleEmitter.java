/*
 * A particle textured from an item's sprite, drawn at half scale with a white tint and the default
 * block's particle gravity. The five- and nine-argument constructors chain into the six-argument
 * one, which sets texture, color, gravity and scale; the nine-argument one then blends in a caller
 * velocity. renderParticle emits one camera-facing quad, taking a quarter of the texture picked by
 * the jitter fields and splitting light into two lightmap parts with masks from decodeInt, which
 * reads the tables the static block fills. Factories pick the item from ConstantTable or from
 * params.
 */
package unnamed;

public class ParticleEmitter extends Particle2 {
   private static final long[] keys;
   private static final Integer[] cache;

   // decodes the key table from its obfuscated string form
   static {
      // Each pass packs the next eight characters' bytes, most significant first, into one long
      // and XORs it with mask; decoded has two slots, so a third chunk would throw and land in the
      // catch.
      try {
         long mask = 4410841130211930014L;
         long[] decoded = new long[2];
         int count = 0;
         String encoded = "";
         int length = "".length();
         int offset = 0;

         while (offset < length) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            decoded[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
         }

         keys = decoded;
         cache = new Integer[2];
      } catch (Throwable thrown) {
         // Any failure, including a checked one from getBytes, leaves the initializer as the
         // original throwable.
         throw rethrowUnchecked(thrown);
      }
   }

   protected ParticleEmitter(World world, double x, double y, double z, Item3 item) {
      this(world, x, y, z, item, 0);
   }

   /**
    * Scales whatever motion the base constructor left to a tenth, then adds the caller's velocity:
    * an inherited 0.2 with velocityY 0.5 becomes 0.52.
    */
   protected ParticleEmitter(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, Item3 item, int meta) {
      this(world, x, y, z, item, 0);
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
      this.motionX += velocityX;
      this.motionY += velocityY;
      this.motionZ += velocityZ;
   }

   protected ParticleEmitter(World world, double x, double y, double z, Item3 item, int meta) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      Pose lookup = GameSession.getInstance(new Object[0]).snapshot(new Object[0]).toPose(new Object[0]);
      this.setParticleTexture(new Object[]{lookup.getBounds(new Object[]{item, 0})});
      this.particleBlue = 1.0F;
      this.particleGreen = 1.0F;
      this.particleRed = 1.0F;
      this.gravity = Blocks.DEFAULT_BLOCK.blockParticleGravity;
      // renderParticle draws at 0.1 × scale, so halving here halves the quad.
      this.scale /= 2.0F;
   }

   @Override
   public int getType(Object[] args) {
      return 1;
   }

   @Override
   public void renderParticle(Object[] args) {
      VertexBuilder buffer = (VertexBuilder)args[0];
      Entity3 entity = (Entity3)args[1];
      float partialTicks = (Float)args[2];
      float rotationX = (Float)args[3];
      float rotationZ = (Float)args[4];
      float rotationYZ = (Float)args[5];
      float rotationXY = (Float)args[6];
      float rotationXZ = (Float)args[7];
      int counter = Timer.getCount();
      // Fallback coordinates on a 16 × 16 grid: cell index plus a quarter-cell jitter, divided by
      // 16, spanning just under 1/64; e.g. index 3 and jitter 2 give minU 3.5 / 16 = 0.21875 and
      // maxU 0.234359375.
      float minU = (this.particleTextureIndexX + this.particleTextureJitterX / 4.0F) / 16.0F;
      float maxU = minU + 0.015609375F;
      float minV = (this.particleTextureIndexY + this.particleTextureJitterY / 4.0F) / 16.0F;
      float maxV = minV + 0.015609375F;
      float size = 0.1F * this.scale;
      if (this.particleTexture != null) {
         // With a sprite, one quarter of it is used and the jitter picks which one, e.g. jitter 1
         // maps to sprite units 4 to 8.
         minU = this.particleTexture.getInterpolatedU(new Object[]{(double)(this.particleTextureJitterX / 4.0F * 16.0F)});
         maxU = this.particleTexture.getInterpolatedU(new Object[]{(double)((this.particleTextureJitterX + 1.0F) / 4.0F * 16.0F)});
         minV = this.particleTexture.getInterpolatedV(new Object[]{(double)(this.particleTextureJitterY / 4.0F * 16.0F)});
         maxV = this.particleTexture.getInterpolatedV(new Object[]{(double)((this.particleTextureJitterY + 1.0F) / 4.0F * 16.0F)});
      }

      // Interpolates between the previous and current tick by partialTicks and makes the result
      // camera-relative: prev 10, pos 11, partialTicks 0.25 and cameraX 5 give 5.25.
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);
      // The packed light is split into its bits above 16 and its low bits, each masked with a
      // value from decodeInt, and both are passed to every vertex.
      int light = this.getLightEmission(new Object[]{partialTicks});
      int skyLight = light >> 16 & decodeInt(10349, 6995077270513896834L);
      int blockLight = light & decodeInt(22422, 3955336730239840888L);
      // The corners are offset by ±size along the two rotation axes in loop order, with texture
      // corners (minU, maxV), (minU, minV), (maxU, minV), (maxU, maxV); alpha is fixed at 1.
      buffer.pos(new Object[]{(double)(x - rotationX * size - rotationXY * size), (double)(y - rotationZ * size), (double)(z - rotationYZ * size - rotationXZ * size)}).tex(new Object[]{(double)minU, (double)maxV}).color(new Object[]{this.particleRed, this.particleGreen, this.particleBlue, 1.0F}).lightmap(new Object[]{skyLight, blockLight}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)(x - rotationX * size + rotationXY * size), (double)(y + rotationZ * size), (double)(z - rotationYZ * size + rotationXZ * size)}).tex(new Object[]{(double)minU, (double)minV}).color(new Object[]{this.particleRed, this.particleGreen, this.particleBlue, 1.0F}).lightmap(new Object[]{skyLight, blockLight}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)(x + rotationX * size + rotationXY * size), (double)(y + rotationZ * size), (double)(z + rotationYZ * size + rotationXZ * size)}).tex(new Object[]{(double)maxU, (double)minV}).color(new Object[]{this.particleRed, this.particleGreen, this.particleBlue, 1.0F}).lightmap(new Object[]{skyLight, blockLight}).endVertex(new Object[0]);
      buffer.pos(new Object[]{(double)(x + rotationX * size - rotationXY * size), (double)(y - rotationZ * size), (double)(z + rotationYZ * size - rotationXZ * size)}).tex(new Object[]{(double)maxU, (double)maxV}).color(new Object[]{this.particleRed, this.particleGreen, this.particleBlue, 1.0F}).lightmap(new Object[]{skyLight, blockLight}).endVertex(new Object[0]);
      // The counter read at the start is incremented and stored back only when Entity3.isFlagSet()
      // reports true.
      if (Entity3.isFlagSet()) {
         counter++;
         Timer.setCount(counter);
      }

   }

   // looks up an obfuscated int constant, caching the decoded value
   private static int decodeInt(int id, long key) {
      // Mixes id, the low 15 bits of key and a fixed constant into a slot index that must fall
      // inside the two-slot tables; the first call for a slot XORs keys[index] with key, keeps the
      // low 32 bits and caches them, a null Integer marking an unfilled slot.
      int index = id ^ (int)(key & 0x7fffL) ^ 0x65ef;
      if (cache[index] == null) {
         cache[index] = (int)(keys[index] ^ key);
      }

      return cache[index];
   }

   /**
    * The cast to T is erased, so the throwable is thrown as is, whatever its type; the
    * RuntimeException return type only lets callers write throw before the call, and the method
    * never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Uses only world and position, building the five-argument form with the fixed item
    * ConstantTable.handle61, so velocity and params are read but ignored.
    */
   public static class StandardFactory implements EffectFactory {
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
         return new ParticleEmitter(world, x, y, z, (Item3) ConstantTable.handle61);
      }
   }

   public static class AltFactory implements EffectFactory {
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
         return new ParticleEmitter(world, x, y, z, (Item3) ConstantTable.handle70);
      }
   }

   public static class MultiFactory implements EffectFactory {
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
         // params[0] is the item id and params[1], when present, the meta: {5} gives item 5 with
         // meta 0; an empty array throws ArrayIndexOutOfBoundsException at params[0].
         int meta = params.length > 1 ? params[1] : 0;
         return new ParticleEmitter(world, x, y, z, velocityX, velocityY, velocityZ, Item3.byId(new Object[]{params[0]}), meta);
      }
   }
}
