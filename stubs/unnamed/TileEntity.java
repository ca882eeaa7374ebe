// Stand-in for the game's painting entity (not rebuilt here), named TileEntity by its callers: a hanging entity.
package unnamed;

public class TileEntity extends PlacementEntity {
    public TileEntity(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
    }
}
