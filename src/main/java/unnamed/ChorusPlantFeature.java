/*
 * Places a chorus plant on an air cell that sits on END_GROUND, then makes 1500 random tries to
 * add more chorus plant blocks below or level with the start. A candidate cell is filled only when
 * its block has the NO_RULE render rule and exactly one of its neighbours from Direction.values()
 * is already chorus plant. Growth therefore always touches the existing plant, and branches are
 * never joined.
 */
package unnamed;

import java.util.Random;

public class ChorusPlantFeature extends FeatureBase {
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int defaultHeight = FeatureBase.getDefaultHeight();
        if (!world.isAirBlock(new Object[]{pos})) {
            return false;
        }
        BlockPos groundPos = pos.down(new Object[0]);
        BlockState groundState = world.getBlockState(new Object[]{groundPos});
        Block4 groundBlock = groundState.getBlock(new Object[0]);
        if (groundBlock != Blocks.END_GROUND) {
            return false;
        }
        world.setBlockState(new Object[]{pos, Blocks.CHORUS_PLANT.getDefaultState(new Object[0]), 2});
        // x and z are each the difference of two nextInt(8) draws, so they range from -7 to 7 and
        // are most often 0; y ranges from 0 to -11.
        for (int i = 0; i < 1500; ++i) {
            int x = rng.nextInt(8) - rng.nextInt(8);
            int y = -rng.nextInt(12);
            int z = rng.nextInt(8) - rng.nextInt(8);
            BlockPos newPos = pos.add(new Object[]{x, y, z});
            BlockState nState = world.getBlockState(new Object[]{newPos});
            Block4 nBlock = nState.getBlock(new Object[0]);
            if (nBlock.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                int neighbors = 0;
                for (Direction dir : Direction.values()) {
                    BlockPos nearPos = newPos.offset(new Object[]{dir});
                    if (world.getBlockState(new Object[]{nearPos}).getBlock(new Object[0]) == Blocks.CHORUS_PLANT) {
                        ++neighbors;
                    }
                }
                // A cell touching no chorus plant, or touching two or more, is skipped.
                if (neighbors != 1) {
                    continue;
                }
                world.setBlockState(new Object[]{newPos, Blocks.CHORUS_PLANT.getDefaultState(new Object[0]), 2});
            }
        }
        return true;
    }
}
