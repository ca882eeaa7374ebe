// Stand-in for the game's GL capability statics (not rebuilt here): no framebuffers here.
package unnamed;

public final class Camera {
    private Camera() {
    }

    public static boolean isCameraActive(Object[] args) {
        return false;
    }

    public static int lightmapTexUnit;
    public static int defaultTexUnit;

    // The array-buffer target; binding a buffer and choosing the client texture unit touch no GL here.
    public static int xOffset;

    public static void translate(Object[] args) {
    }

    public static void setOffset(Object[] args) {
    }
}
