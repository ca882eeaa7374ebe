// Stand-in for a static flag of the game's (not rebuilt here).
package unnamed;

public class ToggleState {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isActive() {
        return enabled;
    }
}
