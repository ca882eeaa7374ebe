// Stand-in for the game's textured-rectangle drawing (not rebuilt here): no GL is touched.
package unnamed;

public final class TextureDrawer {
    private TextureDrawer() {
    }

    public static void drawTexture(Object[] args) {
    }
}
