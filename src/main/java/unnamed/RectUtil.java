/*
 * Tests whether a point lies in a rectangle, taking arguments from untyped arrays, and keeps a
 * static counter that starts at 46 once the class loads. The float version counts calls while
 * FlagState is enabled. The double version truncates its inputs, delegates, then flips the shared
 * flag.
 */
package unnamed;

public final class RectUtil {

    private RectUtil() {

    }
    static
    {
        if (getCounter() == 0)
        {
            // counter has no initializer, so it is still 0 here and this always sets it to 46.
            setCounter(46);
        }
    }

    public static boolean pointInRect(Object[] params) {

        float x         = (float) params[0];
        float y         = (float) params[1];
        float width     = (float) params[2];
        float height    = (float) params[3];
        int mx          = (int) params[4];
        int my          = (int) params[5];

        int count = getCounter();
        // The left, top and right edges are inclusive, but the bottom edge is pulled up by 0.5:
        // with y = 20 and height = 10, my = 29 is inside (29 ≤ 29.5) and my = 30 is not.
        boolean inside = mx >= x && my >= y && mx <= x + width && my <= (y + height - 0.5f);
        if (FlagState.isEnabled()) {
            count++;
            setCounter(count);
        }
        return inside;
    }

    public static boolean pointInRectScaled(Object[] params) {

        double x        = (double) params[0];
        double y        = (double) params[1];
        double width    = (double) params[2];
        double height   = (double) params[3];
        double mx       = (double) params[4];
        double my       = (double) params[5];

        // Casting truncates toward zero, so mx = 12.9 is tested as 12 and -0.7 as 0. The flag is
        // flipped only after the delegated check, so pointInRect sees the flag as it was before
        // this call.
        boolean inside = pointInRect(new Object[]{(float) x, (float) y, (float) width, (float) height, (int) mx, (int) my});
        FlagState.setFlag(!FlagState.getFlag());
        return inside;
    }

    private static int counter;

    public static void setCounter(int counter)
    {
        RectUtil.counter = counter;
    }

    public static int getCounter()
    {
        return counter;
    }

    public static int getThreshold()
    {
        return 104;
    }
}
