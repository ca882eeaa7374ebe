/*
 * Grows a tree with a canopy up to radius 3 and vines hanging from it. generate may drop the base
 * one block, then scans the space for obstructions and requires SOIL_A or SOIL underneath. It
 * calls ensureSoil, then places the leaf layers, the trunk and finally the vines, in that order.
 * placeDecoration sets one direction property on a vine state and extends the vine downward
 * through empty cells. All placement goes through the base placeBlock, with doubleBlock false.
 */
package unnamed;

import java.util.Random;

public class FancyTreeFeature extends AbstractTreeFeature {
    private static final BlockState trunkBlock = null;
    private static final BlockState leafBlock = null;

    /**
     * Passes false to the AbstractTreeFeature constructor; the feature takes no settings of its
     * own.
     */
    public FancyTreeFeature() {
        super(false);
    }

    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int seed = FeatureBase.getSeed();
        // The height is 5 to 8.
        int treeHeight = rng.nextInt(4) + 5;
        BlockPos down = pos.down(new Object[0]);
        // If the block below has the LEAVES_RULE render rule, the tree starts one block lower, and
        // every later check and placement uses that shifted base.
        if (world.getBlockState(new Object[]{down}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.LEAVES_RULE) {
            pos = pos.down(new Object[0]);
        }
        boolean valid = true;
        // The base must be at least y 1, and base + height + 1 must not pass 256; for example,
        // height 8 allows a base up to y 247.
        if (pos.getY(new Object[0]) < 1 || pos.getY(new Object[0]) + treeHeight + 1 > 256) {
            return false;
        }
        // Scan vertical volume for obstructions
        for (int y = pos.getY(new Object[0]); y <= pos.getY(new Object[0]) + 1 + treeHeight; ++y) {
            // The scan uses radius 0 on the base row, 1 on the trunk rows, and 3 from height - 1
            // above the base up to one above the top; 3 matches the widest leaf layer.
            int radius = 1;
            if (y == pos.getY(new Object[0])) radius = 0;
            if (y >= pos.getY(new Object[0]) + 1 + treeHeight - 2) radius = 3;

            BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius && valid; ++x) {
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius && valid; ++z) {
                    if (y < 256) {
                        BlockState state = world.getBlockState(new Object[]{checkPos.setPos(new Object[]{x, y, z})});
                        Block4 block = state.getBlock(new Object[0]);
                        // Cells with the NO_RULE or FOLIAGE_RULE render rule never block the tree.
                        if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) continue;
                        // ALT_A and ALT_B are tolerated only on the base row. Above the base row
                        // they mark the spot invalid, as any other block does.
                        if (block != Blocks.ALT_B && block != Blocks.ALT_A || y > pos.getY(new Object[0])) {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                }
            }
        }
        if (!valid) return false;
        // Validate ground support
        BlockPos groundPos = pos.down(new Object[0]);
        BlockState groundState = world.getBlockState(new Object[]{groundPos});
        Block4 groundBlock = groundState.getBlock(new Object[0]);
        // Only SOIL_A or SOIL under the base is accepted, and the base must lie below 256 - height
        // - 1.
        if ((groundBlock == Blocks.SOIL_A || groundBlock == Blocks.SOIL) && pos.getY(new Object[0]) < 256 - treeHeight - 1) {
            ensureSoil(new Object[]{world, groundPos});
        } else {
            return false;
        }
        // Place leaf canopy
        for (int i = pos.getY(new Object[0]) - 3 + treeHeight; i <= pos.getY(new Object[0]) + treeHeight; ++i) {
            int offset = i - (pos.getY(new Object[0]) + treeHeight);
            // offset runs from -3 to 0, which gives radii 3, 3, 2, 2 from the bottom layer up; -3
            // / 2 truncates to -1, so the first radius is 2 + 1.
            int radius = 2 - offset / 2;
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
                int dx = x - pos.getX(new Object[0]);
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
                    int dz = z - pos.getZ(new Object[0]);
                    // A corner cell is dropped on a coin flip, and the draw happens only at
                    // corners.
                    if (Math.abs(dx) == radius && Math.abs(dz) == radius && rng.nextInt(2) == 0) continue;
                    BlockPos pos2 = new BlockPos(x, i, z);
                    Block4 state2 = world.getBlockState(new Object[]{pos2}).getBlock(new Object[0]);
                    // Leaves are placed where isReplaceable returns false for the block currently
                    // in that cell.
                    if (!state2.isReplaceable(new Object[0])) {
                        placeBlock(new Object[]{world, pos2, leafBlock});
                    }
                }
            }
        }
        // Spawn trunk
        for (int i = 0; i < treeHeight; ++i) {
            BlockPos pos3 = pos.up(new Object[]{i});
            BlockState state3 = world.getBlockState(new Object[]{pos3});
            Block4 block3 = state3.getBlock(new Object[0]);
            // The trunk may replace blocks with the NO_RULE or FOLIAGE_RULE render rule, or ALT_A
            // or ALT_B, the same set the base row of the scan accepts.
            if (block3.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE
                    || block3.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE
                    || block3 == Blocks.ALT_A
                    || block3 == Blocks.ALT_B) {
                placeBlock(new Object[]{world, pos.up(new Object[]{i}), trunkBlock});
            }
        }
        // Add vine decorations
        for (int i = pos.getY(new Object[0]) - 3 + treeHeight; i <= pos.getY(new Object[0]) + treeHeight; ++i) {
            // This pass walks the same four layers and radii as the canopy, after the trunk is in
            // place.
            int offset = i - (pos.getY(new Object[0]) + treeHeight);
            int radius = 2 - offset / 2;
            BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
                    checkPos.setPos(new Object[]{x, i, z});
                    BlockState state = world.getBlockState(new Object[]{checkPos});
                    // Each FOLIAGE_RULE cell tries its four horizontal neighbours, and each
                    // neighbour has a 1 in 4 chance.
                    if (state.getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                        BlockPos pos5 = checkPos.west(new Object[0]);
                        BlockPos pos6 = checkPos.east(new Object[0]);
                        BlockPos pos7 = checkPos.north(new Object[0]);
                        BlockPos pos8 = checkPos.south(new Object[0]);
                        // nextInt(4) is drawn for every side before the NO_RULE test, so the
                        // random sequence advances even when the neighbour is occupied.
                        if (rng.nextInt(4) == 0 && world.getBlockState(new Object[]{pos5}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                            placeDecoration(new Object[]{world, pos5, BlockProperties.WEST});
                        }
                        if (rng.nextInt(4) == 0 && world.getBlockState(new Object[]{pos6}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                            placeDecoration(new Object[]{world, pos6, BlockProperties.EAST});
                        }
                        if (rng.nextInt(4) == 0 && world.getBlockState(new Object[]{pos7}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                            placeDecoration(new Object[]{world, pos7, BlockProperties.NORTH});
                        }
                        if (rng.nextInt(4) == 0 && world.getBlockState(new Object[]{pos8}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                            placeDecoration(new Object[]{world, pos8, BlockProperties.SOUTH});
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * args holds the world, the position and the BooleanProperty that is set to true on the
     * default vine state. The method places that state, then copies it into at most four cells
     * straight below, so a vine is at most five blocks long.
     */
    private void placeDecoration(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BooleanProperty dir = (BooleanProperty) args[2];
        BlockState vineState = Blocks.VINE.getDefaultState(new Object[0]).withProperty(new Object[]{dir, true});
        placeBlock(new Object[]{world, pos, vineState});
        int y = FeatureBase.getDefaultHeight();
        // pos moves down after each placement, so the next test looks one block lower. The first
        // cell below without the NO_RULE render rule ends the vine.
        for (int i = 4; i > 0; i--) {
            BlockPos down = pos.down(new Object[0]);
            if (world.getBlockState(new Object[]{down}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                placeBlock(new Object[]{world, down, vineState});
                pos = pos.down(new Object[0]);
            } else {
                return;
            }
        }
    }
}
