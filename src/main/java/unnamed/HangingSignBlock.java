/*
 * A sign-like block whose state pairs a FACING direction, which is never UP, with a POWERED flag.
 * updateConnection keeps POWERED as the inverse of the redstone power at the block's position, so
 * true means unpowered. createTileEntity supplies a Geometry entity that holds the text:
 * onBlockPlacedBy copies a renamed item's display name into it, and onBlockActivated opens its
 * editor on the server side. onBlockAdded and neighborChanged both route into updateConnection.
 * getMetaFromState and getStateFromMeta pack the state into four bits, and breakBlock clears the
 * Geometry entity before the base class runs.
 */
package unnamed;

import java.util.List;

public class HangingSignBlock extends AbstractBaseBlock
{
    /**
     * The predicate removes UP from the allowed values, which is why onBlockPlaced maps an UP
     * result to DOWN.
     */
    public static EnumArgumentType FACING = EnumArgumentType.ofFiltered(new Object[]{"", new NotUpPredicate()});

    public static BooleanArgumentType POWERED = BooleanArgumentType.create(new Object[]{""});

    static void clinitProxy() {
        FACING = null;
        POWERED = null;
    }

    public HangingSignBlock() {
        super(BlockRenderRule.DEFAULT_RULE, Item4.DEFAULT);
        // The default state faces DOWN with POWERED true, which under updateConnection's inversion
        // means no redstone power.
        this.setDefaultState(
                new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(
                                new Object[] { HangingSignBlock.FACING, Direction.DOWN}).withProperty(
                                new Object[] { HangingSignBlock.POWERED, Boolean.valueOf(true)})});
        this.setBiome(
                new Object[] { Biome.DEFAULT});
        // addCollisionBoxesToList narrows these bounds for a while and then sets them back to this
        // same full cube.
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 1.0f});
    }

    @Override
    public void setBlockBoundsBasedOnState(final Object[] array) {
        // Neither argument is used, so the bounds are the full cube whatever the state or
        // position.
        final IBlockAccess blockAccess = (IBlockAccess) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 1.0f});
    }

    @Override
    public void addCollisionBoxesToList(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        final BoundingBox boundingBox = (BoundingBox) array[3];
        final List list = (List) array[4];
        final Entity entity = (Entity) array[5];
        // Each super call adds the box for the bounds current at that moment, so every
        // setBlockBounds must come before its call. The result is a floor 0.625 high plus four
        // walls 0.125 thick, one along each side.
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                1.0f, 0.625f, 1.0f});
        super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity});
        final float n = 0.125f;
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                n, 1.0f, 1.0f});
        super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity});
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, n});
        super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity});
        // This wall is the far x side: it spans 1 - 0.125 = 0.875 to 1, mirroring the near wall at
        // 0 to 0.125.
        this.setBlockBounds(new Object[] { 1.0f - n, 0.0f, 0.0f,
                1.0f, 1.0f, 1.0f});
        super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity});
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 1.0f - n,
                1.0f, 1.0f, 1.0f});
        super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity});
        // This resets the bounds so the block is not left holding the last wall's thin box.
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 1.0f});
    }

    @Override
    public BlockState onBlockPlaced(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final Direction direction = (Direction) array[2];
        final float floatValue = (float) array[3];
        final float floatValue2 = (float) array[4];
        final float floatValue3 = (float) array[5];
        final int intValue = (int) array[6];
        final EntityLivingBase entity = (EntityLivingBase) array[7];
        // The state faces away from the clicked face. Clicking a block's underside gives DOWN,
        // whose opposite UP is not allowed, so the facing becomes DOWN.
        Direction facing = direction.getOpposite(new Object[0]);
        if (facing == Direction.UP) {
            facing = Direction.DOWN;
        }
        // POWERED starts true whatever the real redstone input is; updateConnection, reached from
        // onBlockAdded, recomputes it.
        return this.getDefaultState(new Object[0]).withProperty(new Object[] { HangingSignBlock.FACING, facing})
                .withProperty(new Object[] { HangingSignBlock.POWERED, Boolean.valueOf(true)});
    }

    @Override
    public BlockEntity createTileEntity(final Object[] array) {
        final World world = (World) array[0];
        final int intValue = (int) array[1];
        // A new Geometry is returned and both arguments are ignored; the other handlers find it
        // with an instanceof check on getTileEntity.
        return new Geometry();
    }

    @Override
    public void onBlockPlacedBy(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        final EntityLivingBase entityLivingBase = (EntityLivingBase) array[3];
        final ItemStack itemStack = (ItemStack) array[4];
        super.onBlockPlacedBy(new Object[] { world, blockPos, blockState, entityLivingBase, itemStack});
        // Only a renamed stack writes text. The instanceof check skips a missing entity or an
        // entity of another type.
        if (itemStack.hasDisplayName(new Object[0])) {
            final BlockEntity tileEntity = world.getTileEntity(new Object[] { blockPos});
            if (tileEntity instanceof Geometry) {
                final Geometry geometry = (Geometry) tileEntity;
                final String text = itemStack.getDisplayName(new Object[0]);
                geometry.setText(new Object[] { text});
            }
        }
    }

    @Override
    public void onBlockAdded(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        this.updateConnection(new Object[] { world, blockPos, blockState});
    }

    @Override
    public boolean onBlockActivated(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        final Player2 entityPlayer = (Player2) array[3];
        final Direction direction = (Direction) array[4];
        final float n = (float) array[5];
        final float n2 = (float) array[6];
        final float n3 = (float) array[7];
        // On the client the click counts as handled without doing anything. Every path returns
        // true, so the click is always consumed.
        if (world.isRemote) {
            return true;
        }
        final BlockEntity tileEntity = world.getTileEntity(new Object[] { blockPos});
        if (tileEntity instanceof Geometry) {
            entityPlayer.openSignEditor(new Object[] { (Geometry) tileEntity});
            entityPlayer.addStat(new Object[] { Effects.OPEN_SIGN});
        }
        return true;
    }

    @Override
    public void neighborChanged(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        final Block4 block = (Block4) array[3];
        this.updateConnection(new Object[] { world, blockPos, blockState});
    }

    // Stores the inverted redstone power of the position in POWERED when it has changed.
    private void updateConnection(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        // For example, a powered position gives false, so a state with POWERED true is rewritten
        // to false. The write happens only when the value differs, so repeated neighbor updates
        // cause no extra setBlockState calls.
        final boolean n = !world.isBlockPowered(new Object[] { blockPos});
        if (n != (Boolean) blockState.getValue(new Object[] { HangingSignBlock.POWERED})) {
            world.setBlockState(new Object[] { blockPos, blockState.withProperty(new Object[] { HangingSignBlock.POWERED, Boolean.valueOf(n)}), 4});
        }
    }

    @Override
    public void breakBlock(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final BlockState blockState = (BlockState) array[2];
        // The entity is looked up, cleared and the neighbors notified before super.breakBlock
        // runs.
        final BlockEntity tileEntity = world.getTileEntity(new Object[] { blockPos});
        if (tileEntity instanceof Geometry) {
            BlockEntities.clear(new Object[] { world, blockPos, (Geometry) tileEntity});
            world.notifyNeighbors(new Object[] { blockPos, this});
        }
        super.breakBlock(new Object[] { world, blockPos, blockState});
    }

    @Override
    public int getRenderType(final Object[] array) {
        return 3;
    }

    @Override
    public boolean isOpaqueCube(final Object[] array) {
        return false;
    }

    @Override
    public boolean isFullCube(final Object[] array) {
        return false;
    }

    /**
     * Any position and side are accepted.
     */
    @Override
    public boolean canPlaceAt(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        final Direction direction = (Direction) array[2];
        return true;
    }

    // The low three bits of the metadata hold the facing.
    public static Direction metaToFacing(final Object[] array) {
        final int intValue = ((Integer) array[0]).intValue() & 7;
        return Direction.byIndex(new Object[] { intValue});
    }

    // Bit 8 of the metadata is set when the state is not powered.
    public static boolean metaToPowered(final Object[] array) {
        return (((Integer) array[0]).intValue() & 8) != 8;
    }

    @Override
    public boolean isReplaceable(final Object[] array) {
        // The block reports itself as replaceable in every case.
        return true;
    }

    @Override
    public int getComparatorInputOverride(final Object[] array) {
        final World world = (World) array[0];
        final BlockPos blockPos = (BlockPos) array[1];
        // The entity found at the position is passed to calcSignal without a type check.
        return ContainerUtil.calcSignal(new Object[] { world.getTileEntity(new Object[] { blockPos})});
    }

    @Override
    public BlockRenderLayer getRenderLayer(final Object[] array) {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        // Meta 11 gives facing index 11 & 7 = 3, and since bit 8 is set, POWERED is false.
        final int intValue = (Integer) array[0];
        return this.getDefaultState(new Object[0]).withProperty(new Object[] { HangingSignBlock.FACING, metaToFacing(new Object[] { intValue})})
                .withProperty(new Object[] { HangingSignBlock.POWERED, Boolean.valueOf(metaToPowered(new Object[] { intValue}))});
    }

    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState) array[0];
        int index = 0;
        // The facing index fills the low bits and 8 is added when POWERED is false; facing index 3
        // with POWERED false gives 3 | 8 = 11. The index must fit in three bits for metaToFacing
        // to read it back.
        index |= ((Direction) blockState.getValue(new Object[] { HangingSignBlock.FACING})).getIndex(new Object[0]);
        if (!(Boolean) blockState.getValue(new Object[] { HangingSignBlock.POWERED})) {
            index |= 8;
        }
        return index;
    }

    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        // This registers the two properties that the withProperty calls and the metadata encoding
        // depend on.
        return new BlockStateContainer(this, HangingSignBlock.FACING, HangingSignBlock.POWERED);
    }
}
