// Stand-in for LWJGL 2's GL11 (no GL context or natives here): the members the code calls; calls draw nothing, and the viewport read back is the game's window.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import unnamed.GameSession;

/**
 * Needs no current OpenGL context, whereas LWJGL's GL11 methods throw when the calling thread has
 * none.
 */
public final class GL11 {
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_FRONT_AND_BACK = 1032;
    public static final int GL_LIGHT_MODEL_AMBIENT = 2899;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_AMBIENT = 4608;
    public static final int GL_DIFFUSE = 4609;
    public static final int GL_SPECULAR = 4610;
    public static final int GL_POSITION = 4611;
    public static final int GL_AMBIENT_AND_DIFFUSE = 5634;
    public static final int GL_LIGHT0 = 16384;
    public static final int GL_LIGHT1 = 16385;
    private static final int GL_VIEWPORT = 2978;

    private GL11() {
    }

    /**
     * The viewport is the game's whole window (x, y, width, height), written from the buffer's position on.
     */
    public static void glGetInteger(int pname, IntBuffer params) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        // Any other pname, or no game session, leaves params untouched, whereas LWJGL has the
        // driver fill it.
        if (pname == GL_VIEWPORT && game != null) {
            params.put(params.position(), 0).put(params.position() + 1, 0)
                    .put(params.position() + 2, game.displayWidth).put(params.position() + 3, game.displayHeight);
        }
    }

    /**
     * Like every other empty method here, this keeps no state, so pushes need no matching pops and
     * nothing set can be queried back.
     */
    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glClear(int mask) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glStencilFunc(int func, int ref, int mask) {
    }

    public static void glStencilOp(int fail, int zfail, int zpass) {
    }

    public static void glTexParameterf(int target, int pname, float param) {
    }

    public static void glNormal3f(float nx, float ny, float nz) {
    }

    public static void glLight(int light, int pname, FloatBuffer params) {
    }

    public static void glLightModel(int pname, FloatBuffer params) {
    }

    public static void glNewList(int list, int mode) {
    }

    public static void glEndList() {
    }

    public static void glCallList(int list) {
    }

    public static void glEnableClientState(int cap) {
    }

    public static void glDisableClientState(int cap) {
    }

    public static void glVertexPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glVertexPointer(int size, int type, int stride, long offset) {
    }

    public static void glColorPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glColorPointer(int size, int type, int stride, long offset) {
    }

    public static void glTexCoordPointer(int size, int type, int stride, ByteBuffer pointer) {
    }

    public static void glTexCoordPointer(int size, int type, int stride, long offset) {
    }

    public static void glNormalPointer(int type, int stride, ByteBuffer pointer) {
    }

    public static void glDrawArrays(int mode, int first, int count) {
    }
}
