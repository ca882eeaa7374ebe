/*
 * Draws one callback's output only where another callback has drawn, using the stencil buffer.
 * renderMasked sets the order of steps. enableStencilWrite prepares the render target and lets the
 * first callback write stencil value 1 while color writes are off. enableStencilRead then restores
 * color and passes only pixels whose stencil equals 1 for the second callback, and
 * disableStencilTest ends the test. Before writing, releaseRenderbuffer may replace the target's
 * renderbuffer, using GL enums that decodeConstant takes from the tables filled by the static
 * initializer.
 */
package unnamed;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public final class StencilRenderer
{
    /**
     * Fetched once at class initialization, while releaseRenderbuffer and recreateRenderbuffer ask
     * GameSession.current on every call.
     */
    private static final GameSession renderState;
    private static final long[] encodedConstants;
    private static final Integer[] constantCache;

    // Unpacks the XOR-encoded GL constants, eight bytes per value.
    static {
        try {
            // XOR mask applied to every packed chunk before it is stored.
            long key = 4107231314897084963L;
            long[] values = new long[7];
            int index = 0;
            String data = "";
            int length = ""
                    .length();
            int offset = 0;
            outer: while (offset < length) {
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                long[] target = values;
                int slot = index;
                index++;
                // Joins the eight bytes big-endian, the first byte landing in the top eight bits.
                long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                // The first chunk, at -1, takes the default branch; after the switch to the second
                // string every chunk runs with stage 0, where running out of data ends the loop.
                int stage = -1;
                while (true) {
                    long decoded = packed ^ key;
                    switch (stage) {
                        case 0:
                            target[slot] = decoded;
                            if (offset >= length) {
                                break outer;
                            }
                            break;
                        default:
                            target[slot] = decoded;
                            // Running out of the first string moves reading to the start of a
                            // second string instead of stopping; values has seven slots, so more
                            // chunks would throw.
                            if (offset >= length) {
                                data = "";
                                length = ""
                                        .length();
                                offset = 0;
                                break;
                            }
                            continue outer;
                    }
                    int nextStart = offset;
                    offset += 8;
                    byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
                    target = values;
                    slot = index;
                    index++;
                    packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                            | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                            | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                    stage = 0;
                }
            }
            encodedConstants = values;
            constantCache = new Integer[7];
            renderState = GameSession.getInstance(new Object[0]);
        } catch (Throwable thrown) {
            // Any failure, such as a bad charset name or a short chunk, is rethrown unchecked and
            // so fails class initialization.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * array[0] is the mask callback and array[1] the content callback; if either throws, the
     * matrix pop and disableStencilTest never run.
     */
    public static void renderMasked(final Object[] array) {
        final Runnable runnable3 = (Runnable)array[0];
        final Runnable runnable4 = (Runnable)array[1];
        GL11.glPushMatrix();
        GL11.glEnable(2848);
        enableStencilWrite(new Object[0]);
        runnable3.run();
        enableStencilRead(new Object[] { 1 });
        runnable4.run();
        disableStencilTest(new Object[0]);
        GL11.glDisable(2848);
        GL11.glPopMatrix();
    }
    
    public static void enableStencilWrite(final Object[] array) {
        renderState.getRenderTarget(new Object[0]).bind(new Object[] { false });
        releaseRenderbuffer(new Object[0]);
        GL11.glClear(1280);
        GL11.glEnable(2960);
        final String[] statesToPreserve = FlowState.snapshot();
        // GL_ALWAYS with reference 1 plus GL_REPLACE writes 1 wherever the mask callback draws,
        // whatever the stencil held before.
        GL11.glStencilFunc(519, 1, 1);
        GL11.glStencilOp(7681, 7681, 7681);
        final String[] array2 = statesToPreserve;
        GL11.glColorMask(false, false, false, false);
        if (!Entity3.isEnabled()) {
            FlowState.restore(new String[3]);
        }
    }
    
    public static void enableStencilRead(final Object[] array) {
        final int depth = (int)array[0];
        GL11.glEnable(2848);
        GL11.glEnable(3042);
        GL11.glColorMask(true, true, true, true);
        // GL_EQUAL against 1 passes only masked pixels, and GL_KEEP stops the content pass from
        // changing the mask.
        GL11.glStencilFunc(514, 1, 1);
        GL11.glStencilOp(7680, 7680, 7680);
    }
    
    public static void disableStencilTest(final Object[] array) {
        GL11.glDisable(2960);
    }
    
    public static void releaseRenderbuffer(final Object[] array) {
        final TextureBinder renderTexture = GameSession.current(new Object[0]).getRenderTarget(new Object[0]);
        // -1 means there is nothing to replace; setting it after the swap makes later calls skip
        // until depthBuffer rises above -1 again.
        if (renderTexture.depthBuffer > -1) {
            recreateRenderbuffer(new Object[] { renderTexture });
            renderTexture.depthBuffer = -1;
        }
    }
    
    private static void recreateRenderbuffer(final Object[] array) {
        final TextureBinder obj = (TextureBinder)array[0];
        EXTFramebufferObject.glDeleteRenderbuffersEXT(obj.depthBuffer);
        final int genRenderbuffersEXT = EXTFramebufferObject.glGenRenderbuffersEXT();
        EXTFramebufferObject.glBindRenderbufferEXT(decodeConstant(23447, 4471965451324582192L), genRenderbuffersEXT);
        // Storage is sized to the current session's display, and the new renderbuffer is then
        // attached at two attachment points.
        EXTFramebufferObject.glRenderbufferStorageEXT(decodeConstant(1120, 7622039959231477443L), decodeConstant(4575, 9044983424987407227L), GameSession.current(new Object[0]).displayWidth, GameSession.current(new Object[0]).displayHeight);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(decodeConstant(32222, 7448644697046863742L), decodeConstant(17355, 6364771646541951338L), decodeConstant(1120, 7622039959231477443L), genRenderbuffersEXT);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(decodeConstant(32495, 7157368262299143241L), decodeConstant(16199, 7248754342676631010L), decodeConstant(1120, 7622039959231477443L), genRenderbuffersEXT);
    }
    
    // Looks up an encoded constant by index and caches its decoded value.
    private static int decodeConstant(final int n, final long n2) {
        // The index n ^ (low 15 bits of n2) ^ 12965 must lie in 0 to 6; the first result cached
        // there is returned whatever n2 later calls pass.
        final int n3 = n ^ (int)(n2 & 32767L) ^ 12965;
        if (StencilRenderer.constantCache[n3] == null) {
            StencilRenderer.constantCache[n3] = (int)(StencilRenderer.encodedConstants[n3] ^ n2);
        }
        return StencilRenderer.constantCache[n3];
    }
    
    /**
     * The cast erases to Throwable, so checked exceptions escape undeclared, and the return type
     * lets callers write throw so final fields count as assigned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
