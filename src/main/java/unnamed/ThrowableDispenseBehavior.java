/*
 * Item that places an entity against the side of a block. onItemUse accepts only horizontal faces
 * and targets the block next to the clicked face. It builds an entity of the class given at
 * construction and, if that entity can be placed there, spawns it on the server and uses one item.
 */
package unnamed;

public class ThrowableDispenseBehavior extends Item3 {

    private final Class entityClass;

    public ThrowableDispenseBehavior(Class entityClass) {
        this.entityClass = entityClass;
        this.setCreativeTab(new Object[]{Biome.DECORATIONS});
    }

    @Override
    public boolean onItemUse(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World world = (World) args[2];
        BlockPos blockpos = (BlockPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (Float) args[5];
        float hitY = (Float) args[6];
        float hitZ = (Float) args[7];

        // Top and bottom faces are refused.
        if (side == Direction.DOWN) {
            return false;
        }
        else if (side == Direction.UP) {
            return false;
        }
        else {
            BlockPos blockpos1 = blockpos.offset(new Object[]{side});

            if (!player.canPlayerEdit(new Object[]{blockpos1, side, stack})) {
                return false;
            }
            else {
                // entityClass must be TileEntity or ThrowableEntity, because any other class makes
                // createEntity return null and the canPlace call then throws NullPointerException.
                PlacementEntity entityhanging = this.createEntity(new Object[]{world, blockpos1, side});

                if (entityhanging.canPlace(new Object[0])) {
                    if (!world.isRemote) {
                        world.spawnEntity(new Object[]{entityhanging});
                    }
                    // The count drops on client and server alike, while only the server adds the
                    // entity.
                    stack.count--;
                }

                // Reported as handled even when canPlace refuses and nothing is used.
                return true;
            }
        }
    }

    private PlacementEntity createEntity(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction side = (Direction) args[2];
        return this.entityClass == TileEntity.class ? new TileEntity(world, pos, side) : (this.entityClass == ThrowableEntity.class ? new ThrowableEntity(world, pos, side) : null);
    }
}
