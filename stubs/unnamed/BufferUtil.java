// Stand-in for the game's direct-buffer allocator (not rebuilt here): hands out native-order direct buffers.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BufferUtil {
    private BufferUtil() {
    }

    public static FloatBuffer createFloatBuffer(Object[] args) {
        return ByteBuffer.allocateDirect((Integer) args[0] * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
