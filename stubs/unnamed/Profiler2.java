// Stand-in for a static helper of the game's (not rebuilt here).
package unnamed;

public final class Profiler2 {
    private Profiler2() {
    }

    public static Entity3[] snapshot() {
        return null;
    }
}
