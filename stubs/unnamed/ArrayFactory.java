// Stand-in for an obfuscation helper of the game's (not rebuilt here).
package unnamed;

public class ArrayFactory {
    public static int[] obtain() {
        return new int[0];
    }

    public static int[] prepare() {
        return new int[0];
    }

    public boolean isEnabled(Object[] args) {
        return false;
    }
}
