// Stand-in for ViaVersion's API base (not served): a connected player's protocol version, raw packets sent to a player.
package com.viaversion.viaversion;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.connection.UserConnection;
import io.netty.buffer.ByteBuf;

import java.util.UUID;

public abstract class ViaAPIBase<T> {
    public int getPlayerVersion(UUID uuid) {
        final UserConnection connection = Via.getManager().getConnectionManager().getConnectedClient(uuid);
        return connection == null ? -1 : connection.getProtocolInfo().getProtocolVersion();
    }

    public void sendRawPacket(UUID uuid, ByteBuf packet) {
        final UserConnection connection = Via.getManager().getConnectionManager().getConnectedClient(uuid);
        if (connection == null) {
            throw new IllegalArgumentException("This player is not controlled by ViaVersion!");
        }
        connection.sendRawPacket(packet);
    }
}
