// Stand-in for the game's random position finder for mobs (not rebuilt here): a random place within the ranges around
// the mob, at its own height (the game weighs ten such by their ground); the others find nothing here.
package unnamed;

public final class BestPositionFinder {
    private BestPositionFinder() {
    }

    public static Vec3 findBest(Object[] args) {
        final Mob mob = (Mob) args[0];
        final int range = (Integer) args[1];
        final java.util.Random random = mob.getRandom(new Object[0]);
        return new Vec3(Math.floor(mob.posX) + random.nextInt(2 * range + 1) - range, Math.floor(mob.posY), Math.floor(mob.posZ) + random.nextInt(2 * range + 1) - range);
    }

    public static Vec3 findBestFrom(Object[] args) {
        return null;
    }

    public static Vec3 seedFrom(Object[] args) {
        return null;
    }
}
