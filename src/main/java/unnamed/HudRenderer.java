/*
 * Draws a loading screen with a tiled background, a progress bar and two centred lines of text,
 * driven through the GameScreen callbacks. setTitle and setTitleAndStatus store the title and set
 * up the orthographic matrices. setStatus stores the status line and forces a redraw. setProgress
 * does all of the drawing, at most once per fixed interval measured with lastFrameTime. When
 * context.worldReady is false, these four methods return quietly if the last title call was
 * setTitle, and throw NotReadyException if it was setTitleAndStatus or if no title call has
 * happened yet.
 */
package unnamed;

public class HudRenderer implements GameScreen {

    /**
     * Chooses the not-ready behaviour: true makes calls return silently, false (the initial value)
     * makes them throw NotReadyException.
     */
    private boolean visible;
    private GuiScale worldRenderer;
    private TextureBinder textureBinder;
    private String text = "";
    private GameSession context;
    private String title = "";
    /**
     * Time of the last frame drawn by setProgress, starting at construction time, so a setProgress
     * call right after construction can be dropped by the throttle.
     */
    private long lastFrameTime = GameSession.nanoTime(new Object[0]);
   /**
    * Minimum gap in nanoseconds between two frames drawn by setProgress; calls that come sooner
    * draw nothing.
    */
   private static final long frameIntervalNanos = 0x6106937e42de4cf8L ^ 0x6106937e42de4c9cL;

    public HudRenderer(GameSession context) {
        this.context = context;
        // Supplies the scaled sizes that drawScreen uses for the extra projection while the camera
        // is active.
        this.worldRenderer = new GuiScale(context);
        this.textureBinder = new TextureBinder(context.assets, context.loader, false);
        this.textureBinder.setFilter(new Object[]{9728});
    }

    @Override
    public void setTitleAndStatus(Object[] args) {
        String title = (String) args[0];
        // Chosen before drawScreen runs, because drawScreen reads it when the world is not ready.
        visible = false;
        drawScreen(new Object[]{title});
    }

    @Override
    public void setTitle(Object[] args) {
        String title = (String) args[0];
        visible = true;

        drawScreen(new Object[]{title});
    }

    private void drawScreen(Object[] args) {
        String title = (String) args[0];

        GameSession.tickCount();

        // Stored before the readiness check, so the title is kept for the next setProgress frame
        // even when this call returns early or throws.
        this.title = title;

        if (!context.worldReady) {
            if (!visible) throw new NotReadyException();
            return;
        }

        GlStateManager.clear(new Object[]{256});
        GlStateManager.matrixMode(new Object[]{5889});
        GlStateManager.loadIdentity(new Object[0]);

        // While the camera is active, an ortho sized from scaled size times scale factor is
        // applied first, then the framebuffer-sized ortho below goes onto the same freshly reset
        // matrix.
        if (Camera.isCameraActive(new Object[0])) {
            int scaleFactor = worldRenderer.getScaleFactor(new Object[0]);
            double width = worldRenderer.getScaledWidth(new Object[0]) * scaleFactor;
            double height = worldRenderer.getScaledHeight(new Object[0]) * scaleFactor;

            GlStateManager.ortho(new Object[]{0.0, width, height, 0.0, 100.0, 300.0});
        }

        GuiScale screen = new GuiScale(context);
        double width = screen.getFramebufferWidth(new Object[0]);
        double height = screen.getFramebufferHeight(new Object[0]);

        GlStateManager.ortho(new Object[]{0.0, width, height, 0.0, 100.0, 300.0});
        GlStateManager.matrixMode(new Object[]{5888});
        GlStateManager.loadIdentity(new Object[0]);

        GlStateManager.translate(new Object[]{0.0f, 0.0f, -200.0f});
    }

    @Override
    public void setStatus(Object[] args) {
        String text = (String) args[0];
        if (!context.worldReady) {
            if (!visible) throw new NotReadyException();
            return;
        }
        // Zeroing the stamp makes the throttle in setProgress measure from zero rather than from
        // the last frame, so this redraw is not skipped.
        lastFrameTime = 0L;
        this.text = text;
        // A progress of -1 makes the green quad end one unit left of the bar start, so no green
        // fill is drawn for a fresh status.
        setProgress(new Object[]{-1});
        // Zeroed again after drawing, so the next setProgress call is not throttled by this forced
        // frame.
        lastFrameTime = 0L;
    }


    @Override
    public void cancel(Object[] args) {
    }

