// Stand-in for LWJGL 2's EXTFramebufferObject (no GL context or natives here): the renderbuffer members the code calls; each new renderbuffer gets a fresh id.
package org.lwjgl.opengl;

public final class EXTFramebufferObject {
    private static int lastRenderbuffer;

    private EXTFramebufferObject() {
    }

    public static int glGenRenderbuffersEXT() {
        // Counts up from 1 here; real GL lets the driver pick ids.
        return ++lastRenderbuffer;
    }

    public static void glDeleteRenderbuffersEXT(int renderbuffer) {
    }

    public static void glBindRenderbufferEXT(int target, int renderbuffer) {
    }

    public static void glRenderbufferStorageEXT(int target, int internalformat, int width, int height) {
    }

    public static void glFramebufferRenderbufferEXT(int target, int attachment, int renderbuffertarget, int renderbuffer) {
    }
}
