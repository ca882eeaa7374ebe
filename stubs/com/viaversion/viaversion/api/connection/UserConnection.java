// Stand-in for ViaVersion's user connection (not served): its channel and protocol info; refuses packets once disconnected and passes the bytes through unchanged (no translation).
package com.viaversion.viaversion.api.connection;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;

import java.util.function.Function;

public class UserConnection {
    private final Channel channel;
    private final ProtocolInfo protocolInfo = new ProtocolInfo();
    private boolean pendingDisconnect;

    public UserConnection(Channel channel, boolean clientSide) {
        this.channel = channel;
    }

    public ProtocolInfo getProtocolInfo() {
        return this.protocolInfo;
    }

    public void disconnect(String reason) {
        this.pendingDisconnect = true;
    }

    public boolean checkIncomingPacket() {
        return !this.pendingDisconnect;
    }

    public boolean shouldTransformPacket() {
        return this.protocolInfo.getProtocolVersion() != this.protocolInfo.getServerProtocolVersion();
    }

    /**
     * Empty, unlike ViaVersion, which translates the packet between protocol versions.
     */
    public void transformIncoming(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception {
    }

    public void sendRawPacket(ByteBuf packet) {
        this.channel.writeAndFlush(packet);
    }
}
