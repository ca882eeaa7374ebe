// Stand-in for the game's math helper (not rebuilt here).
package unnamed;

public final class MathHelper {
    private MathHelper() {
    }

    public static float sqrt(Object[] args) {
        return (float) Math.sqrt(((Number) args[0]).doubleValue());
    }

    public static float clampFloat(Object[] args) {
        final float value = (Float) args[0];
        final float min = (Float) args[1];
        final float max = (Float) args[2];
        return value < min ? min : Math.min(value, max);
    }

    public static int floor(Object... args) {
        return (int) Math.floor(((Number) args[0]).doubleValue());
    }

    public static int floorDouble(Object[] args) {
        return floor(args);
    }

    public static int toAngleByte(Object[] args) {
        return floor(args);
    }

    public static int toFixedPoint(Object[] args) {
        return floor(args);
    }

    public static int clamp(Object[] args) {
        return Math.max((Integer) args[1], Math.min((Integer) args[2], (Integer) args[0]));
    }

    public static int ceil(Object... args) {
        return (int) Math.ceil(((Number) args[0]).doubleValue());
    }

    public static int nextInt(Object... args) {
        final int min = (Integer) args[1];
        final int max = (Integer) args[2];
        return min >= max ? min : ((java.util.Random) args[0]).nextInt(max - min + 1) + min;
    }

    public static int nextIntBetween(Object... args) {
        return nextInt(args);
    }

    public static double atan2(Object... args) {
        return Math.atan2(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
    }

    /**
     * Sine here is Math.sin on a double, while the game's math helper reads a precomputed table of
     * 65536 sine values, so results can differ slightly from the game's.
     */
    public static float sin(Object[] args) {
        return (float) Math.sin(((Number) args[0]).doubleValue());
    }

    /**
     * Cosine is Math.cos here, while the game's helper reads the same sine table shifted by a
     * quarter turn, so small differences from the game are expected.
     */
    public static float cos(Object[] args) {
        return (float) Math.cos(((Number) args[0]).doubleValue());
    }

    public static float abs(Object[] args) {
        return Math.abs(((Number) args[0]).floatValue());
    }

    public static int floorDiv(Object[] args) {
        return Math.floorDiv((Integer) args[0], (Integer) args[1]);
    }

    public static float pingPong(Object[] args) {
        return Math.max(((Number) args[1]).floatValue(), Math.min(((Number) args[2]).floatValue(), ((Number) args[0]).floatValue()));
    }

    public static int round(Object[] args) {
        return Math.round(((Number) args[0]).floatValue());
    }

    public static float wrapDegrees(Object[] args) {
        float value = ((Number) args[0]).floatValue() % 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }

    public static double wrapAngle(Object[] args) {
        double value = ((Number) args[0]).doubleValue() % 360.0D;
        if (value >= 180.0D) {
            value -= 360.0D;
        }
        if (value < -180.0D) {
            value += 360.0D;
        }
        return value;
    }

    public static int toInt(Object[] args) {
        return (int) Math.floor((Double) args[0]);
    }

    public static double clampDouble(Object[] args) {
        final double value = (Double) args[0];
        return Math.max((Double) args[1], Math.min((Double) args[2], value));
    }

    public static int normalizeTurns(Object[] args) {
        return Math.abs((Integer) args[0]);
    }

    public static int normalizeAngle(Object[] args) {
        return Math.floorMod((Integer) args[0], (Integer) args[1]);
    }

    public static boolean epsilonEquals(Object[] args) {
        return Math.abs((Float) args[1] - (Float) args[0]) < 1.0E-5F;
    }

    public static int blend(Object[] args) {
        return 0;
    }
}
