/*
 * Plant block tied to a source block type. On random ticks, when the light above is at least 9, it
 * ages from 0 to 7. At age 7 it tries to place sourceType on a free horizontal neighbour that has
 * farmland, dirt or grass below. rotateState points FACING at an adjacent sourceType block. Age
 * drives the tint, the collision height and the chance of dropping seeds on a fall. Bone meal goes
 * through growCrop, which raises age by 2 to 5, capped at 7.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class CropBlock5 extends PlantBlock implements Grower {
    /**
     * Age runs from 0 to 7, and several methods hard-code 7 as the maximum, so changing the range
     * here means changing those methods too.
     */
    public static final AgeProperty AGE = AgeProperty.create(new Object[]{"", 0, 7});
    public static final EnumArgumentType FACING = EnumArgumentType.ofFiltered(new Object[]{"", new NotDownFilter()});
    /**
     * Block this plant spreads into and faces toward; rotateState and onRandomTick compare it by
     * identity.
     */
    private final Block4 sourceType;

    protected CropBlock5(Block4 sourceType) {
        // New plants start at age 0 facing UP; rotateState later replaces the facing.
        setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).with(new Object[]{AGE, 0}).with(new Object[]{FACING, Direction.UP})
        });
        this.sourceType = sourceType;
        // Without random ticks onRandomTick never runs, and the plant could only grow through
        // growCrop.
        setTicksRandomly(new Object[]{true});

        float f = 0.125F;
        // Box spans 0.375 to 0.625 on x and z and is 0.25 high; updateHeight later raises the top
        // with age.
        setBounds(new Object[]{0.5f - f, 0f, 0.5f - f, 0.5f + f, 0.25f, 0.5f + f});
        setBiome(new Object[]{(Biome) null});
    }

    @Override
    public BlockState rotateState(Object[] args) {
        BlockState state = (BlockState) args[0];
        IBlockAccess world = (IBlockAccess) args[1];
        BlockPos pos = (BlockPos) args[2];

        // Starting from UP means a plant with no adjacent sourceType block goes back to UP.
        BlockState state1 = state.with(new Object[]{FACING, Direction.UP});

        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Direction direction = (Direction) obj;
            BlockPos blockPos = pos.offset(new Object[]{direction});
            // There is no break, so if several neighbours match, the last match in HORIZONTAL's
            // iteration order wins.
            if (world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]) == this.sourceType) {
                state1 = state1.with(new Object[]{FACING, direction});
            }
        }

        return state1;
    }

    protected boolean canPlaceOn(Object[] args) {
        // Only farmland is accepted as ground.
        return (Block4) args[0] == Blocks.FARMLAND;
    }


    @Override
    public void onRandomTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];

        super.onRandomTick(new Object[]{world, pos, state, random});
        // Growth needs a light level of at least 9 at the block above.
        if (world.getLight(new Object[]{pos.up(new Object[0])}) >= 9) {
            float f = CropBlock4.getDensityScore(new Object[]{this, world, pos});
            // Chance is 1 in (int)(25 / f) + 1; for example, f = 5 gives 1 in 6, so a larger score
            // grows faster.
            if (random.nextInt((int) (25.0F / f) + 1) == 0) {
                int i = (Integer) state.get(new Object[]{AGE});
                // Below 7 one age step is added; at 7 the same chance is spent on trying to place
                // sourceType instead.
                if (i < 7) {
                    state = state.with(new Object[]{AGE, i + 1});
                    world.setBlockStateWithFlags(new Object[]{pos, state, 2});
                } else {
                    // Any existing horizontal neighbour of sourceType ends the attempt, so a plant
                    // supports only one such block at a time.
                    Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
                    while (iterator.hasNext()) {
                        Direction direction = (Direction) iterator.next();
                        BlockPos blockPos = pos.offset(new Object[]{direction});
                        if (world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]) == this.sourceType) {
                            return;
                        }
                    }

                    // Each tick tries one random horizontal direction; if that spot fails the
                    // check, nothing happens until a later tick.
                    Direction direction2 = Direction.Plane.HORIZONTAL.random(new Object[]{random});
                    BlockPos blockPos2 = pos.offset(new Object[]{direction2});
                    BlockPos blockPos3 = blockPos2.down(new Object[0]);
                    Block4 block2 = world.getBlockState(new Object[]{blockPos3}).getBlock(new Object[0]);
                    // The target cell must have NO_RULE material and sit on farmland, dirt or
                    // grass; age stays at 7, so later ticks keep trying.
                    if (world.getBlockState(new Object[]{blockPos2}).getBlock(new Object[0]).material == BlockRenderRule.NO_RULE && (block2 == Blocks.FARMLAND || block2 == Blocks.DIRT || block2 == Blocks.GRASS)) {
                        world.setBlockState(new Object[]{blockPos2, this.sourceType.getDefaultState(new Object[0])});
                    }
                }
            }
        }

    }

    public void growCrop(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];

        // Example: age 4 plus a roll of 5 gives 9, which Math.min caps at 7.
        int i = (Integer) state.get(new Object[]{AGE}) + MathHelper.nextInt(new Object[]{world.rand, 2, 5});
        BlockState state1 = state.with(new Object[]{AGE, Math.min(7, i)});
        world.setBlockStateWithFlags(new Object[]{pos, state1, 2});
    }

    @Override
    public int getRenderColor(Object[] args) {
        BlockState state = (BlockState) args[0];

        // States of other blocks fall back to the parent colour.
        if (state.getBlock(new Object[0]) != this) {
            return super.getRenderColor(new Object[]{state});
        } else {
            int i = (Integer) state.get(new Object[]{AGE});
            // Red rises by 32 per age step, green falls by 8 and blue rises by 4, so age 0 gives
            // 0x00FF00 and age 7 gives 0xE0C71C; each channel stays within 0..255, so the shifted
            // values never overlap.
            int j = i * 32;
            int k = 255 - i * 8;
            int l = i * 4;
            return j << 16 | k << 8 | l;
        }
    }

    @Override
    public int getColorAt(Object[] args) {
        IBlockAccess world = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        int renderPass = (int) args[2];
        // Reads the live state so the colour follows the plant's current age.
        BlockState state = world.getBlockState(new Object[]{pos});
        return getRenderColor(new Object[]{state});
    }

    @Override
    public void resetBounds(Object[] args) {
        // Restores the age-independent box set in the constructor.
        float f = 0.125F;
        setBounds(new Object[]{0.5f - f, 0.0F, 0.5f - f, 0.5f + f, 0.25f, 0.5f + f});
    }

    @Override
    public void updateHeight(Object[] args) {
        IBlockAccess world = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];

        BlockState state = world.getBlockState(new Object[]{pos});
        // Height is (age * 2 + 2) / 16, so age 0 gives 0.125 and age 7 gives 1.0, a full block.
        this.maxY = (float) ((Integer) state.get(new Object[]{AGE}) * 2 + 2) / 16.0F;
        float f = 0.125F;
        setBounds(new Object[]{0.5f - f, 0.0F, 0.5f - f, 0.5f + f, (float) this.maxY, 0.5f + f});
    }


    @Override
    public void onFallOn(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        float fallDistance = (float) args[3];
        int bounciness = (int) args[4];
        super.onFallOn(new Object[]{world, blockPos, blockState, fallDistance, bounciness});
        // Drops happen only when isRemote is false.
        if (!world.isRemote) {
            Item3 item = this.getMaterialType(new Object[0]);
            int i = (Integer) blockState.get(new Object[]{AGE});

            // a single drop attempt is made
            int j = 0;
            if (j < 3) {
                // nextInt(15) <= age succeeds with chance (age + 1) / 15, so at age 7 a fall drops
                // seeds 8 times in 15.
                if (world.rand.nextInt(15) <= i) {
                    dropStack(new Object[]{world, blockPos, new ItemStack(item)});
                }
                j++;
            }
        }

    }

    protected Item3 getMaterialType(Object[] args) {
        // Any other source block yields null.
        return this.sourceType == Blocks.PUMPKIN ? Items.PUMPKIN_SEEDS : (this.sourceType == Blocks.MELON_BLOCK ? Items.MELON_SEEDS : null);
    }

    @Override
    public Item3 getDropItem(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        Random random = (Random) args[1];
        int i = (int) args[2];

        // Returns null for every state.
        return null;
    }

    @Override
    public Item3 getMaterialColor(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];

        // Returns the seed item from getMaterialType, or null when sourceType is neither pumpkin
        // nor melon.
        return this.getMaterialType(new Object[0]);
    }

    @Override
    public boolean isNotMaxAge(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        boolean bl = (boolean) args[3];

        // True for ages 0 to 6.
        return (Integer) blockState.get(new Object[]{AGE}) != 7;
    }

    @Override
    public boolean canSpawn(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos blockPos = (BlockPos) args[2];
        BlockState blockState = (BlockState) args[3];

        // Always true, for every argument.
        return true;
    }

    @Override
    public void applyBoneMeal(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos blockPos = (BlockPos) args[2];
        BlockState blockState = (BlockState) args[3];

        // Bone meal shares growCrop, so it raises age by 2 to 5 but never places sourceType.
        this.growCrop(new Object[]{world, blockPos, blockState});
    }

    @Override
    public BlockState withAge(Object[] args) {
        int i = (int) args[0];

        // Built from the default state, so FACING resets to UP.
        return this.getDefaultState(new Object[0]).with(new Object[]{AGE, i});
    }

    @Override
    public int getAge(Object[] args) {
        BlockState state = (BlockState) args[0];
        return (Integer) state.get(new Object[]{AGE});
    }



    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        // Both properties must be registered here for the with() calls on AGE and FACING to work.
        return new BlockStateContainer(this, AGE, FACING);
    }
}
