// Stand-in for a static counter of the game's (not rebuilt here).
package unnamed;

public final class Counters {
    private static int count;

    private Counters() {
    }

    public static int getState() {
        return count;
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int value) {
        count = value;
    }
}
