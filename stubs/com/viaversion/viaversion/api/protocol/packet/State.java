// Stand-in for ViaVersion's connection state enum (not served).
package com.viaversion.viaversion.api.protocol.packet;

public enum State {
    HANDSHAKE,
    STATUS,
    LOGIN,
    PLAY
}
