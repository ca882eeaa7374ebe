// Stand-in for the game's array helper (not rebuilt here).
package unnamed;

public class ArrayUtil {
    public static int[] emptyIntArray() {
        return new int[0];
    }

    public static boolean getFlags() {
        return false;
    }

    private int x;
    private int y;
    private int z;

    public ArrayUtil() {
    }

    public ArrayUtil(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX(Object... args) {
        return this.x;
    }

    public int getY(Object... args) {
        return this.y;
    }

    public int getZ(Object... args) {
        return this.z;
    }

    public static int[] newArray(Object... args) {
        return new int[(Integer) args[0]];
    }

    public static int[] fetch() {
        return null;
    }

    public static int[] intArray() {
        return null;
    }

    public static int[] create() {
        return null;
    }

    public static int[] createIntArray() {
        return null;
    }
}
