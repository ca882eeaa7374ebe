// Stand-in for a static flag of the game's (not rebuilt here): keeps what is set.
package unnamed;

public final class StringArrayFlag {
    private static String[] value;

    private StringArrayFlag() {
    }

    public static String[] get() {
        return value;
    }

    public static void set(String[] next) {
        value = next;
    }
}
