// Stand-in for the game's platform flags (not rebuilt here): all off.
package unnamed;

public final class Platform {
    private Platform() {
    }

    public static boolean isTouchMode() {
        return false;
    }

    public static boolean checkFlag() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isAvailable() {
        return false;
    }
}
