// Stand-in for the game's GL query wrapper (not rebuilt here): no GL context, so the buffers are left as they are.
package unnamed;

public final class GlState {
    private GlState() {
    }

    public static void getFloat(Object[] args) {
    }
}
