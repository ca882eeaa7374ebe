// Stand-in for a static flag of the game's (not rebuilt here).
package unnamed;

public final class FlagStore {
    private static String[] flags;

    private FlagStore() {
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }
}
