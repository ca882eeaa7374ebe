// Stand-in for ViaVersion's connection manager (not served): keeps the connected clients by their UUID.
package com.viaversion.viaversion.api.connection;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionManager {
    private final Map<UUID, UserConnection> clients = new ConcurrentHashMap<>();

    public void onLoginSuccess(UserConnection connection) {
        this.clients.put(connection.getProtocolInfo().getUuid(), connection);
    }

    public UserConnection getConnectedClient(UUID uuid) {
        return this.clients.get(uuid);
    }

    public Collection<UserConnection> getConnectedClients() {
        return this.clients.values();
    }
}
