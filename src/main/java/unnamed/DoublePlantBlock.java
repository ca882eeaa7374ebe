/*
 * Defines a wooden slab block. TYPE selects the wood, and single slabs also carry HALF. Metadata
 * keeps the wood in the low three bits and marks a top half with bit 8. Double slabs have no HALF
 * property, so every place that sets HALF first checks isDouble. Breaking or picking the block
 * gives the single wooden slab item, and the drop damage keeps the wood variant.
 */
package unnamed;

import java.util.List;

public abstract class DoublePlantBlock extends PropertyBlock {
    public static BiomeKey TYPE = BiomeKey.create(new Object[]{"", WoodType.class});

    public DoublePlantBlock() {
        super(BlockRenderRule.SHADOWED_RULE);
        BlockState defaultState = stateContainer.getBaseState();
        // Only single slabs start as the bottom half; a double slab's container has no HALF
        // property to set.
        if (!isDouble()) {
            defaultState = defaultState.withProperty(HALF, Half.BOTTOM);
        }

        defaultState = defaultState.withProperty(TYPE, WoodType.OAK);
        setDefaultState(defaultState);
        setBiome(new Object[]{Biome.BUILDING_BLOCKS});
    }

    @Override
    public Item4 getMapColor(Object[] args) {
        BlockState state = (BlockState) args[0];
        return ((WoodType)state.getValue(TYPE)).getDrop(new Object[0]);
    }

    @Override
    public Item3 getItemDropped(Object[] args) {
        return Item3.fromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public Item3 getItem(Object[] args) {
        return Item3.fromBlock(Blocks.WOODEN_SLAB);
    }

    @Override
    public String getNameFor(Object[] args) {
        int meta = (Integer) args[0];
        // The name is the translation key followed directly by the wood's name, with an empty
        // separator.
        return super.getTranslationKey() + "" + WoodType.fromMeta(meta).getName();
    }

    @Override
    public BlockType getBlockType(Object[] args) {
        return TYPE;
    }

    @Override
    public Object getValueFor(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        // Only the low three bits of the item damage choose the wood; higher bits are dropped.
        int i = (stack.getMetadata(new Object[0]) & 7);
        return WoodType.fromMeta(i);
    }

    @Override
    public void getSubBlocks(Object[] args) {
        Item3 item = (Item3) args[0];
        List list = (List) args[2];
        WoodType.getOrdinalMap();
        // The double slab item adds no variants to the list.
        if (item != Item3.fromBlock(Blocks.DOUBLE_WOODEN_SLAB)) {
            WoodType[] woods = WoodType.values();
            int length = woods.length;

            for(int index = 0; index < length; ++index) {
                WoodType wood = woods[index];
                // Adds one stack per WoodType in declaration order, with each stack's damage set
                // to that wood's metadata.
                list.add(new ItemStack(item, 1, wood.getMetadata(new Object[0])));
            }
        }

    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int id = (Integer) args[0];
        // For example, meta 10 picks wood 2 from the low bits. Because bit 8 is set, a single slab
        // becomes the top half.
        BlockState state = getDefaultState().withProperty(TYPE, WoodType.fromMeta(id & 7));
        if (!this.isDouble()) {
            // Double slabs ignore bit 8, since their state has no HALF.
            state = state.withProperty(HALF, (id & 8) == 0 ? Half.BOTTOM : Half.TOP);
        }
        return state;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        int meta = 0;
        // This reverses getStateFromMeta: the wood's metadata, plus 8 for a single slab's top
        // half.
        meta |= ((WoodType)state.getValue(TYPE)).getMetadata();
        if (!this.isDouble() && state.getValue(HALF) == Half.TOP) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        // Which container is built depends on isDouble, so a double slab's states hold TYPE alone.
        return this.isDouble() ? new BlockStateContainer(this, TYPE) : new BlockStateContainer(this, HALF, TYPE);
    }

    @Override
    public int getDropDamage(Object[] args) {
        BlockState state = (BlockState) args[0];
        // The drop damage equals the wood's metadata, so the dropped slab item keeps the same wood
        // variant.
        return ((WoodType)state.getValue(TYPE)).getMetadata();
    }

    static void clinitProxy() {
        TYPE = null;
    }
}
