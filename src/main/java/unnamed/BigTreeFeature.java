/*
 * Grows a tree with a straight trunk under a four-layer leaf cap, and returns false with no block
 * changed when the height, the space scan or the ground below rules it out. generate reads the
 * world, the random source and the position from args, rolls a height, and checks the column
 * around it with isValidGround. It then runs ensureSoil on the block under the trunk, places the
 * leaves, and places the trunk last, through the inherited placeBlock.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature extends AbstractTreeFeature {
    /**
     * When true, generate adds 0 to 6 to the height roll, so heights run from 5 to 13 instead of 5
     * to 7.
     */
    private boolean tall;
    private static final BlockState trunkBlock = null;
    private static final BlockState leafBlock = null;

    /**
     * old goes straight to the superclass constructor; tall only changes the height roll.
     */
    public BigTreeFeature(boolean old, boolean tall) {
        super(old);
        this.tall = tall;
    }

    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int seed = FeatureBase.getSeed();
        int treeHeight = rng.nextInt(3) + 5;
        if (tall) {
            treeHeight += rng.nextInt(7);
        }
        boolean valid = true;
        // Rejects a base whose tree, plus one block above it, would pass 256: for example, y 250
        // with height 6 gives 250 + 6 + 1 = 257.
        if (pos.getY(new Object[0]) < 1 || pos.getY(new Object[0]) + treeHeight + 1 > 256) {
            return false;
        }
        // The scan runs from the base row to one block above the top. It uses radius 0 on the base
        // row, 1 on the trunk rows, and 2 from height - 1 above the base upward; for example, base
        // 64 with height 5 scans rows 64 to 70, and rows 68 to 70 use radius 2.
        for (int y = pos.getY(new Object[0]); y <= pos.getY(new Object[0]) + 1 + treeHeight; ++y) {
            int radius = 1;
            if (y == pos.getY(new Object[0])) {
                radius = 0;
            }
            if (y >= pos.getY(new Object[0]) + 1 + treeHeight - 2) {
                radius = 2;
            }
            BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
            // The x and z loops stop once valid turns false, but the y loop still runs to the end;
            // any cell at y 256 or above also fails.
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius && valid; ++x) {
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius && valid; ++z) {
                    if (y < 256) {
                        BlockState state = world.getBlockState(new Object[]{checkPos.setPos(new Object[]{x, y, z})});
                        Block4 block = state.getBlock(new Object[0]);
                        if (!isValidGround(new Object[]{block})) {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                }
            }
        }
        if (!valid) {
            return false;
        }
        // The ground must be SOIL_A, SOIL or SOIL_B, and the base must lie below 256 - height - 1;
        // otherwise the method returns before anything is placed.
        BlockPos groundPos = pos.down(new Object[0]);
        BlockState groundState = world.getBlockState(new Object[]{groundPos});
        Block4 groundBlock = groundState.getBlock(new Object[0]);
        if ((groundBlock == Blocks.SOIL_A || groundBlock == Blocks.SOIL || groundBlock == Blocks.SOIL_B)
                && pos.getY(new Object[0]) < 256 - treeHeight - 1) {
            ensureSoil(new Object[]{world, groundPos});
        } else {
            return false;
        }
        // Leaf layers run from height - 3 to height above the base, so offset goes from -3 to 0.
        // Java's division truncates toward zero (-3 / 2 is -1), so the radius is 2, 2, 1, 1 from
        // the bottom layer up.
        for (int i = pos.getY(new Object[0]) - 3 + treeHeight; i <= pos.getY(new Object[0]) + treeHeight; ++i) {
            int offset = i - (pos.getY(new Object[0]) + treeHeight);
            int radius = 1 - offset / 2;
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
                int dx = x - pos.getX(new Object[0]);
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
                    int dz = z - pos.getZ(new Object[0]);
                    // Each corner of a layer is skipped on a coin flip. Because of short-circuit
                    // evaluation, the rng draw happens only at corner cells, and that changes the
                    // random sequence for later draws.
                    if (Math.abs(dx) == radius && Math.abs(dz) == radius && rng.nextInt(2) == 0) {
                        continue;
                    }
                    BlockPos pos2 = new BlockPos(x, i, z);
                    BlockState state2 = world.getBlockState(new Object[]{pos2});
                    Block4 block2 = state2.getBlock(new Object[0]);
                    // Leaves go only into cells whose block has the NO_RULE or FOLIAGE_RULE render
                    // rule; any other block is left as it is.
                    if (block2.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block2.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                        placeBlock(new Object[]{world, pos2, leafBlock});
                    }
                }
            }
        }
        // The trunk is placed after the leaves, from the base up to height - 1. It can overwrite
        // cells the leaf pass just filled, whenever those cells carry either accepted rule.
        for (int i = 0; i < treeHeight; ++i) {
            BlockPos pos3 = pos.up(new Object[]{i});
            BlockState state3 = world.getBlockState(new Object[]{pos3});
            Block4 block3 = state3.getBlock(new Object[0]);
            if (block3.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block3.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                placeBlock(new Object[]{world, pos.up(new Object[]{i}), trunkBlock});
            }
        }
        return true;
    }
}
