package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A client feature that the player turns on and off. Its name, description and category come from
 * its @ModuleInfo; while it is enabled it is registered on the client's event bus, so its
 * @EventHandler listeners receive events. Each toggle is posted as a ModuleEvent.
 */
public abstract class Module implements ModuleHolderAPI.Entry {
    private final String name;
    private final String description;
    private final ModuleCategory category;
    private final List<Setting> settings = new ArrayList<>();
    private String suffix;
    private boolean enabled;

    protected Module() {
        // Every subclass needs @ModuleInfo; without it info is null and the constructor throws.
        final ModuleInfo info = this.getClass().getAnnotation(ModuleInfo.class);
        this.name = info.name();
        this.description = info.description();
        this.category = info.category();
    }

    protected void onEnable(Object[] args) {
    }

    protected void onDisable(Object[] args) {
    }

    /**
     * Runs on each UpdateEvent whose trigger is this module's.
     */
    public void onUpdate(Object[] args) {
    }

    /**
     * The update phase this module runs at while it is enabled; a disabled module has none.
     */
    public EventPhase getTrigger(Object[] args) {
        // PRE matches the PRE UpdateEvent, so only enabled modules get onUpdate; a disabled one
        // matches no phase.
        return this.enabled ? EventPhase.PRE : null;
    }

    public boolean isEnabled(Object[] args) {
        return this.enabled;
    }

    public void setEnabled(Object[] args) {
        // args[0] must be a Boolean. Asking for the current state again does nothing and posts no
        // event.
        final boolean enabled = (Boolean) args[0];
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        // Registering comes before onEnable and unregistering before onDisable, so while onEnable
        // runs the module is already on the bus and while onDisable runs it no longer is.
        if (enabled) {
            ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).register(this);
            this.onEnable(new Object[0]);
        } else {
            ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).unregister(this);
            this.onDisable(new Object[0]);
        }
        // Posted last, after the bus change and the hook; Notifications turns it into a toast.
        ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).call(new ModuleEvent(this.name, this.category, this.description, enabled));
    }

    public void toggle(Object[] args) {
        this.setEnabled(new Object[]{!this.enabled});
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void toggle() {
        this.toggle(new Object[0]);
    }

    public void addSettings(Object[] args) {
        // args[0] must be a Setting[]; settings are appended in order, and duplicates are kept.
        this.settings.addAll(Arrays.asList((Setting[]) args[0]));
    }

    public List<Setting> getSettings() {
        // The live list, not a copy; getOptions returns the same one.
        return this.settings;
    }

    public List<Setting> getOptions(Object[] args) {
        return this.settings;
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public Module getCategoryHolder(Object[] args) {
        return this;
    }

    public ModuleCategory getCategory() {
        return this.category;
    }

    public void setSuffix(Object[] args) {
        this.suffix = (String) args[0];
    }

    public String getTitle(Object[] args) {
        return this.name;
    }

    public String getSubtitle(Object[] args) {
        return this.description;
    }

    public String getLabel(Object[] args) {
        // Null until setSuffix is called.
        return this.suffix;
    }

    public boolean isVisible(Object[] args) {
        return this.enabled;
    }

    public int getCount(Object[] args) {
        return this.settings.size();
    }
}
