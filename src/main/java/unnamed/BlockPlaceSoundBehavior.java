/*
 * Lets a block item stack onto an existing block of its own type by raising that block's
 * CropBlock3.AGE property in place, instead of placing a new block, and otherwise falls back to
 * the inherited placement. onItemUse first settles which position to act on. It then tries the
 * increment, which needs an unobstructed collision box and a successful setBlockState; on success
 * it plays the block's place sound and uses one item. Any failed step falls back to the superclass
 * with the settled position.
 */
package unnamed;

public class BlockPlaceSoundBehavior extends ItemUsage {

    public BlockPlaceSoundBehavior(Block4 block) {
        super(block);
        this.setMaxDamage(new Object[]{0});
        this.setHasSubtypes(new Object[]{true});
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

        // An empty stack, or a position the player may not edit, ends the use before the world is
        // touched.
        if (stack.count == 0) {
            return false;
        }
        else if (!player.canPlayerEdit(new Object[]{blockpos, side, stack})) {
            return false;
        }
        else {
            BlockState iblockstate = world.getBlockState(new Object[]{blockpos});
            Block4 block = iblockstate.getBlock(new Object[0]);
            BlockPos blockpos1 = blockpos;

            // The clicked block itself is the target when the top face of a block of this type was
            // hit or the block is replaceable; otherwise the neighbour on the clicked face is
            // examined instead.
            if ((side != Direction.UP || block != this.block) && !block.isReplaceable(new Object[]{world, blockpos})) {
                blockpos1 = blockpos.offset(new Object[]{side});
                iblockstate = world.getBlockState(new Object[]{blockpos1});
                block = iblockstate.getBlock(new Object[0]);
            }

            if (block == this.block) {
                int i = ((Integer) iblockstate.getValue(new Object[]{CropBlock3.AGE})).intValue();

                if (i <= 7) {
                    BlockState iblockstate1 = iblockstate.withProperty(new Object[]{CropBlock3.AGE, Integer.valueOf(i + 1)});
                    // The collision box is taken from the incremented state, so the increment is
                    // refused if anything stands in the enlarged shape.
                    BoundingBox axisalignedbb = this.block.getCollisionBoundingBox(new Object[]{world, blockpos1, iblockstate1});

                    if (world.isUnobstructed(new Object[]{axisalignedbb}) && world.setBlockState(new Object[]{blockpos1, iblockstate1, 2})) {
                        // The sound is centred on the block by adding 0.5 to each coordinate.
                        // Volume is the average of the step sound volume and 1, and pitch is
                        // scaled by 0.8; for example, volume 0.6 and pitch 1.0 give 0.8 and 0.8.
                        double d0 = (double) ((float) blockpos1.getX(new Object[0]) + 0.5F);
                        double d1 = (double) ((float) blockpos1.getY(new Object[0]) + 0.5F);
                        double d2 = (double) ((float) blockpos1.getZ(new Object[0]) + 0.5F);
                        String sound = this.block.stepSound.getPlaceSound(new Object[0]);
                        float f = (this.block.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
                        float f1 = this.block.stepSound.getPitch(new Object[0]) * 0.8F;
                        world.playSoundAt(new Object[]{d0, d1, d2, sound, f, f1});

                        stack.count--;
                        return true;
                    }

                    
                }
            }

            // Reached when the target is not this block or the increment failed; the superclass
            // receives blockpos1, which may already be shifted one block along side.
            return super.onItemUse(new Object[]{stack, player, world, blockpos1, side, hitX, hitY, hitZ});
        }
    }

    @Override
    public int getMetadataValue(Object[] args) {
        // Item damage maps to placed metadata unchanged.
        int meta = (Integer) args[0];
        return meta;
    }
}
