/*
 * Draws a container screen whose backdrop carries a level gauge and a cycling bubble strip, both
 * driven by field 0 of the title container. drawForeground writes two labels and drawBackground
 * centres the backdrop and draws both gauges over it. Label colours come from decodeInt, which
 * reads the key table that clinitProxy fills and caches one value per slot.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class ScoreBarPanel extends ContainerScreen2 {

    private static ImageResource backdrop;

    private final Context2 font;

    private Container title;

    public ScoreBarPanel(Context2 font, Container title) {
        // super must be called first, so the layout is built from the raw constructor arguments
        // before the fields are stored.
        super(new FontLayout(font, title));

        this.font = font;
        this.title = title;
    }

    @Override
    protected void drawForeground(Object[] v) {
        int mouseX = (Integer) v[0];
        int mouseY = (Integer) v[1];

        String text = title.getDisplayName(new Object[0]).getUnformattedText(new Object[0]);
        // Centred horizontally: half the panel width minus half the text width, e.g. 176 / 2 - 40
        // / 2 = 68 for a 40-pixel label, at y = 6.
        fontRenderer.drawString(new Object[]{text, containerWidth / 2
            - fontRenderer.getStringWidth(new Object[]{text}) / 2, 6,
            decodeInt(27883, 7506400267785911297L)});

        fontRenderer.drawString(new Object[]{font.getDisplayName(new Object[0]).getUnformattedText(new Object[0]),
            8, containerHeight - 96 + 2,
            decodeInt(21666, 6405923572133233737L)});
    }

    @Override
    protected void drawBackground(Object[] v) {
        float delta = (Float) v[0];
        int mouseX = (Integer) v[1];
        int mouseY = (Integer) v[2];

        Platform.isEnabled();

        // Resets the tint to opaque white so the texture draws in its own colours rather than one
        // left by an earlier draw.
        GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});

        this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{ backdrop });

        // Integer division centres the panel and drops an odd pixel, e.g. (427 - 176) / 2 = 125.
        int w = (width - containerWidth) / 2;
        int h = (height - containerHeight) / 2;

        drawTexturedQuad(new Object[]{w, h, 0, 0, containerWidth, containerHeight});

        int level = title.getField(new Object[]{0});
        // Shrinks linearly from 28 pixels at level 0 to 0 at level 400; level 100 gives 28 * 0.75
        // = 21.
        int barHeight = (int) (28.0F * (1.0F - level / 400.0F));

        // The source row stays at 0 while the height drops, so the 9-pixel strip loses rows from
        // its bottom as the level rises.
        drawTexturedQuad(new Object[]{w + 97, h + 16,
            176, 0,
            9,
            barHeight});

        // Height of the animated bubble strip, cycling with the level
        int bubbleHeight = barHeight;
        // The phase advances every 2 level units and repeats every 14; level 9 gives 4 % 7 = 4 and
        // height 11. A negative level yields a negative remainder, reaches default and keeps
        // barHeight.
        switch ((level / 2) % 7) {
            case 0: bubbleHeight = 29; break;
            case 1: bubbleHeight = 24; break;
            case 2: bubbleHeight = 20; break;
            case 3: bubbleHeight = 16; break;
            case 4: bubbleHeight = 11; break;
            case 5: bubbleHeight =  6; break;
            case 6: bubbleHeight =  0; break;
            default:
                break;
        }

        // Top edge and source row move together, so the strip stays anchored at panel row 43 and
        // grows upward; height 16 draws rows 27 to 42 from texture rows 13 to 28.
        drawTexturedQuad(new Object[]{w + 65,
            h + 14 + 29 - bubbleHeight,
            185, 29 - bubbleHeight, 12, bubbleHeight});
    }
    private static long[] decodeKeys = new long[2];
    private static Integer[] decodeCache = new Integer[2];

    // Builds the key table read by decodeInt and clears the cached values.
    static void clinitProxy() throws UnsupportedEncodingException {
        char[] buf = "".toCharArray();
        int len = buf.length;
        int i = 0;
        do {
            int mix;
            switch (i % 7) {
                case 0: mix = 91; break;
                case 1: mix = 23; break;
                case 2: mix = 28; break;
                case 3: mix = 68; break;
                case 4: mix = 124; break;
                case 5: mix = 4; break;
                default: mix = 16;
            }
            buf[i] ^= 65 ^ mix;
            i++;
        } while (i < len);
        new String(buf).intern();
        String text = "";
        long key = 7152178077502456920L;
        long[] keys = new long[2];
        int index = 0, start = 0, end = text.length();
        do {
            // start is advanced inside the substring call, so the loop test sees the next chunk
            // position.
            byte[] bytes = text.substring(start, start += 8).getBytes("");
            // Packs eight bytes big-endian, first byte highest, then XORs the result with key.
            keys[index++] = (
                (bytes[0] & 0xFFL) << 56
                            | (bytes[1] & 0xFFL) << 48
                            | (bytes[2] & 0xFFL) << 40
                            | (bytes[3] & 0xFFL) << 32
                            | (bytes[4] & 0xFFL) << 24
                            | (bytes[5] & 0xFFL) << 16
                            | (bytes[6] & 0xFFL) << 8
                            | (bytes[7] & 0xFFL)) ^ key;
        } while (start < end);
        decodeKeys = keys;
        // A fresh cache is needed because values cached earlier were derived from the old keys.
        decodeCache = new Integer[2];
        backdrop = null;
    }

// Decodes a constant from the key table, caching the result.
private static int decodeInt(int offset, long seed) {
    // The slot mixes the low 15 bits of seed with offset and a class constant; it must fall inside
    // both two-entry arrays or the lookup throws ArrayIndexOutOfBoundsException.
    int index = (int) (seed & 0x7FFF) ^ offset ^ 20714;
    // The first call for a slot XORs seed with that slot's key and keeps the low 32 bits; later
    // calls return the cached value for that slot whatever seed is passed.
    return decodeCache[index]
        != null
        ? decodeCache[index]
        : (decodeCache[index] =
            (int) (seed ^ decodeKeys[index]));
}
}
