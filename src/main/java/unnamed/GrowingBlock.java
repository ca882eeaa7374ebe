/*
 * Plant block with ICE_RULE material and a box 0.8 high, which can be placed only on three support
 * blocks or dirt. It drops nothing of its own. When harvested on the server side with binding01 in
 * hand, it gives the player the item mapped to its raw block id and drops one HARVESTED_BLOCK
 * stack. The parent harvest logic runs after that in every case.
 */
package unnamed;

import java.util.Random;

public class GrowingBlock extends PlantBlock {
    protected GrowingBlock() {
        super(BlockRenderRule.ICE_RULE);

        float f = 0.4F;
        // Box spans 0.1 to 0.9 on x and z and is 0.8 high.
        setBounds(new Object[]{0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f});
    }

    @Override
    public Item4 getMapColor(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        return Item4.NONE;
    }


    protected boolean canPlaceOn(Object[] args) {
        Block4 block = (Block4) args[0];
        return block == Blocks.SUPPORT_BLOCK || block == Blocks.SECOND_SUPPORT_BLOCK || block == Blocks.THIRD_SUPPORT_BLOCK || block == Blocks.DIRT;
    }

    @Override
    public boolean canSurvive(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];

        // Always true, whatever the position.
        return true;
    }

    @Override
    public Item3 getDropItem(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        Random random = (Random) args[1];
        int i = (Integer) args[2];

        return null;
    }

    @Override
    public void harvestBlock(Object[] args) {
        World world = (World) args[0];
        Player2 player = (Player2) args[1];
        BlockPos blockPos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        BlockEntity be = (BlockEntity) args[4];

        if (!world.isRemote) {
            // The held item is checked for null before its item is read; without binding01 only
            // the parent harvest runs.
            if (player.getHeldItem(new Object[0]) != null && player.getHeldItem(new Object[0]).getItem(new Object[0]) == Items.binding01) {
                // Looks the item up by raw block id, so that id must be a valid index into
                // ITEMS_BY_BLOCK_ID.
                Item2 item = Events.ITEMS_BY_BLOCK_ID[Block4.getRawId(new Object[]{this})];
                player.addItem(new Object[] {item});
                ItemStack itemStack = new ItemStack(Blocks.HARVESTED_BLOCK, 1, 0);
                dropStack(new Object[]{world, blockPos, itemStack});
            }
        }

        // Runs for every harvest on both sides, after any bonus item.
        super.harvestBlock(new Object[]{world, player, blockPos, state, be});
    }
}
