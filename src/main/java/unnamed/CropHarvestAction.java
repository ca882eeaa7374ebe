/*
 * Places the block given at construction when an item is used on a block, and reports whether
 * placement happened. The argument array is unpacked by position and cast, so callers must pass
 * the stack, player, world, position, side and three hit floats in that order. The target moves
 * one step along the clicked side unless the clicked block is replaceable. Permission, a non-empty
 * stack and the world's placement check must all pass before the block state is set. After that, a
 * sound plays and one item is taken from the stack.
 */
package unnamed;

public class CropHarvestAction extends Item3 {
    private Block4 goal;

    public CropHarvestAction(Block4 goal) {
        this.goal = goal;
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

        int stackSize = ItemStack.getUseCount();
        BlockState state = world.getBlockState(new Object[]{targetPos});
        Block4 block = state.getBlock(new Object[0]);

        if (block == Blocks.cropBlock) {
            int upperAge = (Integer) state.getValue(new Object[]{CropBlock3.AGE});

            // A crop block of age 0 turns the side to UP, so a non-replaceable crop sends
            // placement to the block above it.
            if (upperAge < 1) {
                side = Direction.UP;
            }
        }

        if (!block.isReplaceable(new Object[]{world, targetPos})) {
            targetPos = targetPos.offset(new Object[]{side});
        }
        if (!player.canEdit(new Object[]{targetPos, side, stack})) {
            return false;
        } else if (stack.count == 0) {
            return false;
        } else if (world.canPlace(new Object[]{this.goal, targetPos, false, side, (Entity3) null, stack})) {
            BlockState output = this.goal.getPlacementState(new Object[]{world, targetPos, side, x, y, z, 0, player});

            // If the world refuses the state, the method falls through and returns false without
            // playing a sound or using an item.
            if (world.setBlockState(new Object[]{targetPos, output, 3})) {
                state = world.getBlockState(new Object[]{targetPos});

                // The state is read back because the stored block may differ from the one placed;
                // placement data and the placed-by callback run only when it is the goal block.
                if (state.getBlock(new Object[0]) == this.goal) {

                    ItemUsage.applyPlacementData(new Object[]{world, player, targetPos, stack});
                    block = state.getBlock(new Object[0]);
                    block.onPlacedBy(new Object[]{world, targetPos, state, player, stack});
                }

                // Adding 0.5 gives the block centre; a block at x 3 plays its sound at 3.5.
                double posX = (double)((float)targetPos.getX(new Object[0]) + 0.5F);
                double posY = (double)((float)targetPos.getY(new Object[0]) + 0.5F);
                double posZ = (double)((float)targetPos.getZ(new Object[0]) + 0.5F);
                String place_sound = this.goal.stepSound.getPlaceSound(new Object[0]);
                // This averages the sound volume with 1, so a volume of 0.6 becomes 0.8.
                float volume = (this.goal.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
                float pitch = this.goal.stepSound.getPitch(new Object[0]) * 0.8F;

                world.playSound(new Object[]{posX, posY, posZ, place_sound, volume, pitch});
                // An item is removed only after a successful set, just before returning true.
                --stack.count;
                return true;
            }
        }
        return false;
    }
}
