// Stand-in for the game's GL state manager (not rebuilt here): each call is accepted; no GL is touched.
package unnamed;

public final class GlStateManager {
    private GlStateManager() {
    }

    public static void enableBlend(Object[] args) {
    }

    public static void disableBlend(Object[] args) {
    }

    public static void enableTexture(Object[] args) {
    }

    public static void disableTexture(Object[] args) {
    }

    public static void enableAlpha(Object[] args) {
    }

    public static void disableAlpha(Object[] args) {
    }

    public static void blendFuncSeparate(Object[] args) {
    }

    public static void color(Object[] args) {
    }

    public static void shadeModel(Object[] args) {
    }

    public static void pushMatrix(Object[] args) {
    }

    public static void popMatrix(Object[] args) {
    }

    public static void scale(Object[] args) {
    }
}
