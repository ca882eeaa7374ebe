// Stand-in for the game's GL display-list allocator (not rebuilt here): hands out increasing list ids and direct float buffers; no GL is touched.
package unnamed;

public final class DisplayLists {
    private static int next = 1;

    private DisplayLists() {
    }

    // A direct float buffer of the given size.
    public static java.nio.FloatBuffer createFloatBuffer(Object[] args) {
        return java.nio.ByteBuffer.allocateDirect((Integer) args[0] * 4).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static synchronized int generate(Object[] args) {
        final int id = next;
        next += (Integer) args[0];
        return id;
    }
}
