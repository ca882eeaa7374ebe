// Stand-in for the game's array helper (not rebuilt here).
package unnamed;

public class ArrayUtil {
    public static int[] emptyIntArray() {
        return new int[0];
    }

    public static boolean getFlags() {
        return false;
    }
}
