// Stand-in for the game's GL state manager (not rebuilt here): each call is accepted; no GL is touched.
package unnamed;

public final class GlStateManager {
    private GlStateManager() {
    }

    public static void enableBlend(Object... args) {
    }

    public static void disableBlend(Object... args) {
    }

    public static void enableTexture(Object... args) {
    }

    public static void disableTexture(Object... args) {
    }

    public static void enableAlpha(Object... args) {
    }

    public static void disableAlpha(Object... args) {
    }

    public static void blendFuncSeparate(Object... args) {
    }

    public static void color(Object... args) {
    }

    public static void shadeModel(Object... args) {
    }

    public static void pushMatrix(Object... args) {
    }

    public static void popMatrix(Object... args) {
    }

    public static void scale(Object... args) {
    }

    public static void clear(Object... args) {
    }

    public static void colorMask(Object... args) {
    }

    public static void disableDepth(Object... args) {
    }

    public static void disableFog(Object... args) {
    }

    public static void disableLighting(Object... args) {
    }

    public static void disableRescaleNormal(Object... args) {
    }

    public static void disableTexture2D(Object... args) {
    }

    public static void enableAlphaTest(Object... args) {
    }

    public static void disableAlphaTest(Object... args) {
    }

    public static void alphaFunc(Object... args) {
    }

    public static void enableColorMaterial(Object... args) {
    }

    public static void enableDepth(Object... args) {
    }

    public static void enableLighting(Object... args) {
    }

    public static void enableRescaleNormal(Object... args) {
    }

    public static void enableTexture2D(Object... args) {
    }

    public static void loadIdentity(Object... args) {
    }

    public static void matrixMode(Object... args) {
    }

    public static void ortho(Object... args) {
    }

    public static void rotate(Object... args) {
    }

    public static void setActiveTexture(Object... args) {
    }

    public static void setColor(Object... args) {
    }

    public static void translate(Object... args) {
    }

    public static void disableLight(Object... args) {
    }

    public static void enableLight(Object... args) {
    }

    public static void disableColorMaterial(Object... args) {
    }

    public static void colorMaterial(Object... args) {
    }

    public static void callList(Object... args) {
    }

    /**
     * Leaves the buffer handed in as it was, whereas the game's getFloat fills it through a GL
     * query.
     */
    public static void getFloat(Object[] args) {
    }

    public static void pushState(Object[] args) {
    }

    public static void popState(Object[] args) {
    }

    public static void blendFunc(Object[] args) {
    }

    public static void depthMask(Object... args) {
    }

    public static void resetColor(Object... args) {
    }

    public static void finish(Object... args) {
    }

    public static void enableCull(Object... args) {
    }

    public static void disableCull(Object... args) {
    }

    public enum TexGen {
        S,
        T,
        R,
        Q
    }

    public static void texGenMode(Object... args) {
    }

    public static void texGenPlane(Object... args) {
    }

    public static void enableTexGen(Object... args) {
    }

    public static void disableTexGen(Object... args) {
    }

    public static void translate2d(Object... args) {
    }

    public static void cullFace(Object... args) {
    }

    public static void prepareItemRender(Object... args) {
    }

    public static void setupItemRender(Object... args) {
    }

    public static void finishItemRender(Object... args) {
    }
}
