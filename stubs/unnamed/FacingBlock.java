// Stand-in for the game's dispenser block statics (not rebuilt here): the behaviour registry, the facing of a block source's index and the point items leave from.
package unnamed;

public class FacingBlock {
    public static final DispenserRegistry tickChooser = new DispenserRegistry();

    public static Direction directionFromIndex(Object[] args) {
        return Direction.values()[((Integer) args[0] & 7) % 6];
    }

    public static Vec3 computeCenterPosition(Object[] args) {
        final BlockContext source = (BlockContext) args[0];
        return new Vec3(source.getX(new Object[0]), source.getY(new Object[0]), source.getZ(new Object[0]));
    }
}
