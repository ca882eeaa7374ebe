/*
 * Draws a small particle textured from a block state's sprite and colored by that block's tint,
 * lit from a stored position. The constructor takes the sprite and gravity from the state and
 * starts the color at 0.6 grey. initColor or tintWith must then run, both to set the position
 * getLightEmission reads and to multiply the color by the block's render color or its
 * position-dependent color. renderParticle emits one camera-facing quad from a small slice of the
 * sprite chosen by the jitter values.
 */
package unnamed;

public class TintedBlockParticle extends Particle2 {

    /**
     * State that the sprite, gravity and tint come from.
     */
    private BlockState block;
    /**
     * Position whose light getLightEmission reads; stays null until initColor or tintWith runs, so
     * one of them must be called before rendering.
     */
    private BlockPos tintSource;
    private static final long[] encodedInts;
    private static final Integer[] decodedInts;

    // Builds the table of encoded int constants read by decodeInt
    static {
        try {
            long seed = 5158963017393038609L;
            long[] values = new long[2];
            int index = 0;
            String encoded = "";
            int length = encoded.length();
            int offset = 0;
            // Same layout as SpriteParticle's table: 8 characters per long, here at most two
            // chunks.
            while (offset < length) {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
            }
            encodedInts = values;
            decodedInts = new Integer[2];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected TintedBlockParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, BlockState state) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.block = state;
        BiomeState sprite = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]).getModelShapes(new Object[0]).getTexture(new Object[]{this.block});
        this.setParticleTexture(new Object[]{sprite});
        // Gravity comes from the block rather than a fixed value.
        this.gravity = state.getBlock().blockParticleGravity;
        this.particleBlue = 0.6F;
        this.particleGreen = 0.6F;
        this.particleRed = 0.6F;
        // Halves whatever scale the superclass chose.
        particleScale /= 2.0F;
    }

    public TintedBlockParticle tintWith(BlockPos pos) {
        // Set before the air check, so air particles still get a light position but keep the 0.6
        // grey.
        this.tintSource = pos;
        if (this.block.getBlock() == Blocks.AIR)
            return this;
        // Position-dependent color packed as 0xRRGGBB; 0x80FF40 gives factors 0.502, 1.0 and
        // 0.251, turning the 0.6 grey into about 0.301, 0.6 and 0.151.
        int tint = this.block.getBlock().colorMultiplier(this.world, pos);

        float r = (float) (tint >> 16 & 255) / 255F;
        float g = (float) (tint >> 8 & 255) / 255F;
        float b = (float) (tint & 255) / 255F;
        particleRed *= r;
        particleGreen *= g;
        particleBlue *= b;

        return this;
    }

    public TintedBlockParticle initColor() {
        this.tintSource = new BlockPos(posX, posY, posZ);

        Block4 blockType = this.block.getBlock();
        if (blockType == Blocks.AIR) {
            return this;
        }
        // Uses the state's render color, which takes no position, unlike tintWith.
        int tint = blockType.getRenderColor(this.block);

        float r = (float) (tint >> 16 & 0xFF) / 255F;
        float g = (float) (tint >> 8 & 0xFF) / 255F;
        float b = (float) (tint & 0xFF) / 255F;
        particleRed *= r;
        particleGreen *= g;
        particleBlue *= b;
        return this;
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
        int timePos = Timer.getTicks();
        // Fallback UVs on a 16-texel grid in a 256-wide atlas, offset by a quarter cell per jitter
        // step; the width 0.015609375 is just under 4 / 256. These are replaced below when a
        // sprite is set.
        float minU = 16F * (this.particleTextureIndexX + (this.particleTextureJitterX / 4F)) / 256F;
        float maxU = minU + 0.015609375F;
        float minV = 16F * (this.particleTextureIndexY + (this.particleTextureJitterY / 4F)) / 256F;
        float maxV = minV + 0.015609375F;
        // Half-size scales with particleScale, which the constructor already halved.
        float f5 = 0.1F * this.particleScale;

        if (this.particleTexture != null) {
            // Picks a 4-unit-wide slice of the sprite's 16-unit coordinate space in each axis,
            // selected by the jitter values.
            minU = particleTexture.getInterpolatedU(new Object[]{this.particleTextureJitterX / 4f * 16});
            maxU = particleTexture.getInterpolatedU(new Object[]{(this.particleTextureJitterX + 1f) / 4f * 16});
            minV = particleTexture.getInterpolatedV(new Object[]{this.particleTextureJitterY / 4f * 16});
            maxV = particleTexture.getInterpolatedV(new Object[]{(this.particleTextureJitterY + 1f) / 4f * 16});
        }

        float renderX = (float) (super.prevPosX + (super.posX - super.prevPosX) * (double) partialTicks - cameraX);
        float renderY = (float) (super.prevPosY + (super.posY - super.prevPosY) * (double) partialTicks - cameraY);
        float renderZ = (float) (super.prevPosZ + (super.posZ - super.prevPosZ) * (double) partialTicks - cameraZ);
        // Light comes from tintSource, not from the current position, so a moving particle keeps
        // the light of the place where it was tinted.
        int combinedBrightness = this.getLightEmission(new Object[]{partialTicks});
        int j = combinedBrightness >> 16 & decodeInt(32403, 5942285210505325236L);
        int k = combinedBrightness & decodeInt(16380, 3689115762030930906L);
        buffer.pos((double) (renderX - par4 * f5 - par7 * f5), (double) (renderY - par5 * f5), (double) (renderZ - par6 * f5 - par8 * f5)).tex((double) minU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX - par4 * f5 + par7 * f5), (double) (renderY + par5 * f5), (double) (renderZ - par6 * f5 + par8 * f5)).tex((double) minU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX + par4 * f5 + par7 * f5), (double) (renderY + par5 * f5), (double) (renderZ + par6 * f5 + par8 * f5)).tex((double) maxU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (renderX + par4 * f5 - par7 * f5), (double) (renderY - par5 * f5), (double) (renderZ + par6 * f5 - par8 * f5)).tex((double) maxU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        // Each render call flips the shared Entity3 toggle.
        Entity3.setToggled(!Entity3.isToggled());
    }

    @Override
    public int getLightEmission(Object[] args) {
        float particleRGB = (Float) args[0];
        int baseLight = super.getLightEmission(new Object[]{particleRGB});
        int j = 0;
        // Returns 0 when tintSource is not loaded, otherwise the combined light at that position.
        if (this.world.isBlockLoaded(new Object[]{this.tintSource})) {
            j = this.world.getCombinedLight(this.tintSource, 0);
        }
        return j;
    }

    // Looks up and caches an int constant from the encoded table
    private static int decodeInt(int key, long seed) {
        // Same scheme as SpriteParticle.decodeInt with its own mask; the slot must be 0 or 1.
        int index = key ^ (int) (seed & 0x7fffL) ^ 0x5426;
        if (decodedInts[index] == null) {
            decodedInts[index] = (int) (encodedInts[index] ^ seed);
        }
        return decodedInts[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class TintedBlockParticleFactory implements EffectFactory {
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
            int stateId = args[0];
            // The state id comes from the first extra int; initColor applies the render color and
            // sets tintSource at the spawn point.
            return (new TintedBlockParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, Block4.getBlockStateById(new Object[]{stateId}))).initColor();
        }
    }
}
