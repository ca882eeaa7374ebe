/*
 * Defines a block with a single axis property whose default is Y. The axis is stored in metadata
 * bits 2 and 3, and on placement it is taken from the axis of the face that was clicked. The
 * constructor also sets the biome to COMMON.
 */
package unnamed;

public class LeafTypeBiome extends BaseBlock
{
    public static BiomeKey defaultShape = BiomeKey.create(new Object[]{"", Direction.Axis.class});

    public LeafTypeBiome()
    {
        super(BlockRenderRule.DEFAULT_RULE, Item4.ALTERNATE);
        BlockState base = this.stateContainer.getBaseState(new Object[0]);

        Object[] args;
        args = new Object[]{defaultShape, Direction.Axis.Y};
        base = base.with(args);

        args = new Object[]{base};
        this.setDefaultState(args);

        Biome biome = Biome.COMMON;
        args = new Object[]{biome};
        this.setBiome(args);
    }

    @Override
    public BlockState getStateFromMeta(Object[] params)
    {
        int meta = (Integer) params[0];
        int[] indices = WoodType.woodTypeIndices();
        Direction.Axis axis = Direction.Axis.Y;

        // Only bits 2 and 3 are read: 4 gives X, 8 gives Z, and 0 or 12 leave Y. So meta 12
        // decodes to Y and is written back as 0.
        if ((meta & 0xC) == 4)
        {
            axis = Direction.Axis.X;
        }

        if ((meta & 0xC) == 8)
        {
            axis = Direction.Axis.Z;
        }

        BlockState blockstate = getDefaultState(new Object[0]);

        Object[] args = new Object[]{defaultShape, axis};
        blockstate = blockstate.with(args);

        return blockstate;
    }

    @Override
    public int getMetaFromState(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        int[] indices = WoodType.woodTypeIndices();
        int i = 0;
        Object[] args = new Object[]{defaultShape};
        Direction.Axis axis = (Direction.Axis) state.get(args);

        // Y adds no bits, matching getStateFromMeta's fallback to Y.
        if (axis == Direction.Axis.X)
        {
            i |= 0x4;
        }

        if (axis == Direction.Axis.Z)
        {
            i |= 0x8;
        }

        return i;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] params)
    {
        return new BlockStateContainer(this, defaultShape);
    }

    @Override
    protected ItemStack getPickBlock(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        // The picked item always has damage 0, whatever the axis.
        return new ItemStack(Item3.fromBlock(new Object[]{this}), 1, 0);
    }

    @Override
    public BlockState getStateForPlacement(Object[] params)
    {
        World worldIn = (World) params[0];
        BlockPos pos = (BlockPos) params[1];
        Direction facing = (Direction) params[2];
        float hitX = (Float) params[3];
        float hitY = (Float) params[4];
        float hitZ = (Float) params[5];
        int meta = (Integer) params[6];
        Entity2 placer = (Entity2) params[7];

        // The superclass's placement state then has its axis replaced by the clicked face's axis;
        // a face whose getAxis returns X ends up stored as metadata 4.
        BlockState blockstate = super.getStateForPlacement(new Object[]{worldIn, pos, facing, hitX, hitY, hitZ, meta, placer});

        Object[] args = new Object[]{defaultShape, facing.getAxis(new Object[0])};
        return blockstate.with(args);
    }
}
