/*
 * Replaces SOIL and SOIL_A blocks inside a disc with the default state of the block given to the
 * constructor. It does so only when the block at the position has the LEAVES_RULE render rule. The
 * disc spans five layers, from two below the position to two above it, and its radius is rolled
 * each call.
 */
package unnamed;

import java.util.Random;

public class ReplaceDiskFeature extends FeatureBase {
    private Block4 targetBlock;
    private int range;

    /**
     * range sets the upper limit for the radius roll.
     */
    public ReplaceDiskFeature(Block4 target, int range) {
        this.targetBlock = target;
        this.range = range;
    }

    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int seed = FeatureBase.getSeed();
        BlockState surface = world.getBlockState(new Object[]{pos});
        Block4 surfaceBlock = surface.getBlock(new Object[0]);
        if (surfaceBlock.getRenderRule(new Object[0]) != BlockRenderRule.LEAVES_RULE) {
            return false;
        }
        // The radius is 2 to range - 1. range must be at least 3, because Random.nextInt rejects a
        // bound of zero or less; for example, range 3 always gives radius 2.
        int radius = rng.nextInt(range - 2) + 2;
        int heightSpan = 2;

        for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
            for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
                int dx = x - pos.getX(new Object[0]);
                int dz = z - pos.getZ(new Object[0]);
                // Keeps columns whose squared distance from the centre is at most radius squared.
                if (dx * dx + dz * dz <= radius * radius) {
                    for (int y = pos.getY(new Object[0]) - heightSpan; y <= pos.getY(new Object[0]) + heightSpan; ++y) {
                        BlockPos target = new BlockPos(x, y, z);
                        Block4 block = world.getBlockState(new Object[]{target}).getBlock(new Object[0]);
                        if (block == Blocks.SOIL || block == Blocks.SOIL_A) {
                            world.setBlockState(new Object[]{target, targetBlock.getDefaultState(new Object[0]), 2});
                        }
                    }
                }
            }
        }
        return true;
    }
}
