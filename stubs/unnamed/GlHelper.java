// Stand-in for the game's GL matrix helper (not rebuilt here): each call is accepted; no GL is touched.
package unnamed;

public final class GlHelper {
    private GlHelper() {
    }

    public static void pushMatrix(Object[] args) {
    }

    public static void popMatrix(Object[] args) {
    }

    public static void translate(Object[] args) {
    }

    public static void rotate(Object[] args) {
    }

    public static void scale(Object[] args) {
    }
}
