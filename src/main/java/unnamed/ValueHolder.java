package unnamed;

import best.azura.eventbus.events.CancellableEvent;

/**
 * Posted for each packet the game is about to send; a cancelled packet is not sent.
 */
public final class ValueHolder extends CancellableEvent {
    private final DataHandler packet;

    public ValueHolder(DataHandler packet) {
        this.packet = packet;
    }

    /**
     * The outgoing packet; cancelling the event, not changing this, stops it being sent.
     */
    public DataHandler getValue(Object[] args) {
        return this.packet;
    }
}
