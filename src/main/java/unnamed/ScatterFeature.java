/*
 * Makes ten tries to place WATERLILY near a position. Each try uses a random offset of -7 to 7 on
 * x and z and -3 to 3 on y. The method returns true whether or not anything was placed.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature extends FeatureBase {
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random rng = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int seed = FeatureBase.getSeed();
        for (int i = 0; i < 10; ++i) {
            int x = pos.getX(new Object[0]) + rng.nextInt(8) - rng.nextInt(8);
            // The y offset is the difference of two nextInt(4) draws, so it is most often 0.
            int y = pos.getY(new Object[0]) + rng.nextInt(4) - rng.nextInt(4);
            int z = pos.getZ(new Object[0]) + rng.nextInt(8) - rng.nextInt(8);
            BlockPos blockPos = new BlockPos(x, y, z);
            // Places a block only in air where WATERLILY reports it can grow. Flag 2 is passed
            // to setBlockState.
            if (world.isAirBlock(new Object[]{blockPos}) && Blocks.WATERLILY.canGrowAt(new Object[]{world, new BlockPos(x, y, z)})) {
                world.setBlockState(new Object[]{
                    new BlockPos(x, y, z),
                    Blocks.WATERLILY.getDefaultState(new Object[0]),
                    2
                });
            }
        }
        return true;
    }
}