    @Override
    public void setProgress(Object[] args) {
        int progress = (int) args[0];

        GameSession.tickCount();

        if (!context.worldReady) {
            if (!visible) throw new NotReadyException();
            return;
        }

       long now = GameSession.nanoTime(new Object[0]);

       // Throttle: with a recent lastFrameTime the whole frame is skipped, including the texts and
       // the flush.
       if (now - lastFrameTime < frameIntervalNanos)
           return;

        lastFrameTime = now;

        // Scaled sizes place all geometry; for example, a width of 320 and a height of 240 give a
        // bar from x 110 to 210 at y 136.
        GuiScale screen = new GuiScale(context);
        int scaleFactor = screen.getScaleFactor(new Object[0]);
        int width = screen.getScaledWidth(new Object[0]);
        int height = screen.getScaledHeight(new Object[0]);

        // Draw the menu background

        if (Camera.isCameraActive(new Object[0])) {
            // While the camera is active, drawing goes to the binder target between this bind and
            // the unbind further down.
            textureBinder.bind(new Object[0]);
        }

        GlStateManager.clear(new Object[]{256});
        textureBinder.setBlur(new Object[]{false});

        GlStateManager.matrixMode(new Object[]{5889});
        GlStateManager.loadIdentity(new Object[0]);

        double fbwidth = screen.getFramebufferWidth(new Object[0]);
        double fbheight = screen.getFramebufferHeight(new Object[0]);
        GlStateManager.ortho(new Object[]{0.0, fbwidth, fbheight, 0.0, 100.0, 300.0});

        GlStateManager.matrixMode(new Object[]{5888});
        GlStateManager.loadIdentity(new Object[0]);

        GlStateManager.translate(new Object[]{0.0f, 0.0f, -200.0f});

        // The colour-and-depth clear happens only without the camera; with it, only the earlier
        // clear with the smaller mask runs.
        if (!Camera.isCameraActive(new Object[0])) {
            GlStateManager.clear(new Object[]{16640});
        }


        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        VertexBuilder vertex = tessellator.getBuffer(new Object[0]);
        this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{GuiDrawUtils.primaryId});

        // Texture coordinates are the size divided by 32, so the texture repeats; a width of 320
        // gives u = 10, ten repeats across.
        float textureScale = 32.0f;

