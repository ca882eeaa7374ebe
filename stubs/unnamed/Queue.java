// Stand-in for the game's server player list (not rebuilt here): its players; a packet for all goes to each
// player's connection, one for players near a point to each player of that dimension within the radius (kept too).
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

    // (x, y, z, radius, dimension, packet)
    public void enqueueLabel(Object[] args) {
        this.nearby.add(args);
        this.sendNear(null, args[0], args[1], args[2], args[3], args[4], args[5]);
    }

    // (player left out, x, y, z, radius, dimension, packet)
    public void enqueueParticles(Object[] args) {
        this.nearby.add(args);
        this.sendNear(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
    }

    private void sendNear(Object except, Object x, Object y, Object z, Object radius, Object dimension, Object packet) {
        final double range = ((Number) radius).doubleValue();
        for (Connection connection : this.connections) {
            final double dx = ((Number) x).doubleValue() - connection.posX;
            final double dy = ((Number) y).doubleValue() - connection.posY;
            final double dz = ((Number) z).doubleValue() - connection.posZ;
            if (connection != except && connection.packetFactory.ids.id == (Integer) dimension && dx * dx + dy * dy + dz * dz < range * range) {
                connection.netHandler.sendPacket(new Object[]{packet});
            }
        }
    }

    public static void current() {
    }

    public static void check() {
    }
}
