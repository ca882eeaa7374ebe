// Stand-in for the game's random position finder for mobs (not rebuilt here): a random place within the ranges around
// the mob, at its own height (the game weighs ten such by their ground), or such a place away from a point; the one
// towards a point finds nothing here.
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

    // A random place as findBest picks, on the mob's side away from the given point.
    public static Vec3 seedFrom(Object[] args) {
        final Mob mob = (Mob) args[0];
        final Vec3 from = (Vec3) args[3];
        final Vec3 place = findBest(args);
        final double x = place.x - Math.floor(mob.posX);
        final double z = place.z - Math.floor(mob.posZ);
        final double side = x * (mob.posX - from.x) + z * (mob.posZ - from.z) < 0.0D ? -1.0D : 1.0D;
        return new Vec3(Math.floor(mob.posX) + side * x, place.y, Math.floor(mob.posZ) + side * z);
    }
}
