/*
 * Breaks or places a single block for a player. Each method reads its arguments by index, with
 * casts, from a positional Object array. tryUseOnBlock clears a position to the empty block and
 * can drop the old block as an item. tryUseItem places the block supplied by an ItemUsage on or
 * beside a clicked face and uses up one item. Both read and write world block state and share the
 * static registry session, which tryUseItem uses for an extra placement sound.
 */
package unnamed;

public class ActionHelper
{
    /**
     * Fetched once in the static initialiser; tryUseItem reads its soundPlayer.
     */
    private static final GameSession registry;
    
    /**
     * Expects array as [World, BlockPos, Boolean drop flag]. Returns whether the world accepted
     * the replacement with the empty block.
     */
    public static boolean tryUseOnBlock(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final boolean flag = (boolean)array[2];
        final BlockState blockState = world.getBlockState(new Object[] { blockPos });
        final Block4 block = blockState.getBlock(new Object[0]);
        Block4.getLabel();
        final int stateId = Block4.getStateId(new Object[] { blockState });
        // The event plays before the render-rule check, so it fires even when the method then
        // returns false without changing the block.
        world.playEvent(new Object[] { 2001, blockPos, stateId });
        if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
            return false;
        }
        if (flag) {
            // Dropping happens before the block is replaced, while the old state passed in is
            // still the one at the position.
            block.dropAsItem(new Object[] { world, blockPos, blockState, 0 });
        }
        final boolean replaced = world.setBlockState(new Object[] { blockPos, Blocks.EMPTY.getDefaultState(new Object[0]), 3 });
        // Flips the shared Entity3 flag on every path past the render-rule check, whether or not
        // setBlockState succeeded.
        Entity3.setFlagged(!Entity3.isFlagged());
        return replaced;
    }
    
    /**
     * Expects array as [ItemUsage, ItemStack, Player2, World, clicked BlockPos, clicked Direction,
     * hitX, hitY, hitZ floats]. Returns true once mayPlace passes, even if the later setBlockState
     * fails, in which case no item is used up.
     */
    public static boolean tryUseItem(final Object[] array) {
        final ItemUsage usage = (ItemUsage)array[0];
        final ItemStack itemStack = (ItemStack)array[1];
        final Player2 player = (Player2)array[2];
        final World world = (World)array[3];
        final BlockPos blockPos = (BlockPos)array[4];
        final Direction direction = (Direction)array[5];
        final float hitX = (float)array[6];
        final float hitY = (float)array[7];
        final float hitZ = (float)array[8];
        Block4.getLabel();
        final BlockState blockState = world.getBlockState(new Object[] { blockPos });
        final Block4 block = blockState.getBlock(new Object[0]);
        // A replaceable clicked block is placed into directly; otherwise the new block goes into
        // the neighbour across the clicked face.
        BlockPos target = blockPos;
        if (!block.isReplaceable(new Object[] { world, blockPos })) {
            target = blockPos.offset(new Object[] { direction });
        }
        // An empty stack fails before any permission or placement check.
        if (itemStack.count == 0) {
            return false;
        }
        if (!player.canEdit(new Object[] { target, direction, itemStack })) {
            return false;
        }
        if (world.mayPlace(new Object[] { usage.getBlock(new Object[0]), target, false, direction, null, itemStack })) {
            final int damage = itemStack.getMetadata(new Object[0]);
            final int metadata = usage.getPlacementMetadata(new Object[] { damage });
            final BlockState placedState = usage.getBlock(new Object[0]).getPlacementState(new Object[] { world, target, direction, hitX, hitY, hitZ, metadata, player });
            if (world.setBlockState(new Object[] { target, placedState, 3 })) {
                // The state is read back instead of reusing placedState. Placement data and
                // onPlacedBy run only if the block there is still the usage's block.
                final BlockState currentState = world.getBlockState(new Object[] { target });
                if (currentState.getBlock(new Object[0]) == usage.getBlock(new Object[0])) {
                    ItemUsage.applyPlacementData(new Object[] { world, player, target, itemStack });
                    usage.getBlock(new Object[0]).onPlacedBy(new Object[] { world, target, currentState, player, itemStack });
                }
                // The session sound plays only when the selected protocol's original version
                // differs from 47; the world sound below plays in either case.
                if (ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getOriginalVersion() != 47) {
                    // Volume is averaged with 1 and pitch is scaled by 0.8: a volume of 0.6
                    // becomes 0.8, and a pitch of 1.0 becomes 0.8.
                    registry.soundPlayer.playSound(new Object[] { target.add(new Object[] { 0.5, 0.5, 0.5 }), usage.getBlock(new Object[0]).stepSound.getPlaceSound(new Object[0]), (usage.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0f) / 2.0f, usage.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8f, false });
                }
                // Offsets by 0.5 to the block centre; block (10, 64, -3) gives (10.5, 64.5, -2.5).
                final double x = target.getX(new Object[0]) + 0.5f;
                final double y = target.getY(new Object[0]) + 0.5f;
                final double z = target.getZ(new Object[0]) + 0.5f;
                world.playSound(new Object[] { x, y, z, usage.getBlock(new Object[0]).stepSound.getPlaceSound(new Object[0]), (usage.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0f) / 2.0f, usage.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8f });
                // Decremented only after a successful setBlockState, so a failed placement leaves
                // the stack unchanged.
                --itemStack.count;
            }
            return true;
        }
        // Reached only when mayPlace rejects the target.
        if (Entity3.isFlagged()) {
            Block4.setLabel("");
        }
        return false;
    }
    
    static {
        final Object[] array = new Object[0];
        registry = GameSession.getInstance(new Object[0]);
    }
}
