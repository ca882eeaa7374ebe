// Stand-in for the game's living entity placing or using a block, and for a dispenser as the source of what it fires (not rebuilt here): the facing follows its yaw; a dispenser keeps its world, position and facing index.
package unnamed;

public class BlockContext extends Entity2 {
    private BlockPos pos;
    private int index;

    public BlockContext(World world) {
        super(world);
    }

    /** A dispenser as the source of a dispensed stack: its world, position and facing index. */
    public BlockContext(World world, BlockPos pos, int index) {
        super(world);
        this.pos = pos;
        this.index = index;
    }

    /** A block as the source: its world, position and the metadata of the block there. */
    public BlockContext(World world, BlockPos pos) {
        this(world, pos, world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMetaFromState(new Object[]{world.getBlockState(new Object[]{pos})}));
    }

    public World getWorld(Object[] args) {
        return this.world;
    }

    public BlockPos getPos(Object[] args) {
        return this.pos;
    }

    public int getIndex(Object[] args) {
        return this.index;
    }

    public double getX(Object[] args) {
        return this.pos.getX(args) + 0.5D;
    }

    public double getY(Object[] args) {
        return this.pos.getY(args) + 0.5D;
    }

    public double getZ(Object[] args) {
        return this.pos.getZ(args) + 0.5D;
    }

    public BlockContext getEntity(Object... args) {
        return this;
    }

    public BlockContext getPlacer(Object... args) {
        return this;
    }

    public Direction getHorizontalFacing(Object... args) {
        return Direction.fromAngle(this.yaw);
    }

    public Direction getHorizontalDirection(Object... args) {
        return this.getHorizontalFacing();
    }

    public Direction getPlacementDirection(Object... args) {
        return this.getHorizontalFacing();
    }

    /** The block entity at the source's position. */
    public BlockEntity getTileEntity(Object... args) {
        return this.world.getTileEntity(new Object[]{this.pos});
    }
}
