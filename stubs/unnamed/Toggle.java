// Stand-in for a static flag of the game's (not rebuilt here).
package unnamed;

public final class Toggle {
    private static boolean enabled;

    private Toggle() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
