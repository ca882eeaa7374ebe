/*
 * Shows an item's sprite as a motionless, gravity-free particle; the factory ignores the speeds
 * and always uses the barrier block's item. The constructor fetches the sprite through the game
 * session and takes its lifetime from a static int table. renderParticle draws one camera-facing
 * quad with the sprite's full UV range, an interpolated position and light split into two channels
 * by masks read from the same table. decodeInt XORs a table entry with the caller's seed and
 * caches the result per slot.
 */
package unnamed;

public class SpriteParticle extends Particle2 {
    /**
     * Entries built by the static initializer; each yields its int only when XORed with the seed
     * its caller passes to decodeInt.
     */
    private static final long[] encodedInts;
    /**
     * Per-slot cache, null until decodeInt first fills a slot.
     */
    private static final Integer[] decodedInts;

    // Builds the table of encoded int constants read by decodeInt
    static {
        try {
            long seed = 4888355659937584352L;
            long[] values = new long[3];
            int index = 0;
            String encoded = "";
            int length = encoded.length();
            int offset = 0;
            // Each pass turns 8 characters into one big-endian long XORed with the class seed, so
            // the string length must be a multiple of 8 and give at most three chunks.
            while (offset < length) {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
            }
            encodedInts = values;
            decodedInts = new Integer[3];
        } catch (Throwable thrown) {
            // Rethrows the failure unwrapped, even when checked, so class initialization fails
            // with it.
            throw sneakyThrow(thrown);
        }
    }

    protected SpriteParticle(World world, double x, double y, double z, Item3 item) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        BiomeState sprite = GameSession.current(new Object[0]).snapshot(new Object[0]).toPose(new Object[0]).getBounds(new Object[]{item});
        this.setParticleTexture(new Object[]{sprite});
        this.particleBlue = 1.0F;
        this.particleGreen = 1.0F;
        this.particleRed = 1.0F;
        // Zero motion and zero gravity keep the particle at its spawn point.
        this.motionZ = this.motionY = this.motionX = 0.0D;
        this.gravity = 0.0F;
        this.maxAge = decodeInt(7597, 2542123035913203609L);
    }

    @Override
    public int getType(Object[] args) {
        return 1;
    }

    @Override
    public void renderParticle(Object[] args) {
        VertexBuilder buffer = (VertexBuilder) args[0];
        float partialTicks = (Float) args[2];
        float par4 = (Float) args[3];
        float par5 = (Float) args[4];
        float par6 = (Float) args[5];
        float par7 = (Float) args[6];
        float par8 = (Float) args[7];
        float minU = this.particleTexture.getMinU(new Object[0]);
        float maxU = this.particleTexture.getMaxU(new Object[0]);
        float minV = this.particleTexture.getMinV(new Object[0]);
        float maxV = this.particleTexture.getMaxV(new Object[0]);
        // Half-size of the quad: corners sit 0.5 along each of the two view axes passed in args[3]
        // to args[7].
        float f5 = 0.5F;
        // Interpolates between the previous and current position, then subtracts the camera; prev
        // 10, pos 12 and partialTicks 0.25 give 10.5 - cameraX.
        float renderX = (float) (super.prevPosX + (super.posX - super.prevPosX) * (double) partialTicks - cameraX);
        float renderY = (float) (super.prevPosY + (super.posY - super.prevPosY) * (double) partialTicks - cameraY);
        float renderZ = (float) (super.prevPosZ + (super.posZ - super.prevPosZ) * (double) partialTicks - cameraZ);
        int combinedBrightness = this.getLightEmission(new Object[]{partialTicks});
        int j = combinedBrightness >> 16 & decodeInt(24131, 129266894206758004L);
        int k = combinedBrightness & decodeInt(19658, 4561023791869460223L);
        // U runs from maxU to minU here, the reverse of TintedBlockParticle's order, so the sprite
        // is mirrored horizontally relative to those particles.
        buffer.pos((double) (renderX - par4 * f5 - par7 * f5), (double) (renderY - par5 * f5), (double) (renderZ - par6 * f5 - par8 * f5)).tex((double) maxU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX - par4 * f5 + par7 * f5), (double) (renderY + par5 * f5), (double) (renderZ - par6 * f5 + par8 * f5)).tex((double) maxU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX + par4 * f5 + par7 * f5), (double) (renderY + par5 * f5), (double) (renderZ + par6 * f5 + par8 * f5)).tex((double) minU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX + par4 * f5 - par7 * f5), (double) (renderY - par5 * f5), (double) (renderZ + par6 * f5 - par8 * f5)).tex((double) minU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
    }

    // Looks up and caches an int constant from the encoded table
    private static int decodeInt(int key, long seed) {
        // The slot comes from key, the low 15 bits of seed and a fixed mask, and must fall in 0 to
        // 2; once cached, a slot returns its first value whatever seed later calls pass.
        int index = key ^ (int) (seed & 0x7fffL) ^ 0x3235;
        if (decodedInts[index] == null) {
            decodedInts[index] = (int) (encodedInts[index] ^ seed);
        }
        return decodedInts[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class SpriteParticleFactory implements EffectFactory {
        @Override
        public Particle2 create(Object... params) {
            int particleId = (Integer) params[0];
            World world = (World)params[1];
            double x = (Double)params[2];
            double y = (Double)params[3];
            double z = (Double)params[4];
            double xSpeed = (Double)params[5];
            double ySpeed = (Double)params[6];
            double zSpeed = (Double)params[7];
            int[] args = (int[])params[8];
            Block4 block;
            block = Blocks.BARRIER;
            return new SpriteParticle(world, x, y, z, Item3.getItemFromBlock(block));
        }
    }
}
