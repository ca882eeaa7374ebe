// Stand-in for a static counter of the game's (not rebuilt here).
package unnamed;

public final class Counter {
    private static int value;

    private Counter() {
    }

    public static int current() {
        return value;
    }
}
