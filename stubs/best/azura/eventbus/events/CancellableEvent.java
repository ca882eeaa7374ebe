// Stand-in for the azura event bus (not served): an event that a listener may cancel.
package best.azura.eventbus.events;

public class CancellableEvent {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
