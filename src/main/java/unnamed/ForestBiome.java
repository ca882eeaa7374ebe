/*
 * Defines a block whose state pairs a wood type with a leaf variant, packed into four metadata
 * bits: the low two hold the wood type's metadata and bits 2 and 3 hold the variant.
 * getStateFromMeta and getMetaFromState are written as a matched pair over this layout, with the
 * encoding side reading the variant through WoodTypeIndexMap's tables. The constructor's default
 * state is OAK with Y. Picked and dropped items carry only the wood metadata, so the variant is
 * lost once the block becomes an item.
 */
package unnamed;

import java.util.List;

public class ForestBiome extends AbstractLeaves
{
    /**
     * The filter passed with the key accepts only wood types whose metadata is below 4, the range
     * the two low metadata bits can carry.
     */
    public static BiomeKey woodTypeKey = BiomeKey.create(new Object[]{"", WoodType.class, new SmallWoodFilter()});

    public ForestBiome()
    {
        super();

        // The result of each with call is reassigned, and only the final state, holding both
        // properties, is passed to setDefaultState.
        BlockState base = this.stateContainer.getBaseState(new Object[0]);
        Object[] args = {woodTypeKey, WoodType.OAK};
        base = base.with(args);
        args = new Object[]{leafType, LeafVariant.Y};
        base = base.with(args);
        args = new Object[]{base};

        this.setDefaultState(args);
    }

    @Override
    public Item4 getMapColor(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        WoodType woodType = (WoodType) state.get(new Object[]{woodTypeKey});
        int[] indices = WoodTypeIndexMap.woodIndices;
        Object[] args = new Object[]{leafType};
        LeafVariant leaf = (LeafVariant) state.get(args);

        // Y (table value 4) returns the state's own wood type's drop. X, Z and NONE fall to a
        // switch on the wood type: DARK_OAK gives DARK_OAK's drop, SPRUCE gives Item4.EMPTY, and
        // BIRCH, OAK or any unmapped type gives SPRUCE's drop. For example, X with SPRUCE yields
        // EMPTY.
        switch (indices[leaf.ordinal()])
        {
            case 4:
                return woodType.getDrop(new Object[0]);

            default:
                indices = WoodTypeIndexMap.leafIndices;

                switch (indices[woodType.ordinal()])
                {
                    case 2:
                        return WoodType.DARK_OAK.getDrop(new Object[0]);
                    case 3:
                        return Item4.EMPTY;
                    case 4:
                        return WoodType.SPRUCE.getDrop(new Object[0]);
                    default:
                        return WoodType.SPRUCE.getDrop(new Object[0]);
                }
        }
    }

    @Override
    public void getSubBlocks(Object[] params)
    {
        Item3 itemIn = (Item3) params[0];
        Biome tab = (Biome) params[1];
        List<ItemStack> list = (List<ItemStack>) params[2];

        // Lists four entries in the order OAK, SPRUCE, BIRCH, JUNGLE, each a single item whose
        // damage is that wood's metadata; the tab argument is not consulted.
        ItemStack stack1 = new ItemStack(itemIn, 1, WoodType.OAK.getMetadata(new Object[0]));
        list.add(stack1);

        ItemStack stack2 = new ItemStack(itemIn, 1, WoodType.SPRUCE.getMetadata(new Object[0]));
        list.add(stack2);

        ItemStack stack3 = new ItemStack(itemIn, 1, WoodType.BIRCH.getMetadata(new Object[0]));
        list.add(stack3);

        ItemStack stack4 = new ItemStack(itemIn, 1, WoodType.JUNGLE.getMetadata(new Object[0]));
        list.add(stack4);
    }

