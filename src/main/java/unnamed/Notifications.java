package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

/**
 * Where toasts are sent to be shown: each one goes to the on-screen list that draws and expires them.
 * Each module toggle raises one, of the module's name and description.
 */
public final class Notifications {
    private final ExpiringEntries entries;

    /**
     * Receives events only while this object is registered on the event bus; enabling gives
     * SUCCESS, disabling gives WARNING, each with a duration of 2000.0.
     */
    @EventHandler
    private final Listener<ModuleEvent> toggleListener = event -> new Toast(event.getName(), event.getDescription(), 2000.0,
            event.isEnabled() ? ToastType.SUCCESS : ToastType.WARNING).notifyListeners(new Object[0]);

    public Notifications(ExpiringEntries entries) {
        this.entries = entries;
    }

    public void process(Object[] args) {
        // args[0] must be a Toast, or the cast throws.
        this.entries.addEntry(new Object[]{(Toast) args[0]});
    }

    public ExpiringEntries getEntries(Object[] args) {
        return this.entries;
    }
}