        // Four corners of the full-screen quad in order bottom-left, bottom-right, top-right,
        // top-left, each tinted dark grey (0x40 per channel).
        vertex.begin(new Object[]{7, Colors.POS_COLOR});
        vertex.pos(new Object[]{0.0, (double) height, 0.0}).tex(new Object[]{0.0, (double) (height / textureScale)}).color(new Object[]{0x40, 0x40, 0x40, 0xFF}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) width, (double) height, 0.0}).tex(new Object[]{(double) (width / textureScale), (double) (height / textureScale)}).color(new Object[]{0x40, 0x40, 0x40, 0xFF}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) width, 0.0, 0.0}).tex(new Object[]{(double) (width / textureScale), 0.0}).color(new Object[]{0x40, 0x40, 0x40, 0xFF}).endVertex(new Object[0]);
        vertex.pos(new Object[]{0.0, 0.0, 0.0}).tex(new Object[]{0.0, 0.0}).color(new Object[]{0x40, 0x40, 0x40, 0xFF}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);

        // Make a rectangle shape at the middle of the screen

        int w = 100;
        int h = 2;
        // The bar is 100 units wide and 2 high, centred horizontally and placed 16 below the
        // middle; the title and status text sit 20 above and 4 below the middle.
        int x = width / 2 - w / 2;
        int y = height / 2 + 16;

        // Texturing is off while the untextured bar quads are drawn and is turned back on right
        // after them.
        GlStateManager.disableTexture(new Object[0]);
        vertex.begin(new Object[]{7, Colors.POS_COLOR_ALT});
        // The first four vertices form the grey track covering the full width w.
        vertex.pos(new Object[]{(double) x, (double) y, 0.0}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) x, (double) (y + h), 0.0}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) (x + w), (double) (y + h), 0.0}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) (x + w), (double) y, 0.0}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        // The second four vertices form the green fill, drawn over the track, from x to x +
        // progress; a progress of 50 fills half of the 100-unit bar.
        vertex.pos(new Object[]{(double) x, (double) y, 0.0}).color(new Object[]{128, 255, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) x, (double) (y + h), 0.0}).color(new Object[]{128, 255, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) (x + progress), (double) (y + h), 0.0}).color(new Object[]{128, 255, 128, 255}).endVertex(new Object[0]);
        vertex.pos(new Object[]{(double) (x + progress), (double) y, 0.0}).color(new Object[]{128, 255, 128, 255}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlStateManager.enableTexture(new Object[0]);

        // Blending and alpha testing are enabled before the two text lines are drawn.
        GlStateManager.enableBlend(new Object[0]);
        GlStateManager.enableAlphaTest(new Object[0]);
        GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});


        // Print the title text
        this.context.textRenderer.drawString(new Object[]{this.title, (float) ((width - this.context.textRenderer.getStringWidth(new Object[]{this.title})) / 2), (float) (height / 2 - 4 - 16), decodeInt(30325, 2256866987166274831L)});

        // Print the current text
       this.context.textRenderer.drawString(new Object[]{this.text, (float) ((width - this.context.textRenderer.getStringWidth(new Object[]{this.text})) / 2), (float) (height / 2 - 4 + 8), decodeInt(9833, 4597185136771876114L)});

        // Ends drawing to the binder target; setSize then matches it to the pixel size, scaled
        // width times scale factor.
        textureBinder.unbind(new Object[0]);

        if (Camera.isCameraActive(new Object[0])) {
            textureBinder.setSize(new Object[]{width * scaleFactor, height * scaleFactor});
        }

        // The finished frame is flushed before the thread yields.
        context.flushFrame(new Object[0]);
        Thread.yield();
    }

    /**
     * Hands back the same exception unchanged.
     */
    private static Exception unchecked(final Exception ex) {
        return ex;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable is thrown as is, checked or
        // not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

   /**
    * Filled once by the static initializer; decodeInt combines each entry with its secret.
    */
   private static final long[] encodedLongs;
   /**
    * Lazily filled results of decodeInt, one slot per encoded long.
    */
   private static final Integer[] decodedCache;

    private static int decodeInt(final int xorHash, final long secret) {
       // The slot comes from both arguments, the low 15 bits of the secret and a fixed mask, and
       // it must fall inside the two-entry arrays or an ArrayIndexOutOfBoundsException follows.
       final int cacheIndex = xorHash ^ (int) (secret & 32767L) ^ 25466;
       if (decodedCache[cacheIndex] == null)
           decodedCache[cacheIndex] = (int) (encodedLongs[cacheIndex] ^ secret);
       // Later calls for the same slot return the cached value without XORing again.
       return decodedCache[cacheIndex];
   }

   static {
      long[] longs = null;
      try {
         long xorKey = 6018672423825448836L;
         // Room for two longs, matching the size of decodedCache below.
         longs = new long[2];
         int pos = 0;
         int len = "".length();
         final byte[] temp_8 = new byte[8];
         // Each pass takes the next 8-character slice and advances pos by 8, so pos / 8 - 1 is the
         // index of the long being filled.
         while (pos < len) {
            int startIndex = pos;
            pos += 8;
            temp_8[0] = ("".substring(startIndex, pos)).getBytes("")[0];

            temp_8[1] = ("".substring(startIndex, pos)).getBytes("")[1];

            temp_8[2] = ("".substring(startIndex, pos)).getBytes("")[2];

            temp_8[3] = ("".substring(startIndex, pos)).getBytes("")[3];

            temp_8[4] = ("".substring(startIndex, pos)).getBytes("")[4];

            temp_8[5] = ("".substring(startIndex, pos)).getBytes("")[5];

            temp_8[6] = ("".substring(startIndex, pos)).getBytes("")[6];

            temp_8[7] = ("".substring(startIndex, pos)).getBytes("")[7];

            // Packs the eight bytes big-endian, with the first byte in the top 8 bits.
            longs[pos / 8 - 1] = (temp_8[0] & 0xffL) << 56 | (temp_8[1] & 0xffL) << 48 | (temp_8[2] & 0xffL) << 40 | (temp_8[3] & 0xffL) << 32 | (temp_8[4] & 0xffL) << 24 | (temp_8[5] & 0xffL) << 16 | (temp_8[6] & 0xffL) << 8 | (temp_8[7] & 0xffL) << 0;

            // Each packed long is XORed with the same xorKey.
            longs[pos / 8 - 1] = longs[pos / 8 - 1] ^ xorKey;
            if (pos >= len)
               break;
         }
         encodedLongs = longs;
         decodedCache = new Integer[2];
      } catch (Throwable e) {
         // Any failure here escapes the static initializer through sneakyThrow, unwrapped.
         throw sneakyThrow(e);
      }
   }
}
