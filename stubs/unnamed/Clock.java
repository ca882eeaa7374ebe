// Stand-in for the game's frame clock (not rebuilt here): keeps the tick it is set to.
package unnamed;

public final class Clock {
    private static int tick;

    private Clock() {
    }

    public static int now() {
        return tick;
    }

    public static int currentTick() {
        return tick;
    }

    public static void tick(int value) {
        tick = value;
    }
}
