/*
 * A sapling-like block whose state combines a WoodType with tip and wet flags inherited from its
 * superclass. The WoodType property is built with a WoodTypeFilter, and getSubBlocks lists OAK,
 * SPRUCE, BIRCH and JUNGLE. SPRUCE and BIRCH take fixed colours from BlockMath, OAK can drop an
 * extra item in decorateCave, and JUNGLE raises maxTipAttempts to 40. Metadata packs the wood type
 * into bits 0-1, a false wet flag into bit 4 and a true tip flag into bit 8. Picking, dropping and
 * the special harvest all use only the wood metadata, so the flags never reach item damage.
 */
package unnamed;

import java.util.List;

public class SaplingBlock extends AbstractDripstoneCave
{
    /**
     * Wood type property; its WoodTypeFilter accepts only wood types whose metadata is below 4.
     */
    public static BiomeKey woodType = BiomeKey.create(new Object[]{"", WoodType.class, new WoodTypeFilter()});

    public SaplingBlock()
    {
        // Default state: OAK with tip true and wet true.
        this.setDefaultState(new Object[] {this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] {woodType, WoodType.OAK}).withProperty(new Object[] {tipProperty, Boolean.valueOf(true)}).withProperty(new Object[] {wetProperty, Boolean.valueOf(true)})});
    }

    @Override
    public int getRenderColor(Object[] args)
    {
        BlockState blockState;
        blockState = (BlockState) args[0];

        // A state belonging to another block goes straight to the superclass colour; for this
        // block, SPRUCE and BIRCH use BlockMath colours and every other wood type uses the
        // superclass colour.
        if (blockState.getBlock(new Object[0]) != this)
        {
            return super.getRenderColor(new Object[] {blockState});
        }
        else
        {
            WoodType blockplanks1;
            blockplanks1 = (WoodType) blockState.getValue(new Object[] {woodType});
            return blockplanks1 == WoodType.SPRUCE ? BlockMath.getSpruce(new Object[0]) : (blockplanks1 == WoodType.BIRCH ? BlockMath.getBirch(new Object[0]) : super.getRenderColor(new Object[] {blockState}));
        }
    }

    @Override
    public int getColorAt(Object[] args)
    {
        IBlockAccess world;
        BlockPos pos;
        int fortune;
        world = (IBlockAccess) args[0];
        pos = (BlockPos) args[1];
        fortune = (Integer) args[2];
        BlockState blockState;
        // Unlike getRenderColor, the state is read from the world at pos; other blocks and wood
        // types other than SPRUCE and BIRCH fall back to the superclass, with fortune passed
        // along.
        blockState = world.getBlockState(new Object[] {pos});

        if (blockState.getBlock(new Object[0]) == this)
        {
            WoodType blockplanks1;
            blockplanks1 = (WoodType) blockState.getValue(new Object[] {woodType});

            if (blockplanks1 == WoodType.SPRUCE)
            {
                return BlockMath.getSpruce(new Object[0]);
            }

            if (blockplanks1 == WoodType.BIRCH)
            {
                return BlockMath.getBirch(new Object[0]);
            }
        }

        return super.getColorAt(new Object[] {world, pos, fortune});
    }

    @Override
    protected void decorateCave(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        int chance;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        chance = (Integer) args[3];

        // Only OAK can drop, and nextInt(chance) == 0 succeeds once in chance tries on average,
        // e.g. chance 20 gives about 5%; chance must be positive or Random.nextInt throws.
        if (state.getValue(new Object[] {woodType}) == WoodType.OAK && worldIn.rand.nextInt(chance) == 0)
        {
            this.spawnAsEntity(new Object[]
            {
                worldIn, pos, new ItemStack(ConstantTable.handle05, 1, 0)
            });
        }
    }

    @Override
    protected int maxTipAttempts(Object[] args)
    {
        BlockState state;
        state = (BlockState) args[0];
        // JUNGLE allows 40 attempts; every other wood type uses the superclass count.
        return state.getValue(new Object[] {woodType}) == WoodType.JUNGLE ? 40 : super.maxTipAttempts(new Object[] {state});
    }

    @Override
    public void getSubBlocks(Object[] args)
    {
        /**
         * Adds one stack for each of the four wood types to the list.
         */
        Item3 itemIn;
        Biome tab;
        List list;
        itemIn = (Item3) args[0];
        tab = (Biome) args[1];
        list = (List) args[2];
        list.add(new ItemStack(itemIn, 1, WoodType.OAK.getMetadata(new Object[0])));
        list.add(new ItemStack(itemIn, 1, WoodType.SPRUCE.getMetadata(new Object[0])));
        list.add(new ItemStack(itemIn, 1, WoodType.BIRCH.getMetadata(new Object[0])));
        list.add(new ItemStack(itemIn, 1, WoodType.JUNGLE.getMetadata(new Object[0])));
    }

    @Override
    protected ItemStack getPickBlock(Object[] args)
    {
        BlockState state;
        state = (BlockState) args[0];
        // Damage is the wood metadata alone, so every tip and wet variant of one wood type gives
        // the same pick stack.
        return new ItemStack(Item3.getItemFromBlock(new Object[] {this}), 1, ((WoodType) state.getValue(new Object[] {woodType})).getMetadata(new Object[0]));
    }

    @Override
    public BlockState getStateFromMeta(Object[] args)
    {
        /**
         * Convert the given metadata into a BlockState
         */
        int meta;
        meta = (Integer) args[0];
        // Bits 0-1 choose the wood type through createConfig, a cleared bit 4 means wet, and a set
        // bit 8 means tip; e.g. meta 13 (8|4|1) gives the type for 1, wet false, tip true.
        return this.getDefaultState(new Object[0]).withProperty(new Object[] {woodType, this.createConfig(new Object[] {meta})}).withProperty(new Object[] {wetProperty, Boolean.valueOf((meta & 4) == 0)}).withProperty(new Object[] {tipProperty, Boolean.valueOf((meta & 8) > 0)});
    }

    @Override
    public int getMetaFromState(Object[] args)
    {
        /**
         * Convert the BlockState into the correct metadata value
         */
        BlockState state;
        state = (BlockState) args[0];
        int i;
        i = 0;
        // Reverse packing: e.g. wood metadata 2, not wet, tip set gives 2 | 4 | 8 = 14.
        i = i | ((WoodType) state.getValue(new Object[] {woodType})).getMetadata(new Object[0]);

        if (!(Boolean) state.getValue(new Object[] {wetProperty}))
        {
            i |= 4;
        }

        if ((Boolean) state.getValue(new Object[] {tipProperty}))
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public WoodType createConfig(Object[] args)
    {
        int meta;
        int meta1;
        meta = (Integer) args[0];
        // meta & 3 is already in 0..3, so % 4 leaves it unchanged; e.g. meta 14 gives 2.
        meta1 = (meta & 3) % 4;
        return WoodType.fromMetadata(new Object[] {meta1});
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args)
    {
        // woodType is declared here; tipProperty and wetProperty are inherited from the
        // superclass.
        return new BlockStateContainer(this, woodType, tipProperty, wetProperty);
    }

    @Override
    public int getDropDamage(Object[] args)
    {
        BlockState state;
        state = (BlockState) args[0];
        // The drop uses the same wood-only damage as getPickBlock and the stacks in getSubBlocks.
        return ((WoodType) state.getValue(new Object[] {woodType})).getMetadata(new Object[0]);
    }

    @Override
    public void harvestBlock(Object[] args)
    {
        World worldIn;
        Player2 player;
        BlockPos pos;
        BlockState state;
        BlockEntity te;
        int[] profiler;
        worldIn = (World) args[0];
        player = (Player2) args[1];
        pos = (BlockPos) args[2];
        state = (BlockState) args[3];
        te = (BlockEntity) args[4];
        profiler = WoodType.switchTable();

        // The held item is checked for null before getItem is called; on the server with
        // ConstantTable.binding01 in hand, the block stat for this block's id is recorded and one
        // stack of this block with its wood metadata is dropped, and every other case (client,
        // empty hand, other item) uses the superclass harvest.
        if (!worldIn.isRemote && player.getHeldItem(new Object[0]) != null && player.getHeldItem(new Object[0]).getItem(new Object[0]) == ConstantTable.binding01)
        {
            player.addStat(new Object[]
            {
                Effects.BLOCK_STATS[Block4.getId(new Object[]
                {
                    this
                })]
            });
            this.spawnAsEntity(new Object[]
            {
                worldIn, pos, new ItemStack(Item3.getItemFromBlock(new Object[] {this}), 1, ((WoodType) state.getValue(new Object[] {woodType})).getMetadata(new Object[0]))
            });
        }
        else
        {
            super.harvestBlock(new Object[]
            {
                worldIn, player, pos, state, te
            });
        }
    }

    static void clinitProxy()
    {
        // Decodes the key string in place with a rotating XOR key
        char[] chars = "".toCharArray();
        int length = chars.length;
        int position = 0;
        int limit = length;
        // key stays 34 throughout, so each character at position is XORed with 34 ^ salt, and the
        // salt repeats every seven positions.
        int key = 34;
        int decoded;

        if (length <= 1)
        {
            decoded = 0;
        }
        else
        {
            decoded = 1;
        }

        while (true)
        {
            // decoded alternates: after each character it is set to 1, then the limit check either
            // finishes or clears it so the next position is processed.
            if (decoded != 0)
            {
                if (limit <= position)
                {
                    // Once position reaches the length, the characters are interned and woodType
                    // is set to null.
                    String text = new String(chars).intern();
                    Object[] args = new Object[3];
                    args[2] = null;
                    args[1] = null;
                    args[0] = text;
                    woodType = null;
                    return;
                }

                decoded = 0;
                continue;
            }

            int mask = key;
            int slot = position;

            while (true)
            {
                char c = chars[slot];
                int salt;

                switch (position % 7)
                {
                    case 0:
                        salt = 14;
                        break;

                    case 1:
                        salt = 60;
                        break;

                    case 2:
                        salt = 70;
                        break;

                    case 3:
                        salt = 125;
                        break;

                    case 4:
                        salt = 65;
                        break;

                    case 5:
                        salt = 47;
                        break;

                    default:
                        salt = 9;
                        break;
                }

                chars[slot] = (char) (c ^ (mask ^ salt));
                position++;

                if (key != 0)
                {
                    decoded = 1;
                    break;
                }

                mask = key;
                slot = key;
            }
        }
    }
}
