package unnamed;

import best.azura.eventbus.events.CancellableEvent;

/**
 * Posted for each packet the game receives; a cancelled packet is not handled.
 */
public final class PacketEvent extends CancellableEvent {
    private final DataHandler packet;

    public PacketEvent(DataHandler packet) {
        this.packet = packet;
    }

    /**
     * The received packet; cancelling the event, not changing this, stops it being handled.
     */
    public DataHandler getPacket(Object[] args) {
        return this.packet;
    }
}
