// Stand-in for the game's face corner table (not rebuilt here): for each face, the bounds entries its four corners take.
package unnamed;

public enum CornerTable {
    DOWN(corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z),
            corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z)),
    UP(corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z),
            corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z)),
    NORTH(corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z),
            corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z)),
    SOUTH(corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z),
            corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z)),
    WEST(corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z),
            corner(BoundsIndex.MIN_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MIN_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z)),
    EAST(corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MAX_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MAX_Z),
            corner(BoundsIndex.MAX_X, BoundsIndex.MIN_Y, BoundsIndex.MIN_Z), corner(BoundsIndex.MAX_X, BoundsIndex.MAX_Y, BoundsIndex.MIN_Z));

    private final CornerIndex[] corners;

    CornerTable(CornerIndex... corners) {
        this.corners = corners;
    }

    private static CornerIndex corner(int xIndex, int yIndex, int zIndex) {
        return new CornerIndex(xIndex, yIndex, zIndex);
    }

    public static CornerTable forFace(Object[] args) {
        return values()[((Direction) args[0]).ordinal()];
    }

    public CornerIndex corner(Object[] args) {
        return this.corners[(Integer) args[0]];
    }

    public static class CornerIndex {
        public final int xIndex;
        public final int yIndex;
        public final int zIndex;

        CornerIndex(int xIndex, int yIndex, int zIndex) {
            this.xIndex = xIndex;
            this.yIndex = yIndex;
            this.zIndex = zIndex;
        }
    }

    // Each bound is kept at the index of the face it lies on.
    public static final class BoundsIndex {
        public static final int MIN_X = Direction.WEST.ordinal();
        public static final int MIN_Y = Direction.DOWN.ordinal();
        public static final int MIN_Z = Direction.NORTH.ordinal();
        public static final int MAX_X = Direction.EAST.ordinal();
        public static final int MAX_Y = Direction.UP.ordinal();
        public static final int MAX_Z = Direction.SOUTH.ordinal();

        private BoundsIndex() {
        }
    }
}
