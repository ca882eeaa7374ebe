// Stand-in for the game's server player list (not rebuilt here): its players; a packet for all goes to each
// player's connection, packets for players near a point are only kept.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Queue {
    public final List<Connection> connections = new ArrayList<>();
    public final List<Object[]> nearby = new ArrayList<>();

    public List<Connection> getConnections(Object[] args) {
        return this.connections;
    }

    public void sendToAll(Object[] args) {
        for (Connection connection : this.connections) {
            connection.netHandler.sendPacket(args);
        }
    }

    public void enqueueSmoke(Object[] args) {
        this.sendToAll(args);
    }

    public void enqueueLabel(Object[] args) {
        this.nearby.add(args);
    }

    public void enqueueParticles(Object[] args) {
        this.nearby.add(args);
    }

    public static void current() {
    }

    public static void check() {
    }
}
