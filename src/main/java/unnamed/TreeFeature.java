/*
 * Generates a small tree into a World. generate reads the world, random source and base position
 * from its argument array, picks a trunk height, scans a volume around the planned trunk for room
 * and checks the block below the base. It then places a layered leaf canopy, the trunk column and,
 * when decorated is set, vines and cocoa. Leaves go in before the trunk, and canopy vines after
 * both, because each later stage tests the render rules of blocks the earlier stages left. The
 * private helpers build vine and cocoa states and pass them to the inherited placeBlock.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TreeFeature extends AbstractTreeFeature {
    private static final BlockState defaultTrunk;
    private static final BlockState defaultLeaves;
    // Minimum trunk height; generate adds 0 to 2 at random, so a base of 4 yields trunks of 4, 5
    // or 6 blocks.
    private final int baseHeight;
    // When true, generate adds vines beside the trunk and under the canopy, and may add cocoa.
    private final boolean decorated;
    private final BlockState trunkState;
    private final BlockState leavesState;

    // Uses a base height of 4, the class default trunk and leaf states, and no decoration.
    public TreeFeature(boolean notifyBlocks) {
        this(notifyBlocks, 4, defaultTrunk, defaultLeaves, false);
    }

    public TreeFeature(boolean notifyBlocks, int baseHeight, BlockState trunkState, BlockState leavesState, boolean decorated) {
        super(notifyBlocks);
        this.baseHeight = baseHeight;
        this.trunkState = trunkState;
        this.leavesState = leavesState;
        this.decorated = decorated;
    }

    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BiomeInit.getFlags();
        // nextInt(3) is 0 to 2, so height ranges over baseHeight to baseHeight + 2.
        int height = random.nextInt(3) + this.baseHeight;
        boolean valid = true;
        // The whole tree, including the leaf layer one block above the trunk top, must fit between
        // y 1 and 256. For example, base 250 with height 6 gives 257 and is rejected.
        if (pos.getY(new Object[0]) >= 1 && pos.getY(new Object[0]) + height + 1 <= 256) {
            int y = pos.getY(new Object[0]);
            // Checks every layer from the base to one above the trunk top. The radius is 0 at the
            // base, 1 in the middle and 2 in the top three layers. With base 64 and height 5, y 64
            // is one column, y 65 to 67 are 3x3 and y 68 to 70 are 5x5.
            while (y <= pos.getY(new Object[0]) + 1 + height) {
                int radius = 1;
                if (y == pos.getY(new Object[0])) {
                    radius = 0;
                }

                if (y >= pos.getY(new Object[0]) + 1 + height - 2) {
                    radius = 2;
                }

                BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
                int x = pos.getX(new Object[0]) - radius;
                // Once valid turns false, the x and z loops stop, but the y loop still runs to its
                // end without testing anything more.
                while (x <= pos.getX(new Object[0]) + radius && valid) {
                    int z = pos.getZ(new Object[0]) - radius;
                    while (z <= pos.getZ(new Object[0]) + radius && valid) {
                        if (y < 256) {
                            BlockPos.MutableBlockPos checked = cursor.set(new Object[]{x, y, z});
                            Block4 block = world.getBlockState(new Object[]{checked}).getBlock(new Object[0]);
                            if (!this.isValidGround(new Object[]{block})) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }

                        ++z;
                    }

                    ++x;
                }

                ++y;
            }

            if (!valid) {
                return false;
            } else {
                BlockPos below = pos.down(new Object[0]);
                Block4 ground = world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
                // Only grass, dirt or podzol under the base allows a tree. The height test repeats
                // the top bound with a strict comparison.
                if ((ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.PODZOL) && pos.getY(new Object[0]) < 256 - height - 1) {
                    BlockPos soilPos = pos.down(new Object[0]);
                    // ensureSoil runs on the ground block before any leaf or trunk placement.
                    this.ensureSoil(new Object[]{world, soilPos});
                    byte leafDepth = 3;
                    byte leafBase = 0;
                    int leafY = pos.getY(new Object[0]) - leafDepth + height;
                    // The canopy covers the top four layers, from base + height - 3 up to base +
                    // height.
                    while (leafY <= pos.getY(new Object[0]) + height) {
                        // Integer division truncates toward zero. Offsets -3 and -2 give radius 2
                        // (5x5 layers), and offsets -1 and 0 give radius 1 (3x3 layers).
                        int leafRadius = leafBase + 1 - (leafY - (pos.getY(new Object[0]) + height)) / 2;
                        int leafX = pos.getX(new Object[0]) - leafRadius;
                        while (leafX <= pos.getX(new Object[0]) + leafRadius) {
                            int dx = leafX - pos.getX(new Object[0]);
                            int leafZ = pos.getZ(new Object[0]) - leafRadius;
                            while (leafZ <= pos.getZ(new Object[0]) + leafRadius) {
                                int dz = leafZ - pos.getZ(new Object[0]);
                                // Only the four corner blocks of each layer draw a random number,
                                // and each corner is kept when nextInt(2) is not 0, about half the
                                // time. The short-circuit means non-corner positions draw nothing.
                                if (Math.abs(dx) != leafRadius || Math.abs(dz) != leafRadius || random.nextInt(2) != 0) {
                                    BlockPos leafPos = new BlockPos(leafX, leafY, leafZ);
                                    Block4 existing = world.getBlockState(new Object[]{leafPos}).getBlock(new Object[0]);
                                    // Leaves replace only blocks whose render rule is NO_RULE,
                                    // FOLIAGE_RULE or ICE_RULE; anything else stays in place.
                                    if (existing.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || existing.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE || existing.getRenderRule(new Object[0]) == BlockRenderRule.ICE_RULE) {
                                        this.placeBlock(new Object[]{world, leafPos, this.leavesState});
                                    }
                                }

                                ++leafZ;
                            }

                            ++leafX;
                        }

                        ++leafY;
                    }

                    int trunkY = 0;
                    // The trunk runs from the base up to base + height - 1, so its top two blocks
                    // sit inside the canopy. Because the trunk test also accepts FOLIAGE_RULE, a
                    // trunk spot holding such a block is overwritten.
                    while (trunkY < height) {
                        Block4 trunkSpot = world.getBlockState(new Object[]{pos.up(new Object[]{trunkY})}).getBlock(new Object[0]);
                        if (trunkSpot.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || trunkSpot.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE || trunkSpot.getRenderRule(new Object[0]) == BlockRenderRule.ICE_RULE) {
                            this.placeBlock(new Object[]{world, pos.up(new Object[]{trunkY}), this.trunkState});
                            // Each side of each placed trunk block gets a vine with a 2-in-3
                            // chance, and only when isAirBlock reports true for that neighbour.
                            if (this.decorated) {
                                if (random.nextInt(3) > 0 && world.isAirBlock(new Object[]{pos.offset(new Object[]{-1, trunkY, 0})})) {
                                    this.setPersistentBlock(world, pos.offset(new Object[]{-1, trunkY, 0}), BlockProperties.WEST);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(new Object[]{pos.offset(new Object[]{1, trunkY, 0})})) {
                                    this.setPersistentBlock(world, pos.offset(new Object[]{1, trunkY, 0}), BlockProperties.EAST);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(new Object[]{pos.offset(new Object[]{0, trunkY, -1})})) {
                                    this.setPersistentBlock(world, pos.offset(new Object[]{0, trunkY, -1}), BlockProperties.NORTH);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(new Object[]{pos.offset(new Object[]{0, trunkY, 1})})) {
                                    this.setPersistentBlock(world, pos.offset(new Object[]{0, trunkY, 1}), BlockProperties.SOUTH);
                                }
                            }
                        }

                        ++trunkY;
                    }

                    if (this.decorated) {
                        // Scans the canopy layers again, one block wider than the leaves. Offsets
                        // -3 and -2 give radius 3, and -1 and 0 give radius 2, so vines can attach
                        // to the outer leaf ring.
                        int vineY = pos.getY(new Object[0]) - 3 + height;
                        while (vineY <= pos.getY(new Object[0]) + height) {
                            int vineRadius = 2 - (vineY - (pos.getY(new Object[0]) + height)) / 2;
                            BlockPos.MutableBlockPos vineCursor = new BlockPos.MutableBlockPos();
                            int vineX = pos.getX(new Object[0]) - vineRadius;
                            while (vineX <= pos.getX(new Object[0]) + vineRadius) {
                                int vineZ = pos.getZ(new Object[0]) - vineRadius;
                                while (vineZ <= pos.getZ(new Object[0]) + vineRadius) {
                                    vineCursor.set(new Object[]{vineX, vineY, vineZ});
                                    // Only FOLIAGE_RULE blocks seed hanging vines. Each of their
                                    // four horizontal neighbours has a 1-in-4 chance, and the
                                    // neighbour must report NO_RULE.
                                    if (world.getBlockState(new Object[]{vineCursor}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                                        BlockPos west = vineCursor.west(new Object[0]);
                                        BlockPos east = vineCursor.east(new Object[0]);
                                        BlockPos north = vineCursor.north(new Object[0]);
                                        BlockPos south = vineCursor.south(new Object[0]);
                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{west}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                                            this.placeSupportedBlock(world, west, BlockProperties.WEST);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{east}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                                            this.placeSupportedBlock(world, east, BlockProperties.EAST);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{north}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                                            this.placeSupportedBlock(world, north, BlockProperties.NORTH);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(new Object[]{south}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                                            this.placeSupportedBlock(world, south, BlockProperties.SOUTH);
                                        }
                                    }

                                    ++vineZ;
                                }

                                ++vineX;
                            }

                            ++vineY;
                        }

                        // Cocoa is tried with a 1-in-5 chance and only for trunks taller than 5.
                        // With baseHeight 4 that means height 6, so the pods sit 1 and 2 blocks
                        // above the base.
                        if (random.nextInt(5) == 0 && height > 5) {
                            int attempt = 0;
                            while (attempt < 2) {
                                Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    // The first pass places on each horizontal side with chance 1
                                    // in 4 and the second with 1 in 3, so one side can receive two
                                    // pods at adjacent heights.
                                    if (random.nextInt(4 - attempt) == 0) {
                                        Direction side = ((Direction) next).getOpposite(new Object[0]);
                                        int age = random.nextInt(3);
                                        // Cocoa sits beside the trunk on the side opposite its facing,
                                        // height-5+attempt blocks above the base, and faces back
                                        // toward the trunk. The age is 0 to 2.
                                        this.placeDecoration(world, age, pos.offset(new Object[]{side.getXOffset(new Object[0]), height - 5 + attempt, side.getZOffset(new Object[0])}), (Direction) next);
                                    }
                                }

                                ++attempt;
                            }
                        }
                    }

                    // Reaching here means the tree was placed. Every earlier exit returns false
                    // without placing anything, since ensureSoil is the first write.
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    private void placeDecoration(World world, int age, BlockPos pos, Direction facing) {
        // The age, 0 to 2 from generate, and the facing are both set on the cocoa state before the
        // single placeBlock call.
        BlockState state = Blocks.COCOA.getDefaultState(new Object[0])
                .withProperty(new Object[]{RotatingBlock.AGE, age})
                .withProperty(new Object[]{RotatingBlock.stateHolder, facing});
        this.placeBlock(new Object[]{world, pos, state});
    }

    private void setPersistentBlock(World world, BlockPos pos, BooleanProperty property) {
        // The given side property is set to true on the vine's default state, so each vine carries
        // exactly one side flag.
        this.placeBlock(new Object[]{world, pos, Blocks.VINE.getDefaultState(new Object[0]).withProperty(new Object[]{property, true})});
    }

    // Places a vine, then up to four more below it while those blocks have NO_RULE.
    private void placeSupportedBlock(World world, BlockPos pos, BooleanProperty property) {
        this.setPersistentBlock(world, pos, property);
        BiomeInit.getFlags();
        // The vine at pos plus at most four below makes a column of up to five. For example, a
        // vine started at y 70 can reach y 66, and the column stops early at the first block below
        // that does not report NO_RULE.
        int remaining = 4;
        BlockPos below = pos.down(new Object[0]);
        while (world.getBlockState(new Object[]{below}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE && remaining > 0) {
            this.setPersistentBlock(world, below, property);
            below = below.down(new Object[0]);
            --remaining;
        }
    }

    static {
        defaultTrunk = null;
        defaultLeaves = null;
    }
}
