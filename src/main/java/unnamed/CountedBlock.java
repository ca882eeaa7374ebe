/*
 * A plant block whose integer stage property, created from a name and the bounds 0 and 3, can grow
 * one step on random ticks. It can only stand on top of Blocks.GROUND_BLOCK. Its drops depend on
 * the stage: at stage 3 or higher it drops several stacks, and below that exactly one. withCount
 * and getCount let other code build a state from a stage, or read the stage back, without touching
 * the property directly.
 */
package unnamed;

import java.util.Random;

public class CountedBlock extends PlantBlock {
    /**
     * Holds the stage of this block; it is created once in the static initializer and registered
     * by createBlockState.
     */
    public static final AgeProperty STACK_SIZE_PROPERTY;

    // Decodes the property name in place.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        // Each character is XORed with this seed combined with a per-position mask; because the
        // seed is non-zero, the inner loop handles one character and then breaks back to the outer
        // loop.
        int seed = 30;
        int mode;
        // Mode 0 transforms the character at index; the other branch checks whether every
        // character has been processed.
        if (length <= 1) {
            mode = 0;
        } else {
            mode = 1;
        }
        while (true) {
            if (mode == 0 && index < limit) {
                int key = seed;
                char[] source = buffer;
                int position = index;
                while (true) {
                    char[] target = source;
                    int targetPosition = position;
                    int targetKey = key;
                    char c = source[position];
                    int mask;
                    // The mask repeats with a period of seven positions, so positions 0 and 7 use
                    // the same mask.
                    switch (index % 7) {
                        case 0:
                            mask = 106;
                            break;
                        case 1:
                            mask = 23;
                            break;
                        case 2:
                            mask = 27;
                            break;
                        case 3:
                            mask = 96;
                            break;
                        case 4:
                            mask = 124;
                            break;
                        case 5:
                            mask = 113;
                            break;
                        default:
                            mask = 69;
                            break;
                    }
                    target[targetPosition] = (char) (c ^ (targetKey ^ mask));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    source = buffer;
                    position = seed;
                }
                mode = 1;
                continue;
            }
            int remaining = limit;
            char[] source = buffer;
            int key = seed;
            limit = remaining;
            // Once index has passed the last character, the transformed buffer becomes the
            // property name and the loop ends.
            if (remaining <= index) {
                String name = new String(buffer).intern();
                int limitCopy = limit;
                String propertyName = name;
                // The argument order is the name, then 0, then 3, which matches the range the
                // growth and drop code check against.
                Object[] args = new Object[3];
                args[2] = 3;
                args[1] = 0;
                args[0] = propertyName;
                STACK_SIZE_PROPERTY = AgeProperty.create(args);
                break;
            }
            mode = 0;
        }
    }

    protected CountedBlock() {
        super(BlockRenderRule.WATER_RULE, Item4.PLANT_SHADE);
        // New blocks start at stage 0.
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] { CountedBlock.STACK_SIZE_PROPERTY, 0 }) });
        // Random ticking must be on for onRandomTick, and so for growth, to run.
        this.setTicksRandomly(new Object[] { true });
        final float n = 0.5f;
        // With n = 0.5 the box runs from 0 to 1 on x and z and from 0 to 0.25 on y, so the block
        // is a full-width slab a quarter of a block high.
        this.setShape(new Object[] { 0.5f - n, 0.0f, 0.5f - n, 0.5f + n, 0.25f, 0.5f + n });
        this.setBiome(new Object[] { null });
    }

    protected boolean isGroundMaterial(final Object[] array) {
        final Block4 block = (Block4)array[(short)0];
        return block == Blocks.GROUND_BLOCK;
    }

    @Override
    public boolean isSupported(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        // Support is judged only by the block directly below; the state passed in is not read.
        final Block4 block = world.getBlockState(new Object[] { blockPos.down(new Object[0]) }).getBlock(new Object[0]);
        return this.isGroundMaterial(new Object[] { block });
    }

    @Override
    public void onRandomTick(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        BlockState blockState = (BlockState)array[(short)2];
        final Random random = (Random)array[(short)3];
        final int intValue = (int)blockState.getValue(new Object[] { CountedBlock.STACK_SIZE_PROPERTY });
        // Below stage 3, each random tick has a 1-in-10 chance to advance the stage by one, so
        // stage 3 is the ceiling; for example, stage 2 becomes 3 and then stops growing.
        if (intValue < 3 && random.nextInt(10) == 0) {
            blockState = blockState.withProperty(new Object[] { CountedBlock.STACK_SIZE_PROPERTY, intValue + 1 });
            world.setBlockState(new Object[] { blockPos, blockState, 2 });
        }
        // The possibly updated state is what gets passed to the parent tick.
        super.onRandomTick(new Object[] { world, blockPos, blockState, random });
    }

    @Override
    public void dropBlockAsItemWithChance(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        final float floatValue = (float)array[(short)3];
        final int intValue = (int)array[(short)4];
        WoodType.Variant.load();
        // Items are spawned only on the server side.
        if (!world.isRemote) {
            int i = 1;
            // At stage 3 or above, the count is 2 plus 0 to 2 plus 0 to intValue; with intValue 1
            // that gives between 2 and 5 stacks, and each stack holds a single COUNTED_DROP.
            if ((Integer)blockState.getValue(new Object[] { CountedBlock.STACK_SIZE_PROPERTY }) >= 3) {
                i = 2 + world.rand.nextInt(3) + world.rand.nextInt(intValue + 1);
            }
            for (int j = 0; j < i; ++j) {
                this.dropStack(new Object[] { world, blockPos, new ItemStack(Items.COUNTED_DROP) });
            }
        }
    }

    @Override
    public Item getDrop(final Object[] array) {
        final BlockState blockState = (BlockState)array[(short)0];
        final Random random = (Random)array[(short)1];
        final int intValue = (int)array[(short)2];
        // Always returns null; the drops come from the stacks that dropBlockAsItemWithChance
        // spawns itself.
        return null;
    }

    @Override
    public int getQuantity(final Object[] array) {
        final Random random = (Random)array[(short)0];
        return 0;
    }

    @Override
    public Item getDropType(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        return Items.COUNTED_DROP;
    }

    @Override
    public BlockState withCount(final Object[] array) {
        final int intValue = (int)array[(short)0];
        // Starts from the default state, so any other property takes its default and only the
        // stage is set to intValue.
        return this.defaultState(new Object[0]).withProperty(new Object[] { CountedBlock.STACK_SIZE_PROPERTY, intValue });
    }

    @Override
    public int getCount(final Object[] array) {
        final BlockState blockState = (BlockState)array[(short)0];
        return (int)blockState.getValue(new Object[] { CountedBlock.STACK_SIZE_PROPERTY });
    }

    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, CountedBlock.STACK_SIZE_PROPERTY);
    }

}
