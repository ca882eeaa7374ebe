// Stand-in for LWJGL 2's GL20 (no GL context or natives here): the vertex attribute members the code calls, which draw nothing.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;

public final class GL20 {
    private GL20() {
    }

    public static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, ByteBuffer buffer) {
    }

    public static void glEnableVertexAttribArray(int index) {
    }

    public static void glDisableVertexAttribArray(int index) {
    }
}
