// Stand-in for ViaVersion's exception that cancels a packet in a codec (not served).
package com.viaversion.viaversion.exception;

public class CancelCodecException extends RuntimeException {
    public CancelCodecException(Throwable cause) {
        super(cause);
    }
}
