/*
 * Draws the queued streams for one BlockRenderLayer and holds static tables that the vertex setup
 * reads. Class initialization XOR-transforms a character string into text and packs a key string
 * into keyTable. decodeLong later combines keyTable entries with codes supplied by each caller and
 * keeps the results in cache. render does work only when the inherited dirty flag is set. For each
 * queued DebugFlags item it prepares a pass, records the item's offset, renders it, sets the
 * vertex pointers and draws; it then adjusts the camera, resets the color and empties items.
 */
package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class DecodedTextRenderer extends RenderQueue {

    private static final String text;
    private static final long[] keyTable;
    private static final Long[] cache;

    static {
        // A failure anywhere in this initializer, checked or not, goes through rethrow unchanged,
        // so it surfaces as a class initialization failure.
        try {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int i = 0;
            int seed = 13;
            // XOR-decodes the characters in place
            while (i < length) {
                int mask;
                // The mask repeats every 7 characters, and the character is XORed with seed ^
                // mask. At position 0 that is 13 ^ 18 = 31. Applying the same XOR again restores
                // the original character.
                switch (i % 7) {
                    case 0:
                        mask = 18;
                        break;
                    case 1:
                        mask = 87;
                        break;
                    case 2:
                        mask = 27;
                        break;
                    case 3:
                        mask = 68;
                        break;
                    case 4:
                        mask = 117;
                        break;
                    case 5:
                        mask = 69;
                        break;
                    default:
                        mask = 74;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (seed ^ mask));
                i++;
            }
            // Interning makes text the pooled instance for equal strings.
            String interned = new String(chars).intern();
            text = interned;
            long xorKey = 9005436713124941252L;
            long[] keys = new long[3];
            String keySource = "";
            int keySourceLength = keySource.length();
            int slot = 0;
            int byteIndex = 0;
            // every 8 bytes of the key source form one big-endian long, masked with xorKey
            while (byteIndex < keySourceLength) {
                // The key source length must be a multiple of 8 and at most 24, because keys has 3
                // slots; otherwise substring or the array store throws. Only bytes 0 through 7 of
                // each chunk are read.
                int start = byteIndex;
                byteIndex += 8;
                byte[] bytes = keySource.substring(start, byteIndex).getBytes("");
                keys[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ xorKey;
            }
            keyTable = keys;
            // One lazily filled slot per keyTable index; decodeLong writes it.
            cache = new Long[3];
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    @Override
    public void render(Object[] paramVarArgs) {
        BlockRenderLayer layer = (BlockRenderLayer) paramVarArgs[0];
        VertexBuilder.prepare();
        // When dirty is false, nothing is drawn and items keeps its contents; items is cleared
        // only after every stream has been drawn.
        if (dirty) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                DebugFlags stream = (DebugFlags) iterator.next();
                // The layer's ordinal selects which pass each stream prepares.
                int ordinal = layer.ordinal();
                RenderPass pass = stream.prepare(new Object[]{ordinal});
                // The push and pop bracket each stream, so state changed while drawing one stream
                // does not carry into the next.
                GlStateManager.pushState(new Object[0]);
                recordOffset(new Object[]{stream});
                stream.renderContents(new Object[0]);
                pass.end(new Object[0]);
                // The pointers are set after pass.end and before pass.draw, so the draw call uses
                // the layout set here.
                setupVertexPointers(new Object[0]);
                pass.draw(new Object[]{7});
                GlStateManager.popState(new Object[0]);
            }
            // The camera translate, color reset and clear run once after the loop; the clear stops
            // the same items from being drawn again on the next call.
            int xOffset = Camera.xOffset;
            Camera.translate(new Object[]{xOffset, 0});
            GlStateManager.resetColor(new Object[0]);
            items.clear();
        }
    }

    /**
     * Sets up an interleaved layout with a 28-byte stride: 3 GL_FLOAT positions (12 bytes), 4
     * GL_UNSIGNED_BYTE colors (4), 2 GL_FLOAT texture coordinates (8) and 2 GL_SHORT lightmap
     * coordinates (4), which add up to 28. The attribute offsets come from decodeLong.
     */
    private void setupVertexPointers(Object[] paramVarArgs) {
        VertexBuilder.prepare();
        if (Config.isEnabled(new Object[0])) {
            ShaderManager.disable(new Object[0]);
        }
        GL11.glVertexPointer(3, 5126, 28, 0L);
        long colorOffset = decodeLong(21017, 7926852334162883562L);
        GL11.glColorPointer(4, 5121, 28, colorOffset);
        long texCoordOffset = decodeLong(10916, 4979794353319103316L);
        GL11.glTexCoordPointer(2, 5126, 28, texCoordOffset);
        // The lightmap pointer sits between setOffset with Camera.lightmapTexUnit and setOffset
        // with Camera.defaultTexUnit, so the method finishes with the default value in place.
        int yOffset = Camera.lightmapTexUnit;
        Camera.setOffset(new Object[]{yOffset});
        long lightmapOffset = decodeLong(32487, 4508808321447010069L);
        GL11.glTexCoordPointer(2, 5122, 28, lightmapOffset);
        int nonInvertedYOffset = Camera.defaultTexUnit;
        Camera.setOffset(new Object[]{nonInvertedYOffset});
    }

    // Resolves a table entry from the two arguments and caches the unmasked value
    private static long decodeLong(int encoded, long code) {
        // The XOR and the 0x7fff mask must give an index from 0 to 2, since keyTable and cache
        // both have 3 slots; any other index throws ArrayIndexOutOfBoundsException.
        int index = (encoded ^ (int) code ^ 0x61f2) & 0x7fff;
        // The value is cached per index only, so the code passed on the first call for an index
        // decides what every later call for that index returns.
        if (cache[index] == null) {
            cache[index] = keyTable[index] ^ code;
        }
        return cache[index];
    }

    /**
     * The caller infers T as an unchecked type, so a checked throwable escapes without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(...), which the
     * compiler needs before it accepts the final static fields as assigned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable localThrowable)
            throws T {
        throw (T) localThrowable;
    }
}
