package unnamed;

/**
 * Posted by the game before (PRE) and after (POST) the player's movement is sent on each tick.
 */
public final class MotionEvent {
    private final EventPhase phase;

    public MotionEvent(EventPhase phase) {
        this.phase = phase;
    }

    /**
     * Fixed when the event is made; listeners can read the phase but not change it.
     */
    public EventPhase getPhase(Object[] args) {
        return this.phase;
    }
}
