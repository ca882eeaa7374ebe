/*
 * Draws a VertexBuilder's vertices with OpenGL client-side arrays. drawBuffers first walks the
 * format's elements, pointing GL at each attribute's data in the shared ByteBuffer and enabling
 * its client state, and then draws. A second pass disables those states again, restoring the
 * texture unit and colour as it goes. Game2 hooks are called per element around both passes. Every
 * glEnableClientState and glDisableClientState argument comes from decodeConstant, which maps an
 * id and salt to a cached slot of keyWords built in the static initializer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer {
    
    public void drawBuffers(Object[] args) {
        VertexBuilder b = (VertexBuilder) args[0];
        // prepare runs before the size check and finish runs on every path, so both happen even
        // when the builder holds no vertices.
        VertexBuilder.prepare();
        if (b.size(new Object[]{}) > 0) {
            ColorValue f = b.getFormat(new Object[]{});
            // The format size is used as the stride in every pointer call, so GL advances one
            // whole vertex per index.
            int s = f.getSize(new Object[]{});
            ByteBuffer buf = b.byteBuffer(new Object[]{});
            List els = f.getElements(new Object[]{});
            // Whether the pre hook exists is checked once here; the pre hook is only invoked when
            // it does.
            boolean pre  = Game2.preChannel.exists(new Object[]{});
            Game2.postChannel.exists(new Object[]{});

            int i = 0;
            while (i < els.size()) {
                VertexElement el   = (VertexElement) els.get(i);
                VertexElement.AttributeType at = el.getAttributeType(new Object[]{});

                if (pre) Game2.callVoid(new Object[]{at, Game2.preChannel,  new Object[]{f, i, s, buf}});

                int  glT = el.getComponentType(new Object[]{}).getGlType(new Object[]{});
                int byteOffset = el.getByteOffset(new Object[]{});

                // LWJGL pointer calls read from the buffer's current position, so it is moved to
                // this element's offset before each pointer is set.
                buf.position(f.getOffset(new Object[]{i}));

                switch (at) {
                    case POSITION:
                        GL11.glVertexPointer   (el.getComponentCount(new Object[]{}), glT, s, buf);
                        GL11.glEnableClientState(decodeConstant(14521, 5846271569412292324L));
                        break;
                    case UV:
                        // Texture coordinates go to unit defaultTexUnit + byteOffset, and the unit
                        // is set back to the default right after, so later calls see the default
                        // unit.
                        Camera.setOffset(new Object[]{Camera.defaultTexUnit + byteOffset});
                        GL11.glTexCoordPointer(el.getComponentCount(new Object[]{}), glT, s, buf);
                        GL11.glEnableClientState(decodeConstant(150, 7267882159010399949L));
                        Camera.setOffset(new Object[]{Camera.defaultTexUnit});
                        break;
                    case COLOR:
                        GL11.glColorPointer    (el.getComponentCount(new Object[]{}), glT, s, buf);
                        GL11.glEnableClientState(decodeConstant(14943, 8505063623258078208L));
                        break;
                    case NORMAL:
                        // The normal pointer takes no component count, since GL normals always
                        // have three components.
                        GL11.glNormalPointer(glT, s, buf);
                        GL11.glEnableClientState(decodeConstant(17727, 6617909038031012707L));
                        break;
                    default:
                        break;
                }
                i++;
            }

            if (b.isIndexed(new Object[]{})) {
                b.flush(new Object[]{});
            }

            // Both branches draw size() vertices from index 0 in the builder's mode; Config
            // decides whether VertexWriter or plain glDrawArrays issues the draw.
            if (Config.isEnabled(new Object[]{})) {
                VertexWriter.drawArrays(new Object[]{b.getMode(new Object[]{}), 0, b.size(new Object[]{}), b});
            } else {
                GL11.glDrawArrays(b.getMode(new Object[]{}), 0, b.size(new Object[]{}));
            }

            // This pass mirrors the first, disabling each client state enabled above so it does
            // not carry into later draws.
            int j = 0;
            while (j < els.size()) {
                VertexElement el   = (VertexElement) els.get(j);
                VertexElement.AttributeType at = el.getAttributeType(new Object[]{});

                // Unlike the first pass, the post hook is called for every element without an
                // existence check.
                Game2.callVoid(new Object[]{at, Game2.postChannel, new Object[]{f, j, s, buf}});

                int byteOffset = el.getByteOffset(new Object[]{});

                switch (at) {
                    case POSITION:
                        GL11.glDisableClientState(decodeConstant(24921, 1014886780192040704L));
                        break;
                    case UV:
                        Camera.setOffset(new Object[]{Camera.defaultTexUnit + byteOffset});
                        GL11.glDisableClientState(decodeConstant(13307, 9078407469735114145L));
                        Camera.setOffset(new Object[]{Camera.defaultTexUnit});
                        break;
                    case COLOR:
                        GL11.glDisableClientState(decodeConstant(7452, 6610327907674250050L));
                        // The current GL colour is undefined after drawing with a colour array, so
                        // the managed colour is reset.
                        GlStateManager.resetColor(new Object[]{});
                        break;
                    case NORMAL:
                        GL11.glDisableClientState(decodeConstant(19611, 1439546990965459651L));
                        break;
                    default:
                        break;
                }
                j++;
            }
        }
        b.finish(new Object[]{});
    }

    private static final String decodedText;

    /**
     * Eight words packed in the static initializer; decodeConstant XORs one of them with a salt.
     */
    private static final long[] keyWords;

    /**
     * Lazily filled results of decodeConstant, indexed by the same slot as keyWords.
     */
    private static final Integer[] decodeCache;

    static {
        try {
            char[] chars = "".toCharArray();
            // key is 52, so each inner pass transforms one character and sets checkNext to go back
            // to the length check.
            int length = chars.length;
            int index = 0;
            int key = 52;
            boolean checkNext = length != 1;
            String text;
            while (true) {
                if (checkNext) {
                    if (length <= index) {
                        text = new String(chars).intern();
                        break;
                    }
                    checkNext = false;
                    continue;
                }
                int position = index;
                while (true) {
                    char c = chars[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask=41;break;
                        case 1:
                            mask=10;break;
                        case 2:
                            mask=10;break;
                        case 3:
                            mask=83;break;
                        case 4:
                            mask=90;break;
                        case 5:
                            mask=58;break;
                        default:
                            mask=98;
                            break;
                    }
                    chars[position] = (char) (c ^ (key ^ mask));
                    index++;
                    if (key != 0) {
                        checkNext = true;
                        break;
                    }
                    position = key;
                }
            }

            // 8-byte blocks of two sources, each xored with the seed
            long seed = 3631664277339014739L;
            // words has eight slots, so the two sources together must supply at most eight blocks.
            long[] words = new long[8];
            int slot = 0;
            String source = "";
            int sourceLength = "".length();
            int offset = 0;
            boolean lastSource = false;
            // When the first source runs out, the loop switches once to the second and sets
            // lastSource; running out again ends the loop.
            while (true) {
                if (offset >= sourceLength) {
                    if (lastSource) {
                        break;
                    }
                    source = "";
                    sourceLength = "".length();
                    offset = 0;
                    lastSource = true;
                    continue;
                }
                int start = offset;
                // Blocks are taken 8 characters at a time, so each source length must be a
                // multiple of 8 or substring throws.
                offset += 8;
                byte[] bytes = source.substring(start, offset).getBytes("");
                // The block is packed big-endian: bytes[0] becomes the top byte and bytes[7] the
                // bottom.
                long block = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                words[slot++] = block ^ seed;
            }

            decodedText = text;
            keyWords = words;
            decodeCache = new Integer[8];
        } catch (Throwable thrown) {
            // A failure here leaves the class initializer unchanged; the JVM then surfaces a
            // non-Error as ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    private static int decodeConstant(int id, long salt) {
        // The slot must land in 0..7 to index both arrays. For example, a result of 3 selects
        // keyWords[3] and decodeCache[3].
        int slot = id ^ (int) (salt & 0x7fffL) ^ 0x465d;
        if (decodeCache[slot] == null) {
            // The first call for a slot keeps the low 32 bits of keyWords[slot] ^ salt. Later
            // calls for that slot return the cached value whatever salt they pass.
            decodeCache[slot] = (int) (keyWords[slot] ^ salt);
        }
        return decodeCache[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
