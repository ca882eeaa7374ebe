// Stand-in for the game's random position finder for mobs (finds nothing here) (not rebuilt here).
package unnamed;

public final class BestPositionFinder {
    private BestPositionFinder() {
    }

    public static Vec3 findBest(Object[] args) {
        return null;
    }

    public static Vec3 findBestFrom(Object[] args) {
        return null;
    }

    public static Vec3 seedFrom(Object[] args) {
        return null;
    }
}
