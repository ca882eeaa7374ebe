// Stand-in for the game's hanging entity (not rebuilt here): keeps its position and facing; it can be placed unless told otherwise.
package unnamed;

public abstract class PlacementEntity extends Entity3 {
    public final BlockPos pos;
    public final Direction facing;
    public boolean placeable = true;

    protected PlacementEntity(World world) {
        this(world, null, null);
    }

    protected PlacementEntity(World world, BlockPos pos, Direction facing) {
        super(world);
        this.pos = pos;
        this.facing = facing;
    }

    public boolean canPlace(Object[] args) {
        return this.placeable;
    }
}
