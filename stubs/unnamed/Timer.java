// Stand-in for a static counter of the game's (not rebuilt here): a plain default.
package unnamed;

public final class Timer {
    private Timer() {
    }

    public static int v() {
        return 0;
    }

    public static int getTicks() {
        return 0;
    }

    private static int count;

    public static int getCount() {
        return count;
    }

    public static void setCount(int value) {
        count = value;
    }
}
