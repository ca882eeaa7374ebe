/*
 * Grows a large tree with a two-by-two trunk. generate checks placement through canPlaceTree, caps
 * the top with a layered crown, then places branches with leaf clusters down the upper half of the
 * tree, and finally raises the trunk columns with random vines. Leaf and crown shapes come from
 * the inherited placeBranchLeaves and placeCrownLeaves. Branches are placed before the trunk, so
 * the trunk pass meets any branch logs inside its footprint and overwrites them only if
 * isValidGround accepts them.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature2 extends AbstractStateFeature {
   public BigTreeFeature2(boolean doBlockNotify, int minHeight, int maxHeight, BlockState trunkState, BlockState leafState) {
      super(doBlockNotify, minHeight, maxHeight, trunkState, leafState);
   }

   /**
    * Expects args as world, random and base position. Returns false before placing any block when
    * canPlaceTree rejects height j, otherwise true.
    */
   @Override
   public boolean generate(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      int seed = FeatureBase.getSeed();
      int j = this.getHeight(new Object[]{random});
      int i = seed;

      if (!this.canPlaceTree(new Object[]{world, random, pos, j})) {
         return false;
      }

      // The crown sits at the top of the trunk height: placeBranchTop lays layers from pos.y + j -
      // 2 up to pos.y + j.
      BlockPos blockpos = pos.up(new Object[]{j});
      this.placeBranchTop(new Object[]{world, blockpos, 2});

      // The first branch starts 2 to 5 below the top, and branches continue while above the
      // midpoint. Example: pos.y 64, j 20 and nextInt 1 give 81, and the loop runs while j3 > 74.
      int j3 = pos.getY(new Object[0]) + j - 2 - random.nextInt(4);
      while (j3 > pos.getY(new Object[0]) + j / 2) {
         // The random angle f in [0, 2π) sets the horizontal direction of this branch.
         float f = random.nextFloat() * (float) Math.PI * 2.0F;
         // These values are overwritten in the inner loop, so the leaf cluster uses the position
         // of the last step (i5 = 4).
         int i4 = pos.getX(new Object[0]) + (int)(0.5F + MathHelper.sin(new Object[]{f}) * 4.0F);
         int j4 = pos.getZ(new Object[0]) + (int)(0.5F + MathHelper.cos(new Object[]{f}) * 4.0F);

         int i5 = 0;
         // Five log steps move outward along the angle from an offset of 1.5, which starts inside
         // the 2x2 trunk. Integer i5 / 2 lifts the steps by 0, 0, 1, 1, 2 from j3 - 3, so the tip
         // ends at j3 - 1.
         while (i5 < 5) {
            i4 = pos.getX(new Object[0]) + (int)(1.5F + MathHelper.sin(new Object[]{f}) * i5);
            j4 = pos.getZ(new Object[0]) + (int)(1.5F + MathHelper.cos(new Object[]{f}) * i5);
            BlockPos blockpos4 = new BlockPos(i4, j3 - 3 + i5 / 2, j4);
            this.placeBlock(new Object[]{world, blockpos4, this.logState});
            ++i5;
         }

         // Leaves cover one or two layers below j3 plus j3 itself, at the tip column. 1 - l5 grows
         // as l1 drops, so k2 = 2 gives sizes 3, 2, 1 from the bottom up.
         int k2 = 1 + random.nextInt(2);
         int k1 = j3;
         int l1 = j3 - k2;
         while (l1 <= k1) {
            int l5 = l1 - k1;
            BlockPos blockpos2 = new BlockPos(i4, l1, j4);
            this.placeBranchLeaves(new Object[]{world, blockpos2, 1 - l5});
            ++l1;
         }

         // The next branch starts 2 to 5 blocks lower.
         j3 -= 2 + random.nextInt(4);
      }

      // The pos column runs all j layers, while the east, south-east and south columns stop one
      // layer short. This forms a 2x2 trunk topped by a single column.
      int k3 = 0;
      while (k3 < j) {
         BlockPos blockpos3 = pos.up(new Object[]{k3});
         Block4 block = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);
         if (isValidGround(new Object[]{block})) {
            this.placeBlock(new Object[]{world, blockpos3, this.logState});
            int layer = k3;
            // Each log may get vines on its two outer faces. The property given names the vine
            // side facing the log, e.g. a vine west of the log gets EAST.
            this.placeFacingBlock(new Object[]{world, random, blockpos3.west(new Object[0]), BlockProperties.EAST});
            this.placeFacingBlock(new Object[]{world, random, blockpos3.north(new Object[0]), BlockProperties.SOUTH});
         }

         if (k3 < j - 1) {
            BlockPos blockpos1 = blockpos3.east(new Object[0]);
            Block4 block1 = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);
            if (isValidGround(new Object[]{block1})) {
               this.placeBlock(new Object[]{world, blockpos1, this.logState});
               int layer = k3;
               this.placeFacingBlock(new Object[]{world, random, blockpos1.east(new Object[0]), BlockProperties.WEST});
               this.placeFacingBlock(new Object[]{world, random, blockpos1.north(new Object[0]), BlockProperties.SOUTH});
            }

            blockpos1 = blockpos3.south(new Object[0]).east(new Object[0]);
            block1 = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);
            if (isValidGround(new Object[]{block1})) {
               this.placeBlock(new Object[]{world, blockpos1, this.logState});
               int layer = k3;
               this.placeFacingBlock(new Object[]{world, random, blockpos1.east(new Object[0]), BlockProperties.WEST});
               this.placeFacingBlock(new Object[]{world, random, blockpos1.south(new Object[0]), BlockProperties.NORTH});
            }

            blockpos1 = blockpos3.south(new Object[0]);
            block1 = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);
            if (isValidGround(new Object[]{block1})) {
               this.placeBlock(new Object[]{world, blockpos1, this.logState});
               int layer = k3;
               this.placeFacingBlock(new Object[]{world, random, blockpos1.west(new Object[0]), BlockProperties.EAST});
               this.placeFacingBlock(new Object[]{world, random, blockpos1.south(new Object[0]), BlockProperties.NORTH});
            }
         }
         ++k3;
      }

      return true;
   }

   /**
    * Places a vine with the given side property set true, with a 2 in 3 chance (nextInt(3) returns
    * 1 or 2). It places nothing unless pos is air.
    */
   private void placeFacingBlock(Object[] args) {
      World world = (World)args[0];
      Random rand = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BooleanProperty property = (BooleanProperty)args[3];
      if (rand.nextInt(3) > 0 && world.isAirBlock(new Object[]{pos})) {
         BlockState iblockstate = Blocks.VINE.getDefaultState(new Object[0]).withProperty(new Object[]{property, true});
         this.placeBlock(new Object[]{world, pos, iblockstate});
      }
   }

   /**
    * Stacks three crown layers from two below pos up to pos, each sized branchOffset + 1 - j. With
    * the offset 2 used by generate, this gives sizes 5, 4, 3, widest at the bottom.
    */
   private void placeBranchTop(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      int branchOffset = (Integer)args[2];
      int i = FeatureBase.getDefaultHeight();
      int j = -2;
      while (j <= 0) {
         BlockPos layerPos = pos.up(new Object[]{j});
         this.placeCrownLeaves(new Object[]{world, layerPos, branchOffset + 1 - j});
         ++j;
      }
   }
}
