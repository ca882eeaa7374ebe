// Stand-in for the game's play connection (not rebuilt here): keeps the packets sent through it and those
// it handled.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClientConnection implements PacketHandler, PacketListener, FlagHandler, RecordHandler, EntryHandler, DataOutput {
    public final List<DataHandler> sent = new ArrayList<>();
    public final List<DataHandler> received = new ArrayList<>();

    public void sendPacket(Object[] args) {
        this.sent.add((DataHandler) args[0]);
    }

    @Override
    public void process(Object[] args) {
        this.received.add((DataHandler) args[0]);
    }

    @Override
    public void handle(Object... args) {
        this.process(args);
    }

    @Override
    public void handleAck(Object... args) {
        this.process(args);
    }

    @Override
    public void handleParticles(Object... args) {
        this.process(args);
    }

    @Override
    public void handleTimestamp(Object... args) {
        this.process(args);
    }

    @Override
    public void handleFlagState(Object[] args) {
        this.process(args);
    }

    @Override
    public void handleSaveRecord(Object... args) {
        this.process(args);
    }

    // An entity status of 21 starts the guardian's attack sound, the tree's GuardianAttackEffect.
    public void handleEntityStatus(Object[] args) {
        if ((Byte) args[1] == 21) {
            GameSession.getInstance(new Object[0]).soundPlayer.playSound(new Object[]{new GuardianAttackEffect((BirdEntity) args[0])});
        }
    }

    // A collected item flies to its collector: the tree's InterpolatingMover, added to the world renderer's particles.
    public void handleCollectItem(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        game.renderGlobal.particles.add(new InterpolatingMover(game.world, (Entity3) args[0], (Entity3) args[1], 0.5F));
    }
}
