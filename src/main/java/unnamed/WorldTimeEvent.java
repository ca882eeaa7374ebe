package unnamed;

/**
 * Posted when the game reads the world time to draw the sky; a listener may set another time.
 */
public final class WorldTimeEvent {
    private long time;

    public WorldTimeEvent(long time) {
        this.time = time;
    }

    public long getTime(Object[] args) {
        return this.time;
    }

    public void setTime(Object[] args) {
        // args[0] must be a Long; an Integer throws a ClassCastException.
        this.time = (Long) args[0];
    }
}
