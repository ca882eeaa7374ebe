// Stand-in for ViaVersion's protocol manager (not served): keeps the (client version, server version) pairs registered; translates nothing.
package com.viaversion.viaversion.api.protocol;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;

public class ProtocolManager {
    private final List<ProtocolVersion[]> protocols = new ArrayList<>();

    public void registerProtocol(ProtocolVersion clientVersion, ProtocolVersion serverVersion) {
        this.protocols.add(new ProtocolVersion[]{clientVersion, serverVersion});
    }

    public List<ProtocolVersion[]> getRegisteredProtocols() {
        return this.protocols;
    }
}
