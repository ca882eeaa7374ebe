// Stand-in for ViaVersion's per-connection protocol info (not served): keeps what is set (the connection's state follows the game's).
package com.viaversion.viaversion.api.connection;

import com.viaversion.viaversion.api.protocol.packet.State;

import java.util.UUID;

/**
 * Concrete here with plain fields; in ViaVersion, ProtocolInfo is an interface.
 */
public class ProtocolInfo {
    private UUID uuid;
    private String username;
    private State state = State.HANDSHAKE;
    private int protocolVersion = -1;
    private int serverProtocolVersion = -1;

    public UUID getUuid() {
        return this.uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public State getState() {
        return this.state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getServerProtocolVersion() {
        return this.serverProtocolVersion;
    }

    public void setServerProtocolVersion(int serverProtocolVersion) {
        this.serverProtocolVersion = serverProtocolVersion;
    }
}
