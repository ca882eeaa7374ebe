package unnamed;

import java.util.Random;

public class CropBlock3 extends Block4 {
    public static AgeProperty AGE;

    protected CropBlock3() {
        super(BlockRenderRule.STAIR_RULE);
        BlockState defaultState = stateContainer.getBaseState();
        defaultState = defaultState.withProperty(AGE, 1);
        setDefaultState(defaultState);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        setTickRandomly(true);
        setCreativeTab(Biome.DECORATIONS);
        resetAge();
    }

    @Override
    public boolean canGrow(IBlockAccess world, BlockPos pos) {
        return (Integer) (world.getBlockState(pos)).getValue(AGE) < 5;
    }

    @Override
    public BoundingBox getCollisionShape(World world, BlockPos pos, BlockState state) {
        int age = (Integer) state.getValue(AGE) - 1;
        return new BoundingBox(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + age * 0.125F, pos.getZ() + maxZ);
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isCollidable() {
        return false;
    }

    @Override
    public void resetAge() {
        setAgeBounds(0);
    }

    @Override
    public void updateShape(IBlockAccess world, BlockPos pos) {
        int age = (Integer) world.getBlockState(pos).getValue(AGE);
        setAgeBounds(age);
    }

    protected void setAgeBounds(int age) {
        float x = age / 8.0F;
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, x, 1.0F);
    }

    @Override
    public void onNeighborChange(World world, BlockPos pos, BlockState state, Block4 neighbor) {
        checkAndDrop(world, pos, state);
    }

    // Drops the block and clears its position.
    private boolean checkAndDrop(World world, BlockPos pos, BlockState state) {
        dropBlockAsItem(world, pos, state, 0);
        world.setBlockToAir(pos);
        return false;
    }

    @Override
    public void spawnDrops(World world, Player2 player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        ItemStack drops = new ItemStack(ConstantTable.SNOWBALL, (Integer) state.getValue(AGE) + 1, 0);
        spawnAsEntity(world, pos, drops);
        world.setBlockToAir(pos);
        player.addStat(Effects.mineStats[Block4.getIdFromBlock(this)]);
    }

    @Override
    public Item3 getMaterial(BlockState state, Random rand, int i) {
        return ConstantTable.SNOWBALL;
    }

    @Override
    public int getBaseDropCount(Random rand) {
        return 0;
    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        if (world.getLightFor(Block3.BLOCK, pos) > 11) {
            state = world.getBlockState(pos);
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public boolean canAttachTo(IBlockAccess world, BlockPos pos, Direction side) {
        if (side == Direction.UP) {
            return true;
        }
        return super.canAttachTo(world, pos, side);
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        return getDefaultState().withProperty(AGE, (i & 7) + 1);
    }

    @Override
    public boolean isFirstStage(World world, BlockPos pos) {
        int meta = (Integer) world.getBlockState(pos).getValue(AGE);
        return meta == 1;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return (Integer) state.getValue(AGE) - 1;
    }

    @Override
    protected BlockStateContainer createStateDefinition() {
        return new BlockStateContainer(this, AGE);
    }

    static void clinitProxy() {
        AGE = null;
    }
}
