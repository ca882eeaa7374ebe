package unnamed;

/**
 * Where toasts are sent to be shown: each one goes to the on-screen list that draws and expires them.
 */
public final class Notifications {
    private final ExpiringEntries entries;

    public Notifications(ExpiringEntries entries) {
        this.entries = entries;
    }

    public void process(Object[] args) {
        this.entries.addEntry(new Object[]{(Toast) args[0]});
    }

    public ExpiringEntries getEntries(Object[] args) {
        return this.entries;
    }
}
