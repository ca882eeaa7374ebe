/*
 * Makes 64 attempts to place the default REEDS state at random offsets around a position. A spot
 * is used when REEDS.isValidNeighbor accepts it and the block below is TOPSOIL; unlike the bush
 * and flower features, there is no air check first. Always returns true.
 */
package unnamed;

import java.util.Random;

public class ReedPatchFeature extends FeatureBase {
  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random rnd = (Random) args[1];
    BlockPos center = (BlockPos) args[2];
    FeatureBase.getDefaultHeight();

    for (int i = 0; i < 64; i++) {
      int xOff = rnd.nextInt(8) - rnd.nextInt(8);
      // The offsets have the same ranges as in FlowerPatchFeature: -3..3 for the second value
      // passed to add and -7..7 for the others.
      int zOff = rnd.nextInt(4) - rnd.nextInt(4);
      int yOff = rnd.nextInt(8) - rnd.nextInt(8);
      BlockPos pos = center.add(new Object[]{xOff, zOff, yOff});

      if (Blocks.REEDS.isValidNeighbor(new Object[]{world, pos})) {
        BlockPos below = pos.down(new Object[0]);
        if (world.getBlockState(new Object[]{below}).getBlock(new Object[0]) == Blocks.TOPSOIL) {
          world.setBlockState(new Object[]{pos, Blocks.REEDS.getDefaultState(new Object[0]), 2});
        }
      }
    }

    return true;
  }
}
