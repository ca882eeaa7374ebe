// Stand-in for ViaRewind's platform interface (not served): init registers the 1.7 protocols with Via (they translate nothing here).
package de.gerrygames.viarewind.api;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.protocol.ProtocolManager;
import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.util.logging.Logger;

public interface ViaRewindPlatform {
    default void init(ViaRewindConfigImpl config) {
        final ProtocolManager protocolManager = Via.getManager().getProtocolManager();
        protocolManager.registerProtocol(ProtocolVersion.v1_8, ProtocolVersion.v1_7_6);
        protocolManager.registerProtocol(ProtocolVersion.v1_7_6, ProtocolVersion.v1_7_1);
    }

    Logger getLogger();
}
