/*
 * Converts rectangle draw requests given as untyped parameter arrays into Canvas calls, casting
 * each slot and passing the color either as a packed int or as the RGB of an AWT Color. The fill
 * methods truncate coordinates to int before forwarding. The outline methods pass coordinates on
 * as doubles, together with an alpha value. The fill methods also touch the shared FlagState and
 * the static cache.
 */
package unnamed;

import java.awt.Color;

public final class ColorRenderer {

    public ColorRenderer() {
    }

    /**
     * Slots 0–3 must hold boxed Doubles and slot 4 a boxed Integer, or the casts throw
     * ClassCastException.
     */
    public void fillRect(Object[] params) {

        double x         = (double) params[0];
        double y         = (double) params[1];
        double width     = (double) params[2];
        double height    = (double) params[3];
        int color        = (int) params[4];

        // Casting truncates toward zero, so x = 10.7 reaches Canvas as 10 and -2.5 as -2.
        Canvas.fill(new Object[]{(int) x, (int) y, (int) width, (int) height, color});
        if (FlagState.isEnabled()) {
            // While FlagState is enabled, each call replaces the shared static cache with a fresh
            // one-element array.
            setCache(new int[1]);
        }
    }

    public void fillRectColor(Object[] params) {

        double x         = (double) params[0];
        double y         = (double) params[1];
        double width     = (double) params[2];
        double height    = (double) params[3];
        Color color      = (Color) params[4];

        // getRGB packs the Color into an ARGB int, so Canvas gets the same request shape as in
        // fillRect.
        Canvas.fill(new Object[]{(int) x, (int) y, (int) width, (int) height, color.getRGB()});
        // Each call flips the shared flag, so two calls in a row leave it unchanged.
        FlagState.setFlag(!FlagState.getFlag());
    }

    public void drawOutline(Object[] params) {

        double x         = (double) params[0];
        double y         = (double) params[1];
        double width     = (double) params[2];
        double height    = (double) params[3];
        // Slot 4 is unboxed as an Integer and then widened, so a Double in that slot throws
        // ClassCastException even though the value is used as a double.
        double alpha     = (int) params[4];
        int color        = (int) params[5];

        Canvas.fillAlpha(new Object[]{x, y, width, height, alpha, color});
    }

    public void drawOutlineColor(Object[] params) {

        double x         = (double) params[0];
        double y         = (double) params[1];
        double width     = (double) params[2];
        double height    = (double) params[3];
        double alpha     = (int) params[4];
        Color color      = (Color) params[5];

        Canvas.fillAlpha(new Object[]{x, y, width, height, alpha, color.getRGB()});
    }

    /**
     * Shared by all instances; it stays null until setCache is called.
     */
    private static int[] cache = null;

    static
    {
        if (getCache() != null)
        {
            setCache(new int[4]);
        }
    }

    public static void setCache(int[] cache)
    {
        ColorRenderer.cache = cache;
    }

    public static int[] getCache()
    {
        return cache;
    }

}
