/*
 * Defines a randomly ticking ground block. When the light above is below 4 and the block above is
 * opaque enough, it turns back into plain dirt. When the light above is at least 9, it makes four
 * tries to convert nearby plain dirt into itself. Its one boolean property is never stored, since
 * metadata is always 0, and getActualState recomputes it from whether a cover block sits above.
 * Drops are delegated to plain dirt, and display ticks sometimes spawn an aura particle above the
 * block.
 */
package unnamed;

import java.util.Random;

public class TownAuraBiome extends Block4
{
    public static BooleanArgumentType groundBlock = BooleanArgumentType.create(new Object[]{""});

    protected TownAuraBiome()
    {
        super(BlockRenderRule.DEFAULT_RULE, Item4.DEFAULT);
        BlockState base = this.stateContainer.getBaseState(new Object[0]);

        // groundBlock starts false; getActualState sets it when the state is looked up, since
        // metadata cannot restore it.
        Object[] args1 = {TownAuraBiome.groundBlock, false};
        BlockState with = base.with(args1);

        Object[] args = {with};
        this.setDefaultState(args);

        args = new Object[]{true};
        this.setTicksRandomly(args);

        Biome biome = Biome.COMMON;
        args = new Object[]{biome};
        this.setBiome(args);
    }

    @Override
    public BlockState getActualState(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        IBlockAccess world = (IBlockAccess) params[1];
        BlockPos pos = (BlockPos) params[2];
        BlockPos up = pos.up(new Object[0]);

        Object[] args = new Object[1];
        args[0] = up;

        BlockState state_above = world.getBlockState(args);
        Block4 block = state_above.getBlock(new Object[0]);

        // True when the block directly above is COVER_LAYER or COVER_BLOCK, and false for any
        // other block.
        Object[] args1 = {TownAuraBiome.groundBlock, block == Blocks.COVER_LAYER || block == Blocks.COVER_BLOCK};
        return state.with(args1);
    }

