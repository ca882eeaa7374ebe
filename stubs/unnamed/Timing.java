// Stand-in for a static helper of the game's (not rebuilt here).
package unnamed;

public final class Timing {
    private Timing() {
    }

    public static Entity3[] getEntities() {
        return null;
    }
}
