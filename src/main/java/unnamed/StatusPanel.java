/*
 * Shows a mount's inventory screen built on a HorseInventoryMenu for the title and subtitle
 * containers, the Biped state and the session player, with input to the screen turned off.
 * drawScreen records the pointer position, drawBackground draws the centred backdrop, optional
 * chest and armour slot panels and the entity turned by that position, and drawForeground writes
 * two labels. Label colours come from decodeInt over the key table filled by clinitProxy.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StatusPanel extends ContainerScreen2 {

    private static ImageResource backdrop;

    private Container title, subtitle;

    private Biped state;

    /**
     * Last pointer position, written by drawScreen and read by drawBackground to aim the entity.
     */
    private float offsetX;
    private float offsetY;

    public StatusPanel(Container title, Container subtitle, Biped state) {
        super(new HorseInventoryMenu(
            title, subtitle,
            state, GameSession.getInstance(new Object[0]).player));

        this.title = title;
        this.subtitle = subtitle;
        this.state = state;

        this.allowUserInput = false;
    }

    @Override
    protected void drawForeground(Object[] v) {
        int mouseX = (Integer) v[0];
        int mouseY = (Integer) v[1];

        // The subtitle label sits in the top-left corner at (8, 6); the title label below sits 94
        // pixels above the panel's bottom edge.
        fontRenderer.drawString(new Object[]{
            subtitle.getDisplayName(new Object[0]).getUnformattedText(new Object[0]),
            8, 6,
            decodeInt(7683, 5921403678573733613L)});
        fontRenderer.drawString(new Object[]{
            title.getDisplayName(new Object[0]).getUnformattedText(new Object[0]),
            8, containerHeight - 96 + 2,
            decodeInt(32719, 7241045918444472096L)});
    }

    @Override
    protected void drawBackground(Object[] v) {
        float delta = (Float) v[0];
        int mouseX = (Integer) v[1];
        int mouseY = (Integer) v[2];

        GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});

        this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{ backdrop });

        int w = (width - containerWidth) / 2;
        int h = (height - containerHeight) / 2;

        drawTexturedQuad(new Object[]{w, h, 0, 0, containerWidth, containerHeight});

        // The chest grid is a 90 by 54 region cut from the texture just below the main panel, so
        // the texture must be at least containerHeight + 54 rows tall.
        if (state.hasChest(new Object[0])) {
            drawTexturedQuad(new Object[]{w + 79, h + 17, 0, containerHeight, 90, 54});
        }

        if (state.hasArmorSlot(new Object[0])) {
            // The armour slot is taken from the rows directly after the chest grid, at
            // containerHeight + 54.
            drawTexturedQuad(new Object[]{w +  7, h + 35, 0, containerHeight + 54, 18, 18});
        }

        // The entity is aimed from its own anchor relative to the pointer; with w = 125 and mouseX
        // = 200, xx = 176 - 200 = -24, and with h = 40 and mouseY = 100, yy = 65 - 100 = -35.
        float xx = w + 51 - offsetX;
        float yy = (h + 75) - 50 - offsetY;

        InventoryScreen2.drawEntityOnScreen(new Object[]{w + 51, h + 60, 17, xx, yy, state});
    }

    @Override
    public void drawScreen(Object[] v) {
        int mouseX = (Integer) v[0];
        int mouseY = (Integer) v[1];
        float delta = (Float) v[2];

        // Stored before super.drawScreen runs, so a background pass called from there reads this
        // frame's position rather than the previous one.
        offsetX = (float) mouseX;
        offsetY = (float) mouseY;
        super.drawScreen(new Object[]{mouseX, mouseY, delta});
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
                case 0: mix = 51; break;
                case 1: mix = 2; break;
                case 2: mix = 114; break;
                case 3: mix = 22; break;
                case 4: mix = 75; break;
                case 5: mix = 63; break;
                default: mix = 86;
            }
            buf[i] ^= 64 ^ mix;
            i++;
        } while (i < len);
        new String(buf).intern();
        String text = "";
        long key = 8882843198876071017L;
        long[] keys = new long[2];
        int index = 0, start = 0, end = text.length();
        do {
            // Each 8-character chunk becomes one key; start moves forward inside the substring
            // call.
            byte[] bytes = text.substring(start, start += 8).getBytes("");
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
        // Cleared alongside the new keys so no value decoded with the old table survives.
        decodeCache = new Integer[2];
        backdrop = null;
    }

// Decodes a constant from the key table, caching the result.
private static int decodeInt(int offset, long seed) {
    // The slot index must be 0 or 1 to fit both arrays; the first lookup per slot computes and
    // stores the value, later ones reuse it.
    int index = (int) (seed & 0x7FFF) ^ offset ^ 14574;
    return decodeCache[index]
        != null
        ? decodeCache[index]
        : (decodeCache[index] =
            (int) (seed ^ decodeKeys[index]));
}
}
