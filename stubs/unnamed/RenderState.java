// Stand-in for the game's GL state helper as the radar uses it (not rebuilt here): no GL is touched.
package unnamed;

public final class RenderState {
    private static int[] state;

    private RenderState() {
    }

    public static int[] snapshot() {
        return state;
    }

    public static int getColor(Object[] args) {
        return 0;
    }

    public static void setColor(Object[] args) {
    }

    public static void disableLighting(Object[] args) {
    }

    public static void enableLighting(Object[] args) {
    }

    public static void enableBlend(Object[] args) {
    }

    public static void disableBlend(Object[] args) {
    }

    public static void blendFunc(Object[] args) {
    }
}
