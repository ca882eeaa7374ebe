// Stand-in for the game's server-side play connection of one player (not rebuilt here): keeps the packets
// sent to the player and those it handled.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParticleListener implements Visitor {
    public final List<DataHandler> sent = new ArrayList<>();
    public final List<DataHandler> received = new ArrayList<>();

    public void sendPacket(Object[] args) {
        this.sent.add((DataHandler) args[0]);
    }

    public void onParticle(Object[] args) {
        this.sendPacket(args);
    }

    @Override
    public void handle(Object... args) {
        this.received.add((DataHandler) args[0]);
    }
}