    @Override
    public void updateTick(Object[] params)
    {
        World par1World = (World) params[0];
        BlockPos pos = (BlockPos) params[1];
        BlockState state = (BlockState) params[2];
        Random random = (Random) params[3];

        WoodType.woodTypeIndices();

        // All decay and spread happen only where isRemote is false.
        if (!par1World.isRemote)
        {
            BlockPos pos3 = pos.up(new Object[0]);
            int pos2 = par1World.getLight(new Object[]{pos3});

            // Decay needs light under 4 above plus a block above with opacity over 2; then this
            // block is replaced by DIRT with VARIANT set to DIRT.
            if (pos2 < 4)
            {
                BlockPos pos4 = pos.up(new Object[0]);
                BlockState state4 = par1World.getBlockState(new Object[]{pos4});
                Block4 block4 = state4.getBlock(new Object[0]);

                if (block4.getLightOpacity(new Object[0]) > 2)
                {
                    BlockState dirt = Blocks.DIRT.getDefaultState(new Object[0]);

                    Object[] args;
                    args = new Object[]{Items.VARIANT, Items.Tile.DIRT};
                    dirt = dirt.with(args);

                    args = new Object[]{pos, dirt};
                    par1World.setBlockState(args);
                }
            }

            // Light is read again after a possible reversion, and spreading is tried only when it
            // is at least 9.
            pos3 = pos.up(new Object[0]);
            pos2 = par1World.getLight(new Object[]{pos3});

            if (pos2 >= 9)
            {
                for (int i = 0; i < 4; ++i)
                {
                    // Offsets are -1 to 1 on x and z and -3 to 1 on y, so a target can lie up to
                    // three blocks below and one above. Draws of 0, 4 and 2 give pos.add(-1, 1,
                    // 1).
                    int j = random.nextInt(3) - 1;
                    int k = random.nextInt(5) - 3;
                    int l = random.nextInt(3) - 1;

                    Object[] args = {j, k, l};
                    BlockPos pos5 = pos.add(args);

                    BlockState state5 = par1World.getBlockState(new Object[]{pos5});
                    BlockPos up = pos5.up(new Object[0]);
                    BlockState state_above = par1World.getBlockState(new Object[]{up});
                    Block4 block_above = state_above.getBlock(new Object[0]);

                    // Only plain dirt converts, and only when the light above it is at least 4 and
                    // the block above it has opacity at most 2. It then becomes this block's
                    // default state, with groundBlock false.
                    if (state5.getBlock(new Object[0]) == Blocks.DIRT && state5.get(new Object[]{Items.VARIANT}) == Items.Tile.DIRT)
                    {
                        BlockPos above = pos5.up(new Object[0]);
                        int light = par1World.getLight(new Object[]{above});

                        if (light >= 4 && block_above.getLightOpacity(new Object[0]) <= 2)
                        {
                            BlockState d = getDefaultState(new Object[0]);

                            args = new Object[]{pos5, d};
                            par1World.setBlockState(args);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void randomDisplayTick(Object[] params)
    {
        World world = (World) params[0];
        BlockPos pos = (BlockPos) params[1];
        BlockState state = (BlockState) params[2];
        Random par5Random = (Random) params[3];

        super.randomDisplayTick(new Object[]{world, pos, state, par5Random});

        // A one-in-ten chance per display tick spawns a TOWN_AURA particle at a random x and z
        // within the block, 1.1 above its base, with zero velocity and an empty parameter array.
        int i = par5Random.nextInt(10);

        if (i == 0)
        {
            ParticleType t = ParticleType.TOWN_AURA;
            double x = ((double) ((float) pos.getX(new Object[0]) + par5Random.nextFloat()));
            double y = ((double) ((float) pos.getY(new Object[0]) + 1.1F));
            double z = ((double) ((float) pos.getZ(new Object[0]) + par5Random.nextFloat()));
            double v_x = 0.0D;
            double v_y = 0.0D;
            double v_z = 0.0D;

            int[] na = new int[0];

            Object[] args = {t, x, y, z, v_x, v_y, v_z, na};
            world.spawnParticle(args);
        }
    }

    @Override
    public Item getItemDropped(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        Random random = (Random) params[1];
        int amount = (Integer) params[2];

        // The drop comes from DIRT's own getItemDropped, given a plain dirt state, with random and
        // amount passed through unchanged.
        Block4 dirt = Blocks.DIRT;
        BlockState dirt_state = Blocks.DIRT.getDefaultState(new Object[0]);
        Object[] args = new Object[]{Items.VARIANT, Items.Tile.DIRT};

        dirt_state = dirt_state.with(args);

        args = new Object[]{dirt_state, random, amount};
        return dirt.getItemDropped(args);
    }

    @Override
    public int getMetaFromState(Object[] params)
    {
        BlockState state = (BlockState) params[0];
        // Every state maps to 0, so groundBlock is never kept in metadata.
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] params)
    {
        return new BlockStateContainer(this, TownAuraBiome.groundBlock);
    }


    /**
     * XORs each key character with magic XORed with a value chosen by the index modulo 7, interns
     * the result, and then assigns null to groundBlock.
     */
    static void clinitProxy()
    {
        String key = "";
        char[] ct0 = key.toCharArray();
        int len = ct0.length;
        int index = 0;
        int magic = 120;
        // with a key of at most one character the first character is decoded before the length is checked
        boolean checkLength = len > 1;
        while (true)
        {
            if (checkLength)
            {
                if (len <= index)
                {
                    String decStr = new String(ct0).intern();
                    Object[] decObjs = {decStr};
                    groundBlock = null;
                    return;
                }
                checkLength = false;
                continue;
            }
            int xor_val;
            switch (index % 7)
            {
                case 0:
                    xor_val = 50;
                    break;
                case 1:
                    xor_val = 39;
                    break;
                case 2:
                    xor_val = 77;
                    break;
                case 3:
                    xor_val = 51;
                    break;
                case 4:
                    xor_val = 35;
                    break;
                case 5:
                    xor_val = 99;
                    break;
                default:
                    xor_val = 66;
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
