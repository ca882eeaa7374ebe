// Stand-in for ViaVersion's exception that cancels an incoming packet (not served).
package com.viaversion.viaversion.exception;

public class CancelDecoderException extends CancelCodecException {
    public CancelDecoderException(Throwable cause) {
        super(cause);
    }

    public static CancelDecoderException generate(Throwable cause) {
        return new CancelDecoderException(cause);
    }
}
