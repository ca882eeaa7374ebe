/*
 * Turns time elapsed since start into a percent. update takes a duration in milliseconds as total
 * divided by capacity, caps the percent at 100, and optionally inverts it. It stores both that
 * percent and the percent scaled onto total. Before start is called, startTime is 0, and
 * isComplete reports true in non-inverted mode.
 */
package unnamed;

public final class ProgressTracker {
    private long startTime = 0L;
    private double displayProgress;
    private double percent;
    private int total;
    private boolean inverted;
    private double capacity;

    public void start(Object[] objectArray) {
        this.startTime = System.currentTimeMillis();
    }

    public void update(Object[] objectArray) {
        ToggleState[] stateArray = StateStore.getStates();
        // For example, total 200 and capacity 0.5 give 400 ms. At 200 ms after start the percent
        // is 50, and displayProgress is 200 / 100 * 50 = 100.
        double d = this.total / this.capacity;
        long l = this.startTime;
        double d2 = ProgressTracker.computePercent(new Object[]{d, l});
        ToggleState[] stateArray2 = stateArray;
        if (this.inverted) {
            // Inverted mode counts down from 100 to 0, and isComplete checks for 0 instead of 100.
            d2 = 100.0 - d2;
        }
        double d3 = this.total;
        this.displayProgress = ProgressTracker.scaleToRange(new Object[]{d2, d3});
        this.percent = d2;
        ToggleState.setEnabled(!ToggleState.isEnabled());
    }

    public static double computePercent(Object[] objectArray) {
        double d = (Double)objectArray[0];
        long l = (Long)objectArray[1];
        double d2 = System.currentTimeMillis() - l;
        ToggleState[] stateArray = StateStore.getStates();
        double d3 = d2 / d * 100.0;
        ToggleState[] stateArray2 = stateArray;
        // If start was never called, the elapsed time is measured from the epoch, so the percent
        // sits at the 100 cap.
        d3 = d3 <= 100.0 ? d3 : 100.0;
        if (ToggleState.isActive()) {
            StateStore.setStates(new ToggleState[2]);
        }
        return d3;
    }

    public boolean isComplete(Object[] objectArray) {
        // By operator precedence, the startTime == 0 check applies only to the non-inverted
        // branch.
        return this.inverted ? this.getPercent(new Object[0]) == 0.0 : this.getPercent(new Object[0]) == 100.0 || this.startTime == 0L;
    }

    public static double scaleToRange(Object[] objectArray) {
        double d = (Double)objectArray[0];
        double d2 = (Double)objectArray[1];
        return d2 / 100.0 * d;
    }

    public double getDisplayProgress(Object[] objectArray) {
        return this.displayProgress;
    }

    public double getCapacity(Object[] objectArray) {
        return this.capacity;
    }

    public int getTotal(Object[] objectArray) {
        return this.total;
    }

    public void setCapacity(Object[] objectArray) {
        this.capacity = (Double)objectArray[0];
    }

    public void setTotal(Object[] objectArray) {
        this.total = (Integer)objectArray[0];
    }

    public double getPercent(Object[] objectArray) {
        return this.percent;
    }

    public void setInverted(Object[] objectArray) {
        this.inverted = (Boolean)objectArray[0];
    }

    public boolean isInverted(Object[] objectArray) {
        return this.inverted;
    }
}
