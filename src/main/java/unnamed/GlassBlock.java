/*
 * Defines a non-opaque block rendered in the cutout layer that owns a GlassBlockEntity. The block
 * creates the entity, copies the item's display name onto it when placed, opens it as a GUI when
 * activated on the server, and marks it dirty with block event 1 when a neighbor changes. A static
 * helper repeats that dirty-and-event step for a glass block directly below a given position. It
 * looks up the block on a worker thread and makes the change through the world's scheduled tasks.
 */
package unnamed;

public class GlassBlock extends AbstractBaseBlock {

    public GlassBlock() {
        super(BlockRenderRule.GLASS_RULE, Item4.DEFAULT);
        setHardness(new Object[]{3.0f});
        setBiome(new Object[]{Biome.GLASS});
    }

    @Override
    public BlockEntity createBlockEntity(Object[] objects) {
        final World worldIn = (World) objects[0];
        final int meta = (int) objects[1];
        return new GlassBlockEntity();
    }

    @Override
    public boolean onBlockActivated(final Object[] args) {
        final World world = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        final BlockState state = (BlockState) args[2];
        final Player3 player = (Player3) args[3];
        final Direction facing = (Direction) args[4];
        final float hitX = (float) args[5];
        final float hitY = (float) args[6];
        final float hitZ = (float) args[7];
        // The client side reports the click as handled without touching the entity, so the GUI and
        // the stat are only driven from the server side.
        if (world.isRemote) {
            return true;
        } else {
            BlockEntity blockEntity = world.getTileEntity(new Object[]{pos});
            // If the position holds no GlassBlockEntity, nothing opens, but true is still
            // returned, so the click still counts as handled.
            if (blockEntity instanceof GlassBlockEntity) {
                GlassBlockEntity glassTile = (GlassBlockEntity) blockEntity;
                player.openGui(new Object[]{glassTile});
                player.addStat(new Object[]{Events.GLASS_OPENED});
            }
            return true;
        }
    }

    @Override
    public boolean isOpaqueCube(final Object[] args) {
        return false;
    }

    @Override
    public boolean isFullCube(final Object[] args) {
        return false;
    }

    @Override
    public int getLightOpacity(final Object[] args) {
        // Light passing through is reduced by 3 rather than fully blocked, which matches the
        // non-opaque, non-full-cube answers above.
        return 3;
    }

    @Override
    public void onBlockPlacedBy(final Object[] args) {
        final World worldIn = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        final BlockState state = (BlockState) args[2];
        final BlockContext placer = (BlockContext) args[3];
        final ItemStack stack = (ItemStack) args[4];
        // The parent's placement handling runs first, before the block entity at pos is looked up
        // for renaming.
        super.onBlockPlacedBy(new Object[]{worldIn, pos, state, placer, stack});
        // Only a stack with a display name renames the entity; an unnamed stack leaves the
        // entity's name as it was.
        if (stack.hasDisplayName(new Object[0])) {
            final BlockEntity blockEntity = worldIn.getTileEntity(new Object[]{pos});
            if (blockEntity instanceof GlassBlockEntity) {
                final GlassBlockEntity tile = (GlassBlockEntity) blockEntity;
                tile.setCustomName(new Object[]{stack.getDisplayName(new Object[0])});
            }
        }
    }

    @Override
    public void neighborChanged(final Object[] args) {
        final World world = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        final BlockState state = (BlockState) args[2];
        final Block4 neighboredBlock = (Block4) args[3];
        // Both steps are skipped when the position holds no GlassBlockEntity.
        final BlockEntity blockEntity = world.getTileEntity(new Object[]{pos});
        if (blockEntity instanceof GlassBlockEntity) {
            ((GlassBlockEntity) blockEntity).markDirty(new Object[0]);
            world.addBlockEvent(new Object[]{pos, this, 1, 0});
        }
    }

    @Override
    public BlockRenderLayer getRenderLayer(Object[] args) {
        return BlockRenderLayer.CUTOUT;
    }

    public static void scheduleCheckBelow(Object[] objects) {
        final World worldIn = (World) objects[0];
        final BlockPos glassPos = (BlockPos) objects[1];
        // The lookup runs on the shared executor, so the caller returns at once and the check
        // happens later.
        Workers.EXECUTOR.submit(() -> {
            ConfigHolder.getValues();
            Chunk chunk = worldIn.getChunk(new Object[]{glassPos});
            // This is one step down in Y, so for a glass block at (4, 70, -2) the position checked
            // is (4, 69, -2).
            BlockPos blockpos = new BlockPos(glassPos.getX(new Object[0]), glassPos.getY(new Object[0]) - 1, glassPos.getZ(new Object[0]));
            // the result of this check is not used
            chunk.contains(new Object[]{blockpos});
            // Work is scheduled only when the block below is Blocks.GLASS; otherwise the task just
            // ends.
            if (worldIn.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]) == Blocks.GLASS) {
                ((PacketFactory) worldIn).addScheduledTask(new Object[]{(Runnable) () ->
                {
                    // This update runs through the world's scheduled tasks instead of on the
                    // executor thread, which requires the world to also be a PacketFactory for the
                    // cast to succeed.
                    BlockEntity blockEntity = worldIn.getTileEntity(new Object[]{blockpos});
                    if (blockEntity instanceof GlassBlockEntity) {
                        ((GlassBlockEntity) blockEntity).markDirty(new Object[0]);
                        worldIn.addBlockEvent(new Object[]{blockpos, Blocks.GLASS, 1, 0});
                    }
                }});
            }
        });
    }
}
