/*
 * Defines a crop-like block whose AGE property runs from 1 to 8 and sets its height. The rendered
 * height is age/8, and the collision box sits one step lower. getStateFromMeta and
 * getMetaFromState convert between age and metadata with an offset of one. Any neighbor change
 * breaks the block. A random tick also breaks it when the light level exceeds 11. Harvesting drops
 * age+1 items.
 */
package unnamed;

import java.util.Random;

public class CropBlock3 extends Block4 {
    public static AgeProperty AGE = AgeProperty.create(new Object[]{"", 1, 8});

    protected CropBlock3() {
        super(BlockRenderRule.STAIR_RULE);
        BlockState defaultState = stateContainer.getBaseState(new Object[0]);
        defaultState = defaultState.withProperty(new Object[]{AGE, 1});
        setDefaultState(new Object[]{defaultState});
        setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F});
        setTickRandomly(new Object[]{true});
        setBiome(new Object[]{Biome.DECORATIONS});
        // Runs last, so the 0.125-high bounds set just above are replaced by the age-0 bounds,
        // which have zero height.
        setBoundsForItemRender(new Object[0]);
    }

    @Override
    public boolean canGrow(IBlockAccess world, BlockPos pos) {
        // Growth is allowed only below age 5: age 4 gives true, age 5 gives false.
        return (Integer) (world.getBlockState(pos)).getValue(AGE) < 5;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // The collision top is one step below the rendered height. At age 3 the collision box is
        // 0.25 high, while updateShape gives 0.375. At age 1 it has no height.
        int age = (Integer) state.getValue(new Object[]{AGE}) - 1;
        return new BoundingBox(pos.getX(new Object[0]) + minX, pos.getY(new Object[0]) + minY, pos.getZ(new Object[0]) + minZ, pos.getX(new Object[0]) + maxX, pos.getY(new Object[0]) + age * 0.125F, pos.getZ(new Object[0]) + maxZ);
    }

    @Override
    public boolean isSolid(Object[] args) {
        return false;
    }

    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }

    @Override
    public void setBoundsForItemRender(Object[] args) {
        setAgeBounds(0);
    }

    @Override
    public void updateShape(IBlockAccess world, BlockPos pos) {
        int age = (Integer) world.getBlockState(pos).getValue(AGE);
        setAgeBounds(age);
    }

    protected void setAgeBounds(int age) {
        // Height grows by one eighth per age: age 4 gives 0.5 and age 8 gives a full block.
        float x = age / 8.0F;
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, x, 1.0F);
    }

    @Override
    public void onNeighborChange(World world, BlockPos pos, BlockState state, Block4 neighbor) {
        // The neighbor is never checked, so every neighbor change drops this block and clears it.
        checkAndDrop(world, pos, state);
    }

    // Drops the block and clears its position.
    private boolean checkAndDrop(World world, BlockPos pos, BlockState state) {
        dropBlockAsItem(world, pos, state, 0);
        world.setBlockToAir(pos);
        // The result is always false, and onNeighborChange ignores it.
        return false;
    }

    @Override
    public void harvestBlock(Object[] args) {
        World world = (World) args[0];
        Player2 player = (Player2) args[1];
        BlockPos pos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        // The stack size is age plus one, so a block at age 3 yields 4 items.
        ItemStack drops = new ItemStack(ConstantTable.handle61, (Integer) state.getValue(new Object[]{AGE}) + 1, 0);
        spawnAsEntity(new Object[]{world, pos, drops});
        world.setBlockToAir(new Object[]{pos});
        // The statistic is chosen by indexing ITEM_EVENTS with this block's numeric id.
        player.addStat(new Object[]{Effects.ITEM_EVENTS[Block4.getIdFromBlock(new Object[]{this})]});
    }

    @Override
    public Item3 getMaterial(BlockState state, Random rand, int i) {
        return (Item3) ConstantTable.handle61;
    }

    @Override
    public int quantityDropped(Object[] args) {
        return 0;
    }

    @Override
    public void updateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        // The block drops and clears only when light is above 11; at 11 or below the tick does
        // nothing. The state is re-read from the world rather than taken from the arguments.
        if (world.getLightFor(new Object[]{Block3.BLOCK, pos}) > 11) {
            state = world.getBlockState(pos);
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public boolean canAttachTo(Object[] args) {
        IBlockAccess world = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction side = (Direction) args[2];
        // The top side always accepts attachment; every other side defers to the parent rule.
        if (side == Direction.UP) {
            return true;
        }
        return super.canAttachTo(new Object[]{world, pos, side});
    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int i = (Integer) args[0];
        // Only the low three bits count, shifted up by one: meta 0 gives age 1, 7 gives age 8, and
        // 9 wraps to age 2.
        return getDefaultState(new Object[0]).withProperty(new Object[]{AGE, (i & 7) + 1});
    }

    @Override
    public boolean isReplaceable(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        int meta = (Integer) world.getBlockState(new Object[]{pos}).getValue(new Object[]{AGE});
        // Only a block at age 1 can be replaced.
        return meta == 1;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        // This reverses getStateFromMeta, so age 8 stores as 7.
        return (Integer) state.getValue(new Object[]{AGE}) - 1;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, AGE);
    }

    static void clinitProxy() {
        // Sets the shared AGE field to null; every age lookup in this class reads that field.
        AGE = null;
    }
}
