// Stand-in for the game's shader texture upload helpers (not rebuilt here): nothing is uploaded (no GL).
package unnamed;

public final class Renderer {
    private Renderer() {
    }

    public static void draw(Object[] args) {
    }

    public static void allocateTexture(Object[] args) {
    }

    public static void uploadTexture(Object[] args) {
    }
}
