package unnamed;

import best.azura.eventbus.events.CancellableEvent;

/**
 * Posted for each chat line the player sends; a cancelled line is not sent.
 */
public final class ChatEvent extends CancellableEvent {
    private final String message;

    public ChatEvent(String message) {
        // The text is fixed once the event is made; handlers can cancel it but not change it.
        this.message = message;
    }

    public String getMessage(Object[] args) {
        return this.message;
    }
}
