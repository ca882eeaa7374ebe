// Stand-in for the game's reflected method/constructor handle (not rebuilt here), and static obfuscation helpers.
package unnamed;

public class ArrayFactory {
    public ArrayFactory() {
    }

    public ArrayFactory(ClassRef owner, String name) {
    }

    public ArrayFactory(ClassRef owner, String name, Class[] paramTypes) {
    }

    public ArrayFactory(ClassRef owner, String name, Class[] paramTypes, boolean declared) {
    }

    public static int[] obtain() {
        return new int[0];
    }

    public static int[] prepare() {
        return new int[0];
    }

    public boolean isEnabled(Object[] args) {
        return false;
    }

    public static int[] ensureLoaded() {
        return null;
    }

    public static int[] create() {
        return null;
    }

    public static int[] get() {
        return null;
    }
}
