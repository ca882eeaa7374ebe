/*
 * Grows a small tree, 6 to 9 blocks tall, with a stepped leaf canopy. generate checks the height
 * range, one clearance block and the soil under pos, and calls ensureSoil on that soil. It then
 * lays leaf layers from the top downward and finally a trunk column that stops 1 to 3 blocks below
 * the top. Leaves go only into AIR, and logs only into blocks whose render rule is NO_RULE or
 * FOLIAGE_RULE. trunkState and leafState are static and shared by every instance.
 */
package unnamed;

import java.util.Random;

public class SimpleTreeFeature extends AbstractTreeFeature {
   private static final BlockState trunkState;
   private static final BlockState leafState;

   static {
      Object[] trunkStateArgs = new Object[0];
      Object[] trunkPropertyArgs = new Object[2];
      trunkPropertyArgs[1] = null;
      trunkPropertyArgs[0] = null;
      trunkState = null;
      Object[] leafStateArgs = new Object[0];
      Object[] leafTypeArgs = new Object[2];
      leafTypeArgs[1] = null;
      leafTypeArgs[0] = null;
      Boolean leafFlag = false;
      Object[] leafPropertyArgs = new Object[2];
      leafPropertyArgs[1] = leafFlag;
      leafPropertyArgs[0] = null;
      leafState = null;
   }

   public SimpleTreeFeature(boolean doBlockNotify) {
      super(doBlockNotify);
   }

   /**
    * Expects args as world, random and base position. Returns false before placing anything if the
    * tree would leave the 1..256 height range, the clearance block has another render rule, or the
    * block below is not grass, dirt or farmland.
    */
   @Override
   public boolean generate(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      int seed = FeatureBase.getSeed();
      // i is the total height (6..9). j, which is i minus 1 or 2, is the index of the lowest leaf
      // layer. k (2 or 3) is the limit that changes the canopy's step pattern.
      int i = random.nextInt(4) + 6;
      int trunkOffset = 1 + random.nextInt(2);
      int j = i - trunkOffset;
      int k = 2 + random.nextInt(2);
      boolean flag = true;
      if (pos.getY(new Object[0]) >= 1 && pos.getY(new Object[0]) + i + 1 <= 256) {
         int l = pos.getY(new Object[0]);
         if (l <= pos.getY(new Object[0]) + 1 + i && flag) {
            int i1 = 1;
            if (l - pos.getY(new Object[0]) < trunkOffset) {
               int innerMargin = 0;
            }

            int margin = k;
            BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
            int j1 = pos.getX(new Object[0]) - margin;
            if (j1 <= pos.getX(new Object[0]) + margin && flag) {
               int k1 = pos.getZ(new Object[0]) - margin;
               if (k1 <= pos.getZ(new Object[0]) + margin && flag) {
                  if (l < 256) {
                     // Only the single block (x - k, y, z - k) is tested. Any render rule other
                     // than NO_RULE or FOLIAGE_RULE there sets flag false.
                     BlockPos.MutableBlockPos checkPos = blockpos$mutableblockpos.setPos(new Object[]{j1, l, k1});
                     Block4 block = world.getBlockState(new Object[]{checkPos}).getBlock(new Object[0]);
                     if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE && block.getRenderRule(new Object[0]) != BlockRenderRule.FOLIAGE_RULE) {
                        flag = false;
                     }
                  } else {
                     flag = false;
                  }
                  ++k1;
               }
               ++j1;
            }
            ++l;
         }

         if (!flag) {
            return false;
         }

         BlockPos blockpos = pos.down(new Object[0]);
         Block4 block1 = world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]);
         // && binds tighter than ||, so either a wrong soil block or a top too close to 256
         // rejects the tree.
         if (block1 != Blocks.GRASS && block1 != Blocks.DIRT && block1 != Blocks.FARMLAND || pos.getY(new Object[0]) >= 256 - i - 1) {
            return false;
         }

         ensureSoil(new Object[]{world, pos.down(new Object[0])});
         // The canopy half-width l2 starts at 0 or 1.
         int l2 = random.nextInt(2);
         int i3 = 1;
         int resetRadius = 0;

         int j3 = 0;
         // Layers run from y + i down to y + i - j. Each is a square of half-width l2 that gets
         // leaves wherever the block is AIR.
         while (j3 <= j) {
            int j4 = pos.getY(new Object[0]) + i - j3;
            int j2 = pos.getX(new Object[0]) - l2;
            while (j2 <= pos.getX(new Object[0]) + l2) {
               int k2 = j2 - pos.getX(new Object[0]);
               int k3 = pos.getZ(new Object[0]) - l2;
               while (k3 <= pos.getZ(new Object[0]) + l2) {
                  int l3 = k3 - pos.getZ(new Object[0]);
                  if (Math.abs(k2) == l2 && Math.abs(l3) == l2) {
                     int corner = l2;
                  }

                  BlockPos blockpos1 = new BlockPos(j2, j4, k3);
                  if (world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]) == Blocks.AIR) {
                     this.placeBlock(new Object[]{world, blockpos1, leafState});
                  }
                  ++k3;
               }
               ++j2;
            }

            // The width grows until it reaches i3, then drops to 0 and i3 grows; once i3 exceeds
            // k, it restarts at 1 instead. Example, with l2 0 and k 2: radii go 0, 1, 0, 1, 2, 1,
            // 2, 3.
            if (l2 >= i3) {
               l2 = resetRadius;
               int step = 1;
               ++i3;
               if (i3 > k) {
                  int maxRadius = k;
                  ++l2;
               }
            } else {
               ++l2;
            }
            ++j3;
         }

         // The trunk height is i minus 0..2, so its top log sits 1 to 3 below the top leaf layer
         // at y + i. Example: i 8 and k4 1 fill y through y + 6.
         int k4 = random.nextInt(3);

         int l4 = 0;
         while (l4 < i - k4) {
            BlockPos blockpos2 = pos.up(new Object[]{l4});
            Block4 block2 = world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]);
            if (block2.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block2.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
               this.placeBlock(new Object[]{world, pos.up(new Object[]{l4}), trunkState});
            }
            ++l4;
         }

         return true;
      }
      return false;
   }
}
