package unnamed;

/**
 * Posted by the game before (PRE) and after (POST) the player's update on each tick.
 */
public final class UpdateEvent {
    private final EventPhase phase;

    public UpdateEvent(EventPhase phase) {
        this.phase = phase;
    }

    public EventPhase getPhase(Object[] args) {
        return this.phase;
    }

    /**
     * The phase whose modules are updated: ModuleManager runs Module.onUpdate where the module's trigger is the same.
     */
    public EventPhase getTrigger(Object[] args) {
        // Same as the phase: a PRE event runs the enabled modules, because Module's trigger is PRE
        // only while it is enabled.
        return this.phase;
    }
}
