// Stand-in for a static helper of the game's (not rebuilt here).
package unnamed;

public final class Guard {
    private Guard() {
    }

    public static int[] check() {
        return null;
    }
}
