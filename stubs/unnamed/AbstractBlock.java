// Stand-in for the game's rail block base (not rebuilt here): the powered flag, the shape property and the rail shapes.
package unnamed;

public abstract class AbstractBlock extends Block4 {
    protected final boolean isPowered;

    protected AbstractBlock(boolean isPowered) {
        super(BlockRenderRule.CUTOUT_RULE);
        this.isPowered = isPowered;
    }

    public static boolean isRail(Object... args) {
        return ((BlockState) args[0]).getBlock(new Object[0]) instanceof AbstractBlock;
    }

    public BlockType getShapeProperty(Object... args) {
        return null;
    }

    public enum Facing {
        NORTH_SOUTH,
        EAST_WEST,
        ASCENDING_EAST,
        ASCENDING_WEST,
        ASCENDING_NORTH,
        ASCENDING_SOUTH,
        SOUTH_EAST,
        SOUTH_WEST,
        NORTH_WEST,
        NORTH_EAST;

        public int getMeta(Object... args) {
            return this.ordinal();
        }

        public boolean isSloped(Object... args) {
            return this == ASCENDING_EAST || this == ASCENDING_WEST || this == ASCENDING_NORTH || this == ASCENDING_SOUTH;
        }

        public int getIndex(Object... args) {
            return this.ordinal();
        }

        public static AbstractBlock.Facing byMeta(Object... args) {
            return values()[(Integer) args[0] % values().length];
        }

        public static AbstractBlock.Facing fromMeta(Object... args) {
            return byMeta(args);
        }
    }
}
