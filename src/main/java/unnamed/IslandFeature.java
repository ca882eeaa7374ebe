/*
 * Grows a spike of SPIKE_BLOCK from a SPIKE_BASE block. If the position is air and above y 2, it
 * steps one block down, then returns false unless the block there is SPIKE_BASE. It then stacks
 * roughly circular layers that taper upward from a point a few blocks higher, mirrors the wider
 * layers downward, and finishes with a small column pattern one block below that point. In the
 * layer loop, existing blocks are replaced only when they have no render rule or are GROUND,
 * SPIKE_BASE or SOFT_GROUND.
 */
package unnamed;

import java.util.Random;

public class IslandFeature extends FeatureBase {
  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random rnd = (Random) args[1];
    BlockPos pos = (BlockPos) args[2];
    FeatureBase.getSeed();
    if (world.isAirBlock(new Object[]{pos}) && pos.getY(new Object[0]) > 2) {
      pos = pos.down(new Object[0]);
    }

    if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) != Blocks.SPIKE_BASE) {
      return false;
    } else {
      // The spike's origin starts 0 to 3 blocks above the base.
      int sea = rnd.nextInt(4);
      BlockPos top = pos.up(new Object[]{sea});
      // Height is 7 to 10 and width is height/4 plus 0 or 1, so 1 to 3; for example, height 9
      // gives width 2 or 3.
      int height = rnd.nextInt(4) + 7;
      int width = height / 4 + rnd.nextInt(2);
      // When width is at least 2, a 1-in-60 chance lifts the whole spike a further 10 to 39
      // blocks.
      if (width > 1 && rnd.nextInt(60) == 0) {
        int lift = 10 + rnd.nextInt(30);
        top = top.up(new Object[]{lift});
      }

      for (int y = 0; y < height; ++y) {
        // The radius shrinks linearly from width at y 0 toward 0 at the top; for example, width 3,
        // height 8 and y 4 give (1 - 0.5) * 3 = 1.5, which floors to 1.
        float layerRadius = (1.0F - (float) y / height) * (float) width;
        int radius = MathUtil.floor(new Object[]{layerRadius});

        for (int dx = -radius; dx <= radius; ++dx) {
          // The -0.25 shift moves the circle test off centre: dx -1 gives 1.5625 when squared,
          // while dx 1 gives 0.5625, so the positive side reaches slightly further.
          float fx = MathUtil.toFloat(new Object[]{dx}) - 0.25F;

          for (int dz = -radius; dz <= radius; ++dz) {
            float fz = MathUtil.toFloat(new Object[]{dz}) - 0.25F;
            // blocks on the layer's edge are placed only most of the time
            if (fx * fx + fz * fz <= layerRadius * layerRadius && (dx != -radius && dx != radius && dz != -radius && dz != radius || rnd
                    .nextFloat() <= 0.75F)) {
              Block4 block = world.getBlockState(new Object[]{top.add(new Object[]{dx, y, dz})}).getBlock(new Object[0]);
              if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block == Blocks.GROUND || block == Blocks.SPIKE_BASE || block == Blocks.SOFT_GROUND) {
                this.placeBlock(new Object[]{world, top.add(new Object[]{dx, y, dz}), Blocks.SPIKE_BLOCK.getDefaultState(new Object[0])});
              }

              // Only layers with radius above 1 are copied to -y, so the narrow upper layers have
              // no downward mirror; at y 0 both writes hit the same block.
              if (radius > 1) {
                block = world.getBlockState(new Object[]{top.add(new Object[]{dx, -y, dz})}).getBlock(new Object[0]);
                if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block == Blocks.GROUND || block == Blocks.SPIKE_BASE || block == Blocks.SOFT_GROUND) {
                  this.placeBlock(new Object[]{world, top.add(new Object[]{dx, -y, dz}), Blocks.SPIKE_BLOCK.getDefaultState(new Object[0])});
                }
              }
            }
          }
        }
      }

      // spread is clamped to 0..1, so the final loop covers either the centre column alone or a
      // 3x3 square at y-1.
      int spread = width - 1;
      if (spread < 0) {
        spread = 0;
      }

      if (spread > 1) {
        spread = 1;
      }

      for (int ox = -spread; ox <= spread; ++ox) {
        for (int oz = -spread; oz <= spread; ++oz) {
          BlockPos column = top.add(new Object[]{ox, -1, oz});
          int depth = 50;
          if (Math.abs(ox) == 1 && Math.abs(oz) == 1) {
            depth = rnd.nextInt(5);
          }

          // Only columns above y 50 receive a block.
          if (column.getY(new Object[0]) > 50) {
            Block4 block = world.getBlockState(new Object[]{column}).getBlock(new Object[0]);
            if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE && block != Blocks.GROUND && block != Blocks.SPIKE_BASE && block != Blocks.SOFT_GROUND && block != Blocks.SPIKE_BLOCK) {
            }

            this.placeBlock(new Object[]{world, column, Blocks.SPIKE_BLOCK.getDefaultState(new Object[0])});
            BlockPos below = column.down(new Object[0]);
            --depth;
            below.downBy(new Object[]{Integer.valueOf(rnd.nextInt(5) + 1)});
            rnd.nextInt(5);
          }
        }
      }

      return true;
    }
  }
}
