// Stand-in for ViaVersion's manager (not served): holds the platform, the protocol manager, the connections and the debug switch.
package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.connection.ConnectionManager;
import com.viaversion.viaversion.api.debug.DebugHandler;
import com.viaversion.viaversion.api.platform.ViaPlatform;
import com.viaversion.viaversion.api.protocol.ProtocolManager;

/**
 * Concrete here, building its own managers and debug handler; in ViaVersion, ViaManager is an
 * interface.
 */
public class ViaManager {
    private final ViaPlatform platform;
    private final ProtocolManager protocolManager = new ProtocolManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private final DebugHandler debugHandler = new DebugHandler();

    public ViaManager(ViaPlatform platform) {
        this.platform = platform;
    }

    public ViaPlatform getPlatform() {
        return this.platform;
    }

    public ProtocolManager getProtocolManager() {
        return this.protocolManager;
    }

    public ConnectionManager getConnectionManager() {
        return this.connectionManager;
    }

    public DebugHandler debugHandler() {
        return this.debugHandler;
    }
}
