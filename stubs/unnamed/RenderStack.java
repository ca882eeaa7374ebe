// Stand-in for the game's GL matrix stack calls as the toasts use them (not rebuilt here): no GL is touched.
package unnamed;

public final class RenderStack {
    private RenderStack() {
    }

    public static void pushMatrix(Object[] args) {
    }

    public static void popMatrix(Object[] args) {
    }

    public static void translate(Object[] args) {
    }
}
