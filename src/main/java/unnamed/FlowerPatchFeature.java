/*
 * Makes four attempts to place the default flower state near a position. It first steps one block
 * down if the start block has no render rule or has the foliage rule and is above y 0. A spot is
 * used only when it is air and FLOWER.isSupported accepts it, and the method always returns true.
 */
package unnamed;

import java.util.Random;

public class FlowerPatchFeature extends FeatureBase {
  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random rnd = (Random) args[1];
    BlockPos center = (BlockPos) args[2];
    FeatureBase.getSeed();
    Block4 block;

    if (((block = world.getBlockState(new Object[]{center}).getBlock(new Object[0]))
        .getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block
        .getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE)
        && center.getY(new Object[0]) > 0) {
      // This is an if, not a loop, so the centre drops by at most one block.
      center = center.down(new Object[0]);
    }

    for (int i = 0; i < 4; i++) {
      int xOff = rnd.nextInt(8) - rnd.nextInt(8);
      // The second value passed to add spans -3..3 and the first and third span -7..7, the same
      // shape as BushFeature's x, y, z offsets whatever these variables are called.
      int zOff = rnd.nextInt(4) - rnd.nextInt(4);
      int yOff = rnd.nextInt(8) - rnd.nextInt(8);
      BlockPos pos = center.add(new Object[]{xOff, zOff, yOff});

      if (world.isAirBlock(new Object[]{pos}) && Blocks.FLOWER.isSupported(new Object[]{world, pos,
          Blocks.FLOWER.getDefaultState(new Object[0])})) {
        world.setBlockState(new Object[]{pos, Blocks.FLOWER.getDefaultState(new Object[0]), 2});
      }
    }

    return true;
  }
}
