/*
 * Draws an extra textured layer over a mob model. update forwards its arguments to render. render
 * binds a texture, sets blending, depth writes, lightmap coordinates and colour, and applies a
 * shader when the config is enabled. It then has the owning renderer's model draw, and afterwards
 * restores blending, depth writes and the matrix. The lightmap numbers come from decodeCached,
 * which reads key tables that the static initializer builds at class load. isActive is always
 * false.
 */
package unnamed;

public class ViewRenderer implements Updatable {

    /**
     * Texture bound at the start of render; it is assigned only in the static initializer.
     */
    private static final ImageResource state;
    private final SimpleMobRenderer canvas;

    public ViewRenderer(SimpleMobRenderer in) {
        canvas = in;
    }

    @Override
    public void update(Object[] args) {
        Entity2 mob = (Entity2) args[0];
        float swingProgress = (float) args[1];
        float gliding = (float) args[2];
        float aiming = (float) args[3];
        float yaw = (float) args[4];
        float pitch = (float) args[5];
        float partialTick = (float) args[6];
        float scale = (float) args[7];
        // Arguments keep their positions but render names them differently: update's
        // swingProgress, gliding and scale arrive in render as flap, flapSpeed and partialTick.
        this.render(new Object[]{(EntityLivingBase) mob, swingProgress, gliding, aiming, yaw, pitch, partialTick, scale});
    }

    public void render(Object[] args) {
        EntityLivingBase parrot = (EntityLivingBase) args[0];
        float flap = (float) args[1];
        float flapSpeed = (float) args[2];
        float modelFlapping = (float) args[3];
        float avian = (float) args[4];
        float yaw = (float) args[5];
        float pitch = (float) args[6];
        float partialTick = (float) args[7];

        canvas.bindTexture(new Object[]{state});
        GlStateHelper.pushMatrix(new Object[0]);
        GlStateHelper.enableBlend(new Object[0]);
        GlStateHelper.blendFunc(new Object[]{1, 1});
        GlStateHelper.disableLighting(new Object[0]);
        GlStateHelper.depthMask(new Object[]{!parrot.isInvisible(new Object[0])});
        // The packed value splits into two lightmap coordinates, with U as the remainder and V as
        // the quotient. For example, a packed 70 with a divisor of 16 would give U 6 and V 4.
        int packedCoords = decodeCached(7152, 6587084009909697524L);
        int coordU = packedCoords % decodeCached(6645, 7170382102322166256L);
        int coordV = packedCoords / decodeCached(27223, 8816582135475194449L);
        LightmapHelper.setLightmapCoords(new Object[]{LightmapHelper.lightmapUnit, coordU / 1.0F, coordV / 1.0F});
        GlStateHelper.enableLighting(new Object[0]);
        GlStateHelper.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
        if (Config.isEnabled(new Object[0])) {
            ShaderManager.apply(new Object[0]);
        }
        canvas.getMainModel(new Object[0]).applyBounds(new Object[]{parrot, flap, flapSpeed, avian, yaw, pitch, partialTick});
        canvas.setLightmap(new Object[]{parrot, modelFlapping});
        GlStateHelper.depthMask(new Object[]{true});
        GlStateHelper.disableBlend(new Object[0]);
        GlStateHelper.popMatrix(new Object[0]);
    }

    @Override
    public boolean isActive(Object[] args) {
        return false;
    }

    /**
     * encodedKeys is indexed the same way as decodeCache; label holds the second entry of the
     * decoded string table.
     */
    private static final long[] encodedKeys;
    private static final Integer[] decodeCache;
    private static final String label;

    // decodes the obfuscated string table and the integer key table
    static {
        try {
            String[] decoded = new String[2];
            int decodedCount = 0;
            String packed = "";
            int packedLength = "".length();
            // Each chunk's length is read from the character stored just after the previous chunk;
            // this literal gives the first length.
            char chunkLength = '*';
            int offset = -1;
            while (offset + 1 < packedLength) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                int index = 0;
                do {
                    int keyPart;
                    // Each character is XORed with 53 combined with one of seven key parts, chosen
                    // in turn by position, so running the same step again gives back the input.
                    switch (index % 7) {
                        case 0:
                            keyPart = 39;
                            break;
                        case 1:
                            keyPart = 14;
                            break;
                        case 2:
                            keyPart = 40;
                            break;
                        case 3:
                            keyPart = 120;
                            break;
                        case 4:
                            keyPart = 117;
                            break;
                        case 5:
                            keyPart = 103;
                            break;
                        default:
                            keyPart = 92;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (53 ^ keyPart));
                    index++;
                } while (index < chars.length);
                decoded[decodedCount++] = new String(chars).intern();
                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                } else {
                    break;
                }
            }
            label = decoded[1];
            long keyMask = 6719675920339768382L;
            long[] keys = new long[3];
            int keyCount = 0;
            String packedKeys = "";
            int packedKeysLength = "".length();
            int position = 0;
            // Every eight characters become one long, with their bytes read in big-endian order
            // and then XORed with keyMask.
            while (position < packedKeysLength) {
                int start = position;
                position += 8;
                byte[] bytes = packedKeys.substring(start, position).getBytes("");
                keys[keyCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ keyMask;
            }
            encodedKeys = keys;
            decodeCache = new Integer[3];
            state = null;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, checked ones included; the throw keyword in front
            // lets the compiler accept that every final field is assigned.
            throw sneakyThrow(thrown);
        }
    }

    // lazily decodes an integer constant and caches it
    private static int decodeCached(int encoded, long key) {
        // Both arguments select the slot, and the same key then unmasks the stored long, so each
        // call must pass a matching pair. The first call for a slot fills the cache; later calls
        // return the cached value.
        int index = encoded ^ (int) (key & 32767L) ^ 0x2004;
        if (decodeCache[index] == null) {
            decodeCache[index] = (int) (encodedKeys[index] ^ key);
        }
        return decodeCache[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
