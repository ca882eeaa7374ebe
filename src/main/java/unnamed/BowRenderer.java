/*
 * Draws the block that a living entity holds, using a fixed hand transform and lighting taken from
 * the entity's brightness. `update` unpacks eight arguments, casts the entity to
 * `EntityLivingBase` and passes everything on to `renderBowInHand`. That method wraps all of its
 * GL changes in one push/pop pair, so the matrix and rescale state are restored afterwards. Two
 * constants come from `decodeValue`, which reads a key table built once in the static initializer
 * and caches each result.
 */
package unnamed;

public class BowRenderer implements Updatable {

    /**
     * Used only to bind the block atlas before drawing; the constructor supplies it.
     */
    private final SimpleMobRenderer textureManager;
    public BowRenderer(SimpleMobRenderer textureManager) {
        this.textureManager = textureManager;
    }

    /**
     * Holds the longs built by the static initializer; `decodeValue` reads them by the same index
     * as `decodedCache`.
     */
    private static final long[] decodedKeys;
    /**
     * A null entry means that index has not been resolved yet; `decodeValue` fills it on first
     * use.
     */
    private static final Integer[] decodedCache;

    // Unpacks the key table: every 8 bytes of the packed string form one long, xor'ed with a fixed key
    static {
        try {
            long key = 928309636885507750L;
            long[] keys = new long[2];
            int count = 0;
            String packed = "";
            int length = "".length();
            int offset = 0;
            while (true) {
                // Once every 8-byte chunk is consumed, both tables are published; each has room
                // for exactly two entries.
                if (offset >= length) {
                    decodedKeys = keys;
                    decodedCache = new Integer[2];
                    break;
                }
                int start = offset;
                // The offset advances before `substring`, so each chunk covers `[start, start +
                // 8)`.
                offset += 8;
                byte[] bytes = packed.substring(start, offset).getBytes("");
                // Builds a big-endian long; the `& 0xffL` masks stop negative bytes from
                // sign-extending over the higher bytes.
                keys[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
        } catch (Throwable thrown) {
            // A checked exception such as one from `getBytes` leaves the initializer unwrapped,
            // and the class then fails to load.
            throw rethrow(thrown);
        }
    }

    // Resolves an encoded int constant from the key table and caches it
    private static int decodeValue(int id, long opcode) {
        // The index mixes `id`, the low 15 bits of `opcode` and a constant; it has to fall within
        // the two-entry tables or the lookup throws.
        int index = id ^ (int) (opcode & 0x7FFF) ^ 15300;
        if (decodedCache[index] == null) {
            // The XOR runs once per index, and later calls return the cached boxed value.
            decodedCache[index] = (int) (decodedKeys[index] ^ opcode);
        }
        return (int) decodedCache[index];
    }

    /**
     * `aobj` holds the entity followed by seven `Float`s; only `aobj[3]` is used, as the argument
     * to `getBrightness`, and a null or non-`Float` slot still fails on unboxing.
     */
    public void renderBowInHand(Object[] aobj)
    {
        EntityLivingBase entitlivingbase = (EntityLivingBase)aobj[0];
        float f = (Float)aobj[1];
        float _f1 = (Float)aobj[2];
        float f2 = (Float)aobj[3];
        float f3 = (Float)aobj[4];
        float f4 = (Float)aobj[5];
        float f5 = (Float)aobj[6];
        float f6 = (Float)aobj[7];
        BlockState blockstate = entitlivingbase.getHeldBlockState(new Object[0]);
        // Returns before any GL state changes, so no pop is needed on this path.
        if(blockstate.getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE)
        {
            return;
        }
        BufferBuilder worldrenderer = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);
        // Keeps normals unit length under the uniform scale applied below, so lighting is not
        // distorted.
        GlStateManager.enableRescaleNormal(new Object[0]);
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[] {0.0F, 0.6875F, -0.75F});
        GlStateManager.rotate(new Object[] {20F, 1.0F, 0.0F, 0.0F});
        GlStateManager.rotate(new Object[] {45F, 0.0F, 1.0F, 0.0F});
        GlStateManager.translate(new Object[] {0.25F, 0.1875F, 0.25F});
        float f7 = 0.5F;
        // Halves the size; the negative x and y flip the block in both axes.
        GlStateManager.scale(new Object[] {-f7, -f7, f7});
        int i = entitlivingbase.getBrightness(new Object[] {f2});
        // Splits the packed brightness into a remainder `j` and a quotient `k`, which become the
        // two lightmap coordinates; the `/ 1.0F` only converts them to float.
        int j = i % decodeValue(16389, 4094495553466170305L);
        int k = i / decodeValue(15292, 7934097305089015929L);
        LightmapHelper.setLightmapCoords(new Object[] {LightmapHelper.lightmapUnit, (float) j / 1.0F, (float) k / 1.0F});
        GlStateManager.color(new Object[] {1.0F, 1.0F, 1.0F, 1.0F});
        textureManager.bindTexture(new Object[] {Textures.blockAtlas});
        worldrenderer.renderBlock(new Object[] {blockstate, Float.valueOf(1.0F)});
        // Pairs with `pushMatrix`; rescaling is switched off afterwards to mirror the enable.
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.disableRescaleNormal(new Object[0]);
    }

    @Override
    public boolean isActive(Object[] aobj) {
        // Always reports inactive, whatever arguments are given.
        return false;
    }

    @Override
    public void update(Object[] aobj) {
        Entity2 entity = (Entity2) aobj[0];
        float f = (Float) aobj[1];
        float _f1 = (Float) aobj[2];
        float f2 = (Float) aobj[3];
        float f3 = (Float) aobj[4];
        float f4 = (Float) aobj[5];
        float f5 = (Float) aobj[6];
        float f6 = (Float) aobj[7];
        // Throws `ClassCastException` if the entity is not an `EntityLivingBase`.
        renderBowInHand
                (new Object[] {
                        (EntityLivingBase) entity,
                        f,
                        _f1,
                        f2,
                        f3,
                        f4,
                        f5,
                        f6
                }
        );
    }

    /**
     * The unchecked cast to `T` lets any `Throwable`, checked or not, be thrown without a
     * declaration; it never returns, and the return type only lets callers write `throw
     * rethrow(...)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
