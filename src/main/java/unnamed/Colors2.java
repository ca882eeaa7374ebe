package unnamed;

import java.awt.Color;

/**
 * The client's colour palette: colour settings the GUI reads on each draw, and blending helpers.
 */
public final class Colors2 {
    /**
     * Read once when the class loads; later changes to the accent setting reach neither this field
     * nor enabledColor.
     */
    public static final Color accent = (Color) ClientSettings.accent.getValue();
    public static final Color highlight = new Color(235, 235, 235);
    public static final ColorStyle PRIMARY = new ColorStyle("Primary", new Color(30, 30, 30));
    public static final ColorStyle TEXT = new ColorStyle("Text", Color.WHITE);
    public static final ColorStyle textColor = new ColorStyle("Text", new Color(200, 200, 200));
    public static final ColorStyle enabledColor = new ColorStyle("Enabled", accent);
    public static final ColorStyle hoverColor = new ColorStyle("Hover", Color.WHITE);
    public static final ColorStyle backgroundColor = new ColorStyle("Background", new Color(20, 20, 20, 200));
    public static final ColorStyle primaryColor = new ColorStyle("Info", new Color(90, 140, 255));
    public static final ColorStyle secondaryColor = new ColorStyle("Notify", new Color(255, 200, 60));
    public static final ColorStyle tertiaryColor = new ColorStyle("Success", new Color(80, 200, 120));
    public static final ColorStyle quaternaryColor = new ColorStyle("Warning", new Color(230, 70, 70));

    private Colors2() {
    }

    /**
     * The colour t of the way from one ARGB colour to another, channel by channel (t 0 gives from, 1 gives to).
     */
    public static int interpolateColor(Object[] args) {
        final int from = (Integer) args[0];
        final int to = (Integer) args[1];
        // t is clamped to 0-1, so any value outside that range gives one of the end colours.
        final float t = Math.max(0.0F, Math.min(1.0F, (Float) args[2]));
        int result = 0;
        // Four 8-bit passes cover blue, green, red and alpha, so alpha is blended too.
        for (int shift = 0; shift < 32; shift += 8) {
            final int a = from >>> shift & 0xFF;
            final int b = to >>> shift & 0xFF;
            // For example, a channel going from 0 to 200 at t 0.25 gives 50.
            result |= Math.round(a + (b - a) * t) << shift;
        }
        return result;
    }

    /**
     * A colour along the given colours at hueOffset (wrapping every 1.0), blended between neighbours.
     */
    public static Color blend(Object[] args) {
        final float hueOffset = (Float) args[0];
        final Color[] colors = (Color[]) args[1];
        // The double modulo maps negative offsets into 0-1 as well: -0.25 becomes 0.75, and with 4
        // colours that is position 3.
        final float position = (hueOffset % 1.0F + 1.0F) % 1.0F * colors.length;
        // The modulo keeps the index in range if float rounding makes position reach
        // colors.length. An empty array throws here.
        final int index = (int) position % colors.length;
        final Color from = colors[index];
        // The last colour blends back into the first, so the cycle has no seam.
        final Color to = colors[(index + 1) % colors.length];
        // true keeps the blended alpha instead of forcing it opaque.
        return new Color(interpolateColor(new Object[]{from.getRGB(), to.getRGB(), position - (int) position}), true);
    }
}
