// Stand-in for the game's math helper statics (not rebuilt here): rounding, clamping and square root.
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    public static int floor(Object[] args) {
        return (int) Math.floor(((Number) args[0]).doubleValue());
    }

    public static int ceil(Object[] args) {
        return (int) Math.ceil(((Number) args[0]).doubleValue());
    }

    public static double clampDouble(Object[] args) {
        return Math.max((Double) args[1], Math.min((Double) args[2], (Double) args[0]));
    }

    public static float sqrt(Object[] args) {
        return (float) Math.sqrt(((Number) args[0]).doubleValue());
    }

    public static long floorLong(Object[] args) {
        return (long) Math.floor(((Number) args[0]).doubleValue());
    }

    public static double clamp(Object[] args) {
        return Math.max(((Number) args[1]).doubleValue(), Math.min(((Number) args[2]).doubleValue(), ((Number) args[0]).doubleValue()));
    }


    public static float toFloat(Object[] args) {
        return ((Number) args[0]).floatValue();
    }
}
