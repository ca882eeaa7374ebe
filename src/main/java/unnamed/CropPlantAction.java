package unnamed;

public class CropPlantAction extends Item3 {

    public CropPlantAction() {
        setBiome(new Object[]{Biome.DEFAULT});
    }

    @Override
    public boolean performAction(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World world = (World) args[2];
        BlockPos targetPos = (BlockPos) args[3];
        Direction side = (Direction) args[4];
        float x = (float) args[5];
        float y = (float) args[6];
        float z = (float) args[7];

        Block4 block = world.getBlockState(new Object[]{targetPos}).getBlock(new Object[0]);

        // a block that is not replaced is built against, on the clicked side
        if (!block.isReplaceable(new Object[]{world, targetPos})) {
            targetPos = targetPos.offset(new Object[]{side});
        }

        if (!player.canEdit(new Object[]{targetPos, side, stack})) {
            return false;
        }
        else {
            // The placement check is made for the plant at the clicked position, not for the
            // block already there.
            if (!world.canPlace(new Object[]{Blocks.plantBlock, targetPos, false, side, (Entity3) null, stack})) {
                return false;
            }

            // One item is taken before the plant state is written, and true is returned without
            // looking at what putBlockState reports.
            if (Blocks.plantBlock.canPlaceAt(new Object[]{world, targetPos})) {
                stack.count--;
                BlockState state = Blocks.plantBlock.getDefaultState(new Object[0]);
                world.putBlockState(new Object[]{targetPos, state});
            } else {
                return false;
            }

            return true;
        }
    }
}
