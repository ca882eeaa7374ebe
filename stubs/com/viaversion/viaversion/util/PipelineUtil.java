// Stand-in for ViaVersion's pipeline helper (not served): whether an exception has a cause of a type.
package com.viaversion.viaversion.util;

public final class PipelineUtil {
    private PipelineUtil() {
    }

    public static boolean containsCause(Throwable t, Class<?> type) {
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (type.isInstance(cause)) return true;
        }
        return false;
    }
}
