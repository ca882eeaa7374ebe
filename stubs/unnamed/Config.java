// Stand-in for the game's graphics options accessor (not rebuilt here): the advanced texture path is off; its log prints.
package unnamed;

/**
 * Every boolean method returns false; log prints args[0] to standard output; clampInt and clamp
 * bound args[0] to the range args[1] to args[2].
 */
public final class Config {
    private Config() {
    }

    public static void log(Object[] args) {
        System.out.println(args[0]);
    }

    public static boolean isEnabled(Object[] args) {
        return false;
    }

    public static GameSession getClient(Object[] args) {
        return GameSession.getInstance(new Object[0]);
    }

    public static boolean isSelfLightEnabled(Object[] args) {
        return false;
    }

    public static boolean isLightingOff(Object[] args) {
        return false;
    }

    public static int clampInt(Object[] args) {
        return Math.max((Integer) args[1], Math.min((Integer) args[2], (Integer) args[0]));
    }

    public static double clamp(Object[] args) {
        return Math.max((Double) args[1], Math.min((Double) args[2], (Double) args[0]));
    }

    public static boolean isCustomColors(Object[] args) {
        return false;
    }

    public static TextureManager getTextureManager(Object[] args) {
        return GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]);
    }

    public static boolean isActive(Object... args) {
        return false;
    }

    public static void refresh() {
    }

    public static void reportError(Entity3[] entities) {
    }
}
