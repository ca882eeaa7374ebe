// Stand-in for the game's GL state wrapper (not rebuilt here): no GL context exists, so it draws nothing.
package unnamed;

public final class GlStateHelper {
    private GlStateHelper() {
    }

    public static void color(Object[] args) {
    }

    public static void pushMatrix(Object[] args) {
    }

    public static void popMatrix(Object[] args) {
    }

    public static void translate(Object[] args) {
    }

    public static void scale(Object[] args) {
    }

    public static void enableBlend(Object[] args) {
    }

    public static void disableBlend(Object[] args) {
    }

    public static void disableAlpha(Object[] args) {
    }

    public static void blendFuncSeparate(Object[] args) {
    }

    public static void blendFunc(Object[] args) {
    }

    public static void disableLighting(Object[] args) {
    }

    public static void enableLighting(Object[] args) {
    }

    public static void depthMask(Object[] args) {
    }

    public static void rotate(Object[] args) {
    }

    public static void depthFunc(Object[] args) {
    }

    public static void enableAlpha(Object[] args) {
    }

    public static void alphaFunc(Object[] args) {
    }

    public static void enableTexture(Object[] args) {
    }

    public static void disableTexture(Object[] args) {
    }

    public static void enableCull(Object[] args) {
    }

    public static void disableCull(Object[] args) {
    }

    public static void shadeModel(Object[] args) {
    }
}
