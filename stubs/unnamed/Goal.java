// Stand-in for the game's AI task base (not rebuilt here): the hooks a goal overrides and its mutex flags.
package unnamed;

public abstract class Goal {
    private static int state;
    private int flags;

    public abstract boolean canUse(Object[] args);

    public boolean canContinueToUse(Object[] args) {
        return this.canUse(new Object[0]);
    }

    public boolean isInterruptible(Object[] args) {
        return true;
    }

    public void start(Object[] args) {
    }

    public void stop(Object[] args) {
    }

    public void tick(Object[] args) {
    }

    public void setFlags(Object[] args) {
        this.flags = (Integer) args[0];
    }

    public void setMutexBits(Object[] args) {
        this.flags = (Integer) args[0];
    }

    public int getFlags(Object[] args) {
        return this.flags;
    }

    public static int getState() {
        return state;
    }

    public void setControlFlags(Object[] args) {
        this.flags = (Integer) args[0];
    }

    public void setMutexFlags(Object[] args) {
        this.flags = (Integer) args[0];
    }

    public static int currentState() {
        return state;
    }

    public static int currentTick() {
        return state;
    }

    public static int getGameTime() {
        return state;
    }

    public static int getTickCount() {
        return state;
    }

    public static int nextSeed() {
        return state;
    }

    public static int prepare() {
        return state;
    }

    public static int syncTick() {
        return state;
    }

    public static int flowFlag() {
        return state;
    }

    public static int warmUp() {
        return state;
    }

    public static int flowCheck() {
        return state;
    }
}
