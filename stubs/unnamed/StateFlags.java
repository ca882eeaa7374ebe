// Stand-in for a static flag of the game's (not rebuilt here).
package unnamed;

public final class StateFlags {
    private static boolean flag;

    private StateFlags() {
    }

    public static boolean isPrimary() {
        return flag;
    }

    public static boolean isSecondary() {
        return flag;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean isEnabled() {
        return flag;
    }

    public static boolean get() {
        return flag;
    }

    public static void set(boolean value) {
        flag = value;
    }

    public static boolean getPrimary() {
        return flag;
    }

    public static boolean getSecondary() {
        return flag;
    }
}
