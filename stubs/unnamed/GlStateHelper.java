// Stand-in for the game's GL state wrapper (not rebuilt here): no GL context exists, so it draws nothing.
package unnamed;

public final class GlStateHelper {
    private GlStateHelper() {
    }

    public static void color(Object[] args) {
    }
}
