// Stand-in for a static flag of the game's (not rebuilt here): keeps what is set.
package unnamed;

public class Config2 {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean checkFlag() {
        return enabled;
    }
}
