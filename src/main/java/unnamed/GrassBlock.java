/*
 * Grass block whose actual state carries one boolean, true when the block directly above is
 * COVER_LAYER or COVER_BLOCK. On the server, updateTick turns it back into dirt when the block
 * above is dark and opaque, and spreads grass to nearby dirt when it is bright enough. grow places
 * grass plants or flowers at the ends of short random walks over grass. It drops whatever dirt
 * drops and stores nothing in metadata, so the boolean is always recomputed from the world.
 */
package unnamed;

import java.util.Random;

public class GrassBlock extends Block4 implements Grower {

    /**
     * Starts false in the default state; getActualState sets it from the block above, since
     * getMetaFromState keeps nothing.
     */
    public static BooleanArgumentType grassState = BooleanArgumentType.create(new Object[]{""});

    protected GrassBlock() {
        super(BlockRenderRule.DEFAULT_RULE);
        BlockState defaultState = this.stateContainer.getBaseState(new Object[0]);
        defaultState = defaultState.withProperty(new Object[]{grassState, Boolean.valueOf(false)});
        this.setDefaultState(new Object[]{defaultState});
        this.setRandomTicks(new Object[]{true});
        this.setBiome(new Object[]{Biome.GRASS});
    }

    @Override
    public BlockState getActualState(Object[] args) {
        BlockState state = (BlockState) args[0];
        IBlockAccess access = (IBlockAccess) args[1];
        BlockPos above = ((BlockPos) args[2]).up(new Object[0]);
        Block4 aboveBlock = access.getBlockState(new Object[]{above}).getBlock(new Object[0]);
        // Compares by block identity, so only these two exact blocks set the flag.
        return state.withProperty(new Object[]{grassState, Boolean.valueOf(aboveBlock == Blocks.COVER_LAYER || aboveBlock == Blocks.COVER_BLOCK)});
    }

    @Override
    public int getTickDelay(Object[] args) {
        return MathHelper2.roundInt(new Object[]{0.5D, 1.0D});
    }

    @Override
    public int getTickDelayForState(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Ignores the state and returns the same fixed delay as getTickDelay.
        return this.getTickDelay(new Object[0]);
    }

    @Override
    public int colorMultiplier(Object[] args) {
        IBlockAccess access = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        ((Integer) args[2]).intValue();
        // The third argument must be an Integer or the cast throws; the colour comes only from
        // access and pos.
        return ColorAverager.averageWithDefault(new Object[]{access, pos});
    }

