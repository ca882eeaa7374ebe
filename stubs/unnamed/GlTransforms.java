// Stand-in for the game's GL transform calls as the radar uses them (not rebuilt here): no GL is touched.
package unnamed;

public final class GlTransforms {
    private GlTransforms() {
    }

    public static void translate(Object[] args) {
    }

    public static void rotate(Object[] args) {
    }

    public static void color(Object[] args) {
    }
}
