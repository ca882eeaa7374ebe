/*
 * Walks down from a position past blocks that have no render rule or the foliage rule, stopping at
 * y 0. If it lands on GROUND or TOPSOIL, it places the centre state one block above. It then
 * builds a stepped pyramid of the cover state around that block, with half-widths 2, 1 and 0 from
 * the bottom up. generate always returns true, using placeBlock inherited from TreeFeature.
 */
package unnamed;

import java.util.Random;

public class SurfaceCoverFeature extends TreeFeature {
  private final BlockState coverState;
  private final BlockState centerState;

  public SurfaceCoverFeature(BlockState centerState, BlockState coverState) {
    super(false);
    this.centerState = centerState;
    this.coverState = coverState;
  }

  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random rnd = (Random) args[1];
    BlockPos pos = (BlockPos) args[2];
    FeatureBase.getDefaultHeight();
    Block4 block;

    while (((block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]))
            .getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE
        || block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) && pos
        .getY(new Object[0]) > 0) {
      pos = pos.down(new Object[0]);
    }

    Block4 mycel = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);

    if (mycel == Blocks.GROUND || mycel == Blocks.TOPSOIL) {
      pos = pos.up(new Object[0]);
      this.placeBlock(new Object[]{world, pos, this.centerState});

      // startY runs over the three layer heights, startZ walks x, and deltaZ walks z; deltaX and
      // deltaY are the x and z offsets from the centre.
      for (int startY = pos.getY(new Object[0]); startY <= pos.getY(new Object[0]) + 2; ++startY) {
        // startX is the layer's half-width: the bottom layer is 5x5, the middle 3x3, and the top a
        // single block.
        int startX = 2 - (startY - pos.getY(new Object[0]));

        for (int startZ = pos.getX(new Object[0]) - startX; startZ <= pos.getX(new Object[0])
                + startX; ++startZ) {
          int deltaX = startZ - pos.getX(new Object[0]);

          for (int deltaZ = pos.getZ(new Object[0]) - startX; deltaZ <= pos.getZ(new Object[0])
                  + startX; ++deltaZ) {
            int deltaY = deltaZ - pos.getZ(new Object[0]);

            // corners of each layer are only filled half of the time
            if ((Math.abs(deltaX) != startX || Math.abs(deltaY) != startX || rnd
                .nextInt(2) != 0)) {
              BlockPos target = new BlockPos(startZ, startY, deltaZ);

              // Cover is written only where isReplaceable returns false for the existing block;
              // everywhere else the block stays.
              if (!world.getBlockState(new Object[]{target}).getBlock(new Object[0]).isReplaceable(new Object[0])) {
                this.placeBlock(new Object[]{world, target, this.coverState});
              }
            }
          }
        }
      }
    }

    return true;
  }
}
