// Stand-in for the obfuscator's flag holder the code reads (not rebuilt here): plain flags.
package unnamed;

public class ControlFlags {
    private static final int[] FLAGS = new int[0];

    public static int[] get() {
        return FLAGS;
    }

    public static int[] getFlags() {
        return FLAGS;
    }
}
