// Stand-in for the game's static runtime flags (not rebuilt here).
package unnamed;

public final class RuntimeFlags {
    private RuntimeFlags() {
    }

    public static boolean stringFlag() {
        return false;
    }

    public static boolean isClient() {
        return false;
    }

    public static void assertCondition(boolean condition) {
    }

    public static boolean isEnabled() {
        return false;
    }
}
