/*
 * Places a two-block directional block on the top face of the clicked block, oriented by the
 * player's facing. onItemUse picks a foot position, derives a horizontal direction from the
 * player's yaw, and puts the head one block further in that direction. Both positions must be
 * editable and free (replaceable or air), and the block beneath each must pass
 * World.isWorldBounds. Only then is the foot state written, followed by the head state.
 */
package unnamed;

public class BlockRotateBehavior extends Item3 {

    public BlockRotateBehavior() {

        this.setCreativeTab(new Object[]{Biome.DECORATIONS});
    }

    @Override
    public boolean onItemUse(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World world = (World) args[2];
        BlockPos pos = (BlockPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (Float) args[5];
        float hitY = (Float) args[6];
        float hitZ = (Float) args[7];

        // On the client the use is reported as handled without changing anything; only the server
        // places blocks.
        if (world.isRemote) {
            return true;
        } else if (side != Direction.UP) {
            return false;
        } else {
            BlockState blockstate = world.getBlockState(new Object[]{pos});
            Block4 block = blockstate.getBlock(new Object[0]);
            boolean flag = block.isReplaceable(new Object[]{world, pos});
            // A replaceable clicked block is taken over as the foot position; otherwise the foot
            // sits one block above it.
            BlockPos blockpos = flag ? pos : pos.above(new Object[0]);

            // Yaw becomes a quarter-turn index. For example, yaw 90 gives 1.5, which floors to 1,
            // so the index is 1. Yaw -90 gives -0.5, which floors to -1, and masking -1 with 3
            // yields 3, so negative angles wrap into 0 to 3.
            double d0 = player.rotationYaw * 4.0F / 360.0F + 0.5;
            int i = MathHelper.floor(new Object[]{d0}) & 3; // bitwise to convert to index
            Direction blockDirection = Direction.byHorizontalIndex(new Object[]{i});

            BlockPos blockpos2 = blockpos.offset(new Object[]{blockDirection});
            if (player.canPlayerEdit(new Object[]{blockpos, side, stack}) && player.canPlayerEdit(new Object[]{blockpos2, side, stack})) {
                Block4 block2 = world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]);
                boolean flag1 = block2.isReplaceable(new Object[]{world, blockpos2});
                boolean flag2 = flag || world.isAirBlock(new Object[]{blockpos});
                boolean flag3 = flag1 || world.isAirBlock(new Object[]{blockpos2});

                if (!flag2 || !flag3 || !World.isWorldBounds(new Object[]{world, blockpos.down(new Object[0])}) || !World.isWorldBounds(new Object[]{world, blockpos2.down(new Object[0])})) {
                    return false;
                }

                // Both halves share ENABLED false and the chosen FACING; only HALF differs, FOOT
                // here and HEAD for the second write.
                BlockState blockstate2 = Blocks.BLOCK_DIRECTIONAL.getDefaultState(new Object[0])
                        .withProperty(new Object[]{BlockProperties.ENABLED, false})
                        .withProperty(new Object[]{BlockProperties.FACING, blockDirection})
                        .withProperty(new Object[]{BlockProperties.HALF, BlockProperties.Half.FOOT});

                // The head is written only if the foot write succeeded, so a refused foot never
                // leaves a lone head.
                if (world.setBlockState(new Object[]{blockpos, blockstate2, 3})) {
                    blockstate2 = blockstate2.withProperty(new Object[]{BlockProperties.HALF, BlockProperties.Half.HEAD});
                    world.setBlockState(new Object[]{blockpos2, blockstate2, 3});
                }

                --stack.count;

                return true;
            } else {
                return false;
            }
        }

    }
}
