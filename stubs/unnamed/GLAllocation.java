// Stand-in for the game's direct-buffer allocator (not rebuilt here): plain direct buffers of the size asked.
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;

public final class GLAllocation {
    private GLAllocation() {
    }

    public static IntBuffer createDirectIntBuffer(Object[] args) {
        return BufferUtils.createIntBuffer((Integer) args[0]);
    }

    public static FloatBuffer createDirectFloatBuffer(Object[] args) {
        return BufferUtils.createFloatBuffer((Integer) args[0]);
    }
}