    @Override
    public BlockState getStateFromMeta(Object[] params)
    {
        int meta = (Integer) params[0];
        int[] indices = WoodType.woodTypeIndices();
        BlockState blockstate = getDefaultState(new Object[0]);

        // The low two bits pick the wood type, and % 4 leaves the range 0 to 3 unchanged. Example:
        // meta 6 gives variant 2 and meta & 0xC of 4, so the state gets X.
        int variant = (meta & 3) % 4;
        WoodType woodtype = WoodType.fromMeta(new Object[]{variant});

        Object[] args = new Object[]{woodTypeKey, woodtype};
        blockstate = blockstate.with(args);

        // Bits 2 and 3 read as 0 for Y, 4 for X and 8 for Z, with 12 reaching NONE through the
        // default branch.
        switch (meta & 0xC)
        {
            case 0:
                args = new Object[]{leafType, LeafVariant.Y};
                blockstate = blockstate.with(args);
                break;
            case 4:
                args = new Object[]{leafType, LeafVariant.X};
                blockstate = blockstate.with(args);
                break;
            case 8:
                args = new Object[]{leafType, LeafVariant.Z};
                blockstate = blockstate.with(args);
                break;
            default:
                args = new Object[]{leafType, LeafVariant.NONE};
                blockstate = blockstate.with(args);
                break;
        }

        return blockstate;
    }

    @Override
    public int getMetaFromState(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        int[] indices = WoodType.woodTypeIndices();
        int i = 0;

        // The wood metadata is ORed in without masking, so it must stay below 4 to leave bits 2
        // and 3 free for the variant.
        i = i | ((WoodType) state.get(new Object[]{woodTypeKey})).getMetadata(new Object[0]);

        Object[] args = new Object[]{leafType};

        indices = WoodTypeIndexMap.woodIndices;
        LeafVariant var = (LeafVariant) state.get(args);
        // woodIndices gives Y 4, which adds no bits, while X, Z and NONE add 0x4, 0x8 and 0xC.
        // Wood metadata 2 with X gives 6, which getStateFromMeta decodes back to variant 2 with X.
        switch (indices[var.ordinal()])
        {
            case 1:
                i |= 0x4;
                break;
            case 2:
                i |= 0x8;
                break;
            case 3:
                i |= 0xC;
                break;
            default:
                break;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] params)
    {
        return new BlockStateContainer(this, woodTypeKey, leafType);
    }

    @Override
    protected ItemStack getPickBlock(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        // Picking yields one item of this block with the wood metadata as damage, the same value
        // getDropDamage returns.
        return new ItemStack(Item3.fromBlock(new Object[]{this}), 1, ((WoodType) state.get(new Object[]{woodTypeKey})).getMetadata(new Object[0]));
    }

    @Override
    public int getDropDamage(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        return ((WoodType) state.get(new Object[]{woodTypeKey})).getMetadata(new Object[0]);
    }

    /**
     * XORs each key character with magic XORed with a value chosen by the index modulo 7, interns
     * the result, and then assigns null to woodTypeKey.
     */
    static void clinitProxy()
    {
        String key = "";
        char[] ct0 = key.toCharArray();
        int len = ct0.length;
        int index = 0;
        int magic = 69;
        // with a key of at most one character the first character is decoded before the length is checked
        boolean checkLength = len > 1;
        while (true)
        {
            if (checkLength)
            {
                if (len <= index)
                {
                    String decStr = new String(ct0).intern();
                    Object[] decObjs = {decStr, null, null};
                    woodTypeKey = null;
                    return;
                }
                checkLength = false;
                continue;
            }
            int xor_val;
            switch (index % 7)
            {
                case 0:
                    xor_val = 33;
                    break;
                case 1:
                    xor_val = 79;
                    break;
                case 2:
                    xor_val = 41;
                    break;
                case 3:
                    xor_val = 111;
                    break;
                case 4:
                    xor_val = 69;
                    break;
                case 5:
                    xor_val = 86;
                    break;
                default:
                    xor_val = 116;
                    break;
            }
            ct0[index] = (char) (ct0[index] ^ (magic ^ xor_val));
            index++;
            if (magic != 0)
            {
                checkLength = true;
            }
        }
    }
}