    @Override
    public void updateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        WoodType.getValues();
        // Block changes happen only when world.isRemote is false.
        if(!world.isRemote) {
            // Light below 4 above the block and opacity above 2 turn it into default dirt; there
            // is no return, so the spread check below still runs in the same tick.
            if(world.getLight(new Object[]{pos.up(new Object[0])}) < 4 && world.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).getOpacity(new Object[0]) > 2) {
                world.setBlockState(new Object[]{pos, Blocks.DIRT.getDefaultState(new Object[0])});
            }
            // Needs light 9 or more above; then four random neighbours are tried.
            if(world.getLight(new Object[]{pos.up(new Object[0])}) >= 9) {
                int attempt = 0;
                while(attempt < 4) {
                    int dx = random.nextInt(3) - 1;
                    // dx and dz fall in -1..1 and dy in -3..1, e.g. nextInt(5) = 0 gives -3 and 4
                    // gives +1.
                    int dy = random.nextInt(5) - 3;
                    int dz = random.nextInt(3) - 1;
                    BlockPos target = pos.add(new Object[]{dx, dy, dz});
                    Block4 aboveBlock = world.getBlockState(new Object[]{target.up(new Object[0])}).getBlock(new Object[0]);
                    BlockState targetState = world.getBlockState(new Object[]{target});
                    // The target must be DIRT with VARIANT equal to Items.Tile.DIRT, with light at
                    // least 4 above it and opacity at most 2 above it.
                    if(targetState.getBlock(new Object[0]) == Blocks.DIRT && targetState.getValue(new Object[]{Items.VARIANT}) == Items.Tile.DIRT && world.getLight(new Object[]{target.up(new Object[0])}) >= 4 && aboveBlock.getOpacity(new Object[0]) <= 2) {
                        world.setBlockState(new Object[]{target, Blocks.GRASS.getDefaultState(new Object[0])});
                    }
                    attempt++;
                }
            }
        }

    }

    @Override
    public Item getItemDropped(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random random = (Random) args[1];
        int fortune = (Integer) args[2];
        // Delegates to DIRT with its DIRT variant, passing random and fortune through, so grass
        // drops exactly what that dirt would drop.
        return Blocks.DIRT.getItemDropped(new Object[]{Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[]{Items.VARIANT, Items.Tile.DIRT}), random, fortune});
    }

    @Override
    public boolean canGrow(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        ((Boolean) args[3]).booleanValue();
        // Always reports it can grow; the fourth argument must still be a Boolean or the cast
        // throws.
        return true;
    }

    @Override
    public boolean canUseBonemeal(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        return true;
    }

    @Override
    public void grow(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        int[] values = WoodType.getValues();
        BlockPos start = pos.up(new Object[0]);

        int attempt = 0;
        // 128 attempts, each a fresh walk starting from the block above pos.
        while(attempt < 128) {
            BlockPos target = start;
            int step = 0;

            placement: while(true) {
                // Walk length grows with the attempt number: attempt / 16 steps, so attempts 0–15
                // take 0 steps and attempt 127 takes 7.
                if(step >= attempt / 16) {
                    // Only a spot whose block material is NO_RULE is filled; anything else ends
                    // this attempt.
                    if(world.getBlockState(new Object[]{target}).getBlock(new Object[0]).material != BlockRenderRule.NO_RULE) {
                        break placement;
                    }
                    // One chance in eight of a flower, otherwise a grass plant.
                    if(random.nextInt(8) == 0) {
                        // The flower type comes from the block context at the target; the built
                        // plant's state takes that type through its own block-type property and is
                        // set with flags 3 only if canPlaceAt allows it.
                        Plant.FlowerType flowerType = world.getBlockContext(new Object[]{target}).getFlowerType(new Object[]{random, target});
                        Plant plant = flowerType.build(new Object[0]).withDefaults(new Object[0]);
                        BlockState flowerState = plant.getDefaultState(new Object[0]).withProperty(new Object[]{plant.getBlockType(new Object[0]), flowerType});
                        if(plant.canPlaceAt(new Object[]{world, target, flowerState})) {
                            world.setBlockStateFlags(new Object[]{target, flowerState, 3});
                        }
                    } else {
                    // Grass plant with KIND set to GRASS, placed with flags 3 only when canPlaceAt
                    // allows it.
                    BlockState plantState = Blocks.GRASS_PLANT.getDefaultState(new Object[0]).withProperty(new Object[]{BlockSetter.KIND, BlockSetter.Kind.GRASS});
                    if(Blocks.GRASS_PLANT.canPlaceAt(new Object[]{world, target, plantState})) {
                        world.setBlockStateFlags(new Object[]{target, plantState, 3});
                    }
                    }
                    break placement;
                }
                int dx = random.nextInt(3) - 1;
                // Integer division truncates toward zero, so (-1, 0, 1) times (0, 1, 2) halved
                // gives -1 only for -1 and 2, +1 only for 1 and 2, and 0 otherwise: 1/9, 1/9 and
                // 7/9.
                int dy = (random.nextInt(3) - 1) * random.nextInt(3) / 2;
                int dz = random.nextInt(3) - 1;
                BlockPos next = target.add(new Object[]{dx, dy, dz});
                BlockPos below = next.down(new Object[0]);
                // Each step must land directly above GRASS; otherwise the attempt stops without
                // placing anything.
                if(world.getBlockState(new Object[]{below}).getBlock(new Object[0]) == Blocks.GRASS) {
                    // A step onto a block whose canSpread is true ends the attempt.
                    if(world.getBlockState(new Object[]{next}).getBlock(new Object[0]).canSpread(new Object[0])) {
                        break placement;
                    }
                    step++;
                    target = next;
                } else {
                    break placement;
                }
            }
            attempt++;
        }

    }

    @Override
    public BlockRenderLayer getRenderLayer(Object[] args) {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Nothing is encoded in metadata; the flag exists only in the actual state.
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        // The container holds only grassState, matching the single property set in the
        // constructor.
        return new BlockStateContainer(this, grassState);
    }

    // Decodes the packed property name.
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        // Same per-char XOR scheme as the other decoders, with seed 27.
        int key = 27;
        int pending;
        if (charCount <= 1) {
            pending = 0;
        } else {
            pending = 1;
        }
        while (true) {
            if (pending != 0) {
                int savedLimit = limit;
                char[] savedBuffer = buffer;
                int savedKey = key;
                limit = savedLimit;
                if (savedLimit <= index) {
                    String decoded = new String(buffer).intern();
                    int decodedLength = limit;
                    (new Object[1])[0] = decoded;
                    grassState = null;
                    return;
                }
                pending = 0;
                continue;
            }
            int mixKey = key;
            char[] target = buffer;
            int targetIndex = index;
            while (true) {
                char[] output = target;
                int outputIndex = targetIndex;
                int outputKey = mixKey;
                char original = target[targetIndex];
                int salt;
                // Seven-position salt cycle; at index 3 the salt is 91, so the mask is 27 ^ 91 =
                // 64.
                switch (index % 7) {
                    case 0:
                        salt = 86;
                        break;
                    case 1:
                        salt = 72;
                        break;
                    case 2:
                        salt = 39;
                        break;
                    case 3:
                        salt = 91;
                        break;
                    case 4:
                        salt = 9;
                        break;
                    case 5:
                        salt = 98;
                        break;
                    default:
                        salt = 71;
                        break;
                }
                output[outputIndex] = (char) (original ^ (outputKey ^ salt));
                index++;
                // Key stays 27, so each pass transforms one char and then returns to the end
                // check.
                if (key != 0) {
                    pending = 1;
                    break;
                }
                mixKey = key;
                target = buffer;
                targetIndex = key;
            }
        }
    }
}
