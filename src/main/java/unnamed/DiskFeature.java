/*
 * Turns SOIL and SOIL_C blocks inside a disc of random radius into the default state of SOIL_C. It
 * does so only when the block at the position has the LEAVES_RULE render rule. The disc covers
 * three layers, from one below the position to one above it.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends FeatureBase {
    /**
     * This is the block written into the disc; SOIL_C cells that are found are rewritten with that
     * same block's default state.
     */
    private Block4 block = Blocks.SOIL_C;
    private int radius;

    public DiskFeature(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int height = FeatureBase.getDefaultHeight();
        BlockState surface = world.getBlockState(new Object[]{pos});
        Block4 surfaceBlock = surface.getBlock(new Object[0]);
        if (surfaceBlock.getRenderRule(new Object[0]) != BlockRenderRule.LEAVES_RULE) {
            return false;
        }
        // The radius ranges from 2 to this.radius - 1; for example, 6 gives 2 to 5. this.radius
        // must exceed 2, because Random.nextInt throws IllegalArgumentException for a bound of
        // zero or less.
        int radius = rng.nextInt(this.radius - 2) + 2;
        int heightSpan = 1;

        for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
            for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
                int dx = x - pos.getX(new Object[0]);
                int dz = z - pos.getZ(new Object[0]);
                // Keeps only columns inside the circle: with radius 2, the offset (1, 1) passes (2
                // ≤ 4) and (2, 1) fails (5 > 4).
                if (dx * dx + dz * dz <= radius * radius) {
                    for (int y = pos.getY(new Object[0]) - heightSpan; y <= pos.getY(new Object[0]) + heightSpan; ++y) {
                        BlockPos target = new BlockPos(x, y, z);
                        Block4 found = world.getBlockState(new Object[]{target}).getBlock(new Object[0]);
                        if (found == Blocks.SOIL || found == Blocks.SOIL_C) {
                            world.setBlockState(new Object[]{target, block.getDefaultState(new Object[0]), 2});
                        }
                    }
                }
            }
        }
        return true;
    }
}
