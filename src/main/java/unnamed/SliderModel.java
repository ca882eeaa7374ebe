package unnamed;

/**
 * An eased value in [0, 1] that moves toward a target each time it is animated.
 */
public final class SliderModel {
    private double value;

    /**
     * Moves the value toward target by speed/10 of the remaining distance (snapping when within 0.001).
     */
    public void animate(Object[] args) {
        final double target = (Double) args[0];
        final double speed = (Double) args[1];
        // Speed 5 halves the gap on each call (0 to 0.5 to 0.75 toward 1); a speed of 10 or more
        // jumps straight to the target, and 0 never moves.
        this.value += (target - this.value) * Math.min(1.0, speed / 10.0);
        if (Math.abs(target - this.value) < 0.001) {
            this.value = target;
        }
    }

    public double getValue(Object[] args) {
        return this.value;
    }
}
