package unnamed;

import unnamed.PlanksBlock.WoodType;

import java.util.List;
import java.util.Random;

public abstract class DoublePlantBlock extends PropertyBlock {
    public static BiomeKey TYPE;

    public DoublePlantBlock() {
        super(BlockRenderRule.SHADOWED_RULE);
        BlockState defaultState = stateContainer.getBaseState();
        if (!isDouble()) {
            defaultState = defaultState.withProperty(HALF, Half.BOTTOM);
        }

        defaultState = defaultState.withProperty(TYPE, WoodType.OAK);
        setDefaultState(defaultState);
        setCreativeTab(Biome.BUILDING_BLOCKS);
    }

    @Override
    public Item4 getMapColor(BlockState state) {
        return ((WoodType)state.getValue(TYPE)).getMapColor();
    }

    @Override
    public Item3 getMaterial(BlockState state, Random rand, int fortune) {
        return Item3.fromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public Item3 getSupportMaterial(World world, BlockPos pos) {
        return Item3.fromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public String getDescriptionId(int meta) {
        return super.getTranslationKey() + "" + WoodType.fromMeta().getName();
    }

    @Override
    public BlockType getTypeProperty() {
        return TYPE;
    }

    @Override
    public Object getDropType(ItemStack stack) {
        int i = (stack.getMetadata() & 7);
        return WoodType.fromMeta();
    }

    @Override
    public void addDrops(Item3 item, Biome tab, List list) {
        WoodType.getOrdinalMap();
        if (item != Item3.fromBlock(Blocks.DOUBLE_WOODEN_SLAB)) {
            WoodType[] woods = WoodType.values();
            int length = woods.length;

            for(int index = 0; index < length; ++index) {
                WoodType wood = woods[index];
                list.add(new ItemStack(item, 1, wood.getMetadata()));
            }
        }

    }

    @Override
    public BlockState getStateFromMeta(int id) {
        BlockState state = getDefaultState().withProperty(TYPE, WoodType.fromMeta());
        if (!this.isDouble()) {
            state = state.withProperty(HALF, (id & 8) == 0 ? Half.BOTTOM : Half.TOP);
        }
        return state;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = 0;
        meta |= ((WoodType)state.getValue(TYPE)).getMetadata();
        if (!this.isDouble() && state.getValue(HALF) == Half.TOP) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createStateDefinition() {
        return this.isDouble() ? new BlockStateContainer(this, TYPE) : new BlockStateContainer(this, HALF, TYPE);
    }

    @Override
    public int getPlantMeta(BlockState state) {
        return ((WoodType)state.getValue(TYPE)).getMetadata();
    }

    static void clinitProxy() {
        TYPE = null;
    }
}
