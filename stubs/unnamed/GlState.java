// Stand-in for the game's GL query wrapper (not rebuilt here): no GL context, so a matrix query answers the projection (2983) or model-view (2982) matrix the game's camera step last set; other buffers are left as they are.
package unnamed;

import java.nio.FloatBuffer;

public final class GlState {
    // Column-major, as GL gives them.
    public static final float[] projection = new float[16];
    public static final float[] modelview = new float[16];

    private GlState() {
    }

    public static void getFloat(Object[] args) {
        final int name = (Integer) args[0];
        if (name == 2983 || name == 2982) {
            ((FloatBuffer) args[1]).put(name == 2983 ? projection : modelview);
        }
    }
}
