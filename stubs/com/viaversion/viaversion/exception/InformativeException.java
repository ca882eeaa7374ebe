// Stand-in for ViaVersion's exception carrying packet details (not served).
package com.viaversion.viaversion.exception;

public class InformativeException extends RuntimeException {
    public InformativeException(Throwable cause) {
        super(cause);
    }
}
