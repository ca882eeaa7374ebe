// Stand-in for the game's server-side play connection of one player (not rebuilt here): keeps the packets
// sent to the player and those it handled, the cases its action switch picks (stop sleeping wakes the player), and a failed
// send's packet class.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParticleListener implements Visitor {
    public final List<DataHandler> sent = new ArrayList<>();
    public final List<DataHandler> received = new ArrayList<>();

    /**
     * Only records the packet; the game's connection sends it on to the player's client.
     */
    public void sendPacket(Object[] args) {
        this.sent.add((DataHandler) args[0]);
    }

    public void onParticle(Object[] args) {
        this.sendPacket(args);
    }

    @Override
    public void handle(Object... args) {
        this.received.add((DataHandler) args[0]);
        if (args[0] instanceof EntityActionPacket) {
            this.actionCases.add(PacketIdTables.statusMap[((EntityActionPacket) args[0]).action.ordinal()]);
            // Case 3, stop sleeping: the player wakes.
            if (this.actionCases.get(this.actionCases.size() - 1) == 3) {
                ((RenderContext2) ((EntityActionPacket) args[0]).player).sleeping = false;
            }
        }
    }

    // The case the game's handler switches to for each player action, read from the tree's switch table.
    public final List<Integer> actionCases = new ArrayList<>();

    // A send that fails is reported with the packet's class, from the tree's crash-report detail.
    public String describePacket(Object[] args) throws Exception {
        return (String) new PacketNameCallable(this, (DataHandler) args[0]).call();
    }
}
