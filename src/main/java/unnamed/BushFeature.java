/*
 * Scatters bushes around a centre position, making 64 attempts. Each attempt picks a random nearby
 * spot and places a bush there only if the spot is air, the block below is TOPSOIL and the bush
 * block's neighbour check passes. The bush gets a random horizontal facing. generate reads the
 * world, the random source and the centre from args in that order and always returns true.
 */
package unnamed;

import java.util.Random;

public class BushFeature extends FeatureBase {
  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random rnd = (Random) args[1];
    BlockPos center = (BlockPos) args[2];
    FeatureBase.getDefaultHeight();

    for (int i = 0; i < 64; i++) {
      // Each offset is the difference of two draws, so x and z span -7..7 and y spans -3..3, with
      // values near zero most likely; for example, draws of 5 and 2 give +5.
      int xOff = rnd.nextInt(8) - rnd.nextInt(8);
      int yOff = rnd.nextInt(4) - rnd.nextInt(4);
      int zOff = rnd.nextInt(8) - rnd.nextInt(8);
      BlockPos pos = center.add(new Object[]{xOff, yOff, zOff});
      if (world.isAirBlock(new Object[]{pos})) {
        BlockPos below = pos.down(new Object[0]);
        if (world.getBlockState(new Object[]{below}).getBlock(new Object[0]) == Blocks.TOPSOIL) {
          Block4 bush = Blocks.BUSH;
          if (bush.isValidNeighbor(new Object[]{world, pos})) {
            BlockState state = Blocks.BUSH.getDefaultState(new Object[0]);
            DirectionProperty facing = BushBlock.FACING;
            Direction horizontal = Direction.Plane.HORIZONTAL.random(new Object[]{rnd});
            state = state.withProperty(new Object[]{facing, horizontal});
            world.setBlockState(new Object[]{pos, state, 2});
          }
        }
      }
    }

    return true;
  }
}
