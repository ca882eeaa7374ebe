// Stand-in for the game's painting entity (not rebuilt here), named TileEntity by its callers: a hanging entity with its motive.
package unnamed;

public class TileEntity extends PlacementEntity {
    public TileEntity(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
    }

    public limits info;

    public TileEntity(World world, BlockPos pos, Direction facing, limits info) {
        this(world, pos, facing);
        this.info = info;
    }

    public BlockPos getPos(Object[] args) {
        return this.pos;
    }

    // The painting's motive (the game's art table, named limits by its callers): its title, size and texture offset; field_180001_A is
    // the longest title's length in the game's table, the limit a title read from a packet is held to.
    public static class limits {
        public static final int field_180001_A = 13;
        public final String title;
        public int sizeX;
        public int sizeY;
        public int offsetX;
        public int offsetY;

        public limits(String title) {
            this.title = title;
        }

        public limits(String title, int sizeX, int sizeY, int offsetX, int offsetY) {
            this(title);
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
