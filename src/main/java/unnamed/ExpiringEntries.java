package unnamed;

import best.azura.eventbus.core.EventBus;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExpiringEntries {
    public CopyOnWriteArrayList entries = new CopyOnWriteArrayList();

    @EventHandler
    public final Listener<FrameEvent> frameListener = event -> this.onEvent((FrameEvent) event);

    /**
     * Initializes ExpiringEntries and registers it on the event bus.
     * @param eventBus The event bus for registration.
     */
    public ExpiringEntries(final EventBus eventBus) {
        eventBus.register(this);
    }

    /**
     * Removes Toast entries whose start time plus duration has passed
     * the current system time and renders the remaining ones, counting
     * only entries that are not disabled for their position.
     */
    public void pruneExpired(final Object[] array) {
        final String[] names = ToastType.names();
        int n = 0;
        final String[] array2 = names;
        final Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            final Toast ToastA = ((Toast) iterator.next());
            if (ToastA.getStartTime(new Object[0]) + ToastA.getDuration(new Object[0]) < System.currentTimeMillis()) {
                this.entries.remove(ToastA);
            }
            else {
                final Object[] array3 = new Object[2];
                array3[0] = n;
                array3[1] = new GuiScale(GameSession.getInstance(new Object[0]));
                ToastA.render(array3);
                if (!ToastA.isDisabled(new Object[0])) {
                    ++n;
                }
            }
        }
    }

    /**
     * Adds a new Toast entry to the internal tracking list.
     * Expects a Toast instance as the first element of the input array.
     */
    public void addEntry(final Object[] array) {
        final Toast newEntry = ((Toast)array[0]);
        this.entries.add(newEntry);
    }

    /**
     * Handles the FrameEvent by invoking the pruneExpired method.
     */
    private void onEvent(final FrameEvent ar) {
        this.pruneExpired(new Object[0]);
    }
}
