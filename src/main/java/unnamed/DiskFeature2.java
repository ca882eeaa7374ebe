/*
 * Places up to three overlapping, roughly spherical blobs of one block type. generate first sinks
 * the start position until the block beneath is grass, dirt or stone. It then fills blobs around
 * that point, moving the centre after each one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class DiskFeature2 extends FeatureBase {
   private final Block4 blockProvider;
   /**
    * Base half-size of each blob on every axis. A negative value makes generate place nothing yet
    * still return true.
    */
   private final int radius;

   public DiskFeature2(Block4 blockProvider, int radius) {
      super(false);
      this.blockProvider = blockProvider;
      this.radius = radius;
   }

   @Override
   public boolean generate(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      FeatureBase.getDefaultHeight();

      // Descends through air and through any block other than grass, dirt or stone. It stops when
      // one of those three lies beneath, or gives up at y 3.
      while (pos.getY(new Object[0]) > 3) {
         BlockPos blockpos1 = pos.down(new Object[0]);
         if (world.isAirBlock(new Object[]{blockpos1})) {
            pos = blockpos1;
            continue;
         }

         BlockPos blockpos = pos.down(new Object[0]);
         Block4 block = world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]);
         if (block != Blocks.GRASS && block != Blocks.DIRT && block != Blocks.STONE) {
            pos = blockpos;
            continue;
         }
         break;
      }

      if (pos.getY(new Object[0]) <= 3) {
         return false;
      } else {
         int radius = this.radius;

         int j = 0;
         while (radius >= 0 && j < 3) {
            int randX = radius + random.nextInt(2);
            int randY = radius + random.nextInt(2);
            int randZ = radius + random.nextInt(2);
            // The sphere radius is about the mean of the three half-sizes plus 0.5. Example:
            // radius 2 with extras 0, 1, 0 gives 7 × 0.333 + 0.5 ≈ 2.83, so cells within a squared
            // distance of about 8.0 are filled.
            float f = (float)(randX + randY + randZ) * 0.333F + 0.5F;

            BlockPos from = pos.add(new Object[]{-randX, -randY, -randZ});
            BlockPos to = pos.add(new Object[]{randX, randY, randZ});
            Iterator iterator = BlockPos.allInBox(new Object[]{from, to}).iterator();
            while (iterator.hasNext()) {
               BlockPos blockpos2 = (BlockPos)iterator.next();
               if (blockpos2.distanceSq(new Object[]{pos}) <= f * f) {
                  BlockState state = this.blockProvider.getDefaultState(new Object[0]);
                  world.setBlockState(new Object[]{blockpos2, state, 4});
               }
            }

            // The centre moves by -(radius + 1) to radius on x and z, and by 0 or 1 down. The
            // radius >= 0 loop condition keeps the nextInt bound 2 + 2·radius at 2 or more.
            int offsetX = -(radius + 1) + random.nextInt(2 + radius * 2);
            int offsetY = 0 - random.nextInt(2);
            int offsetZ = -(radius + 1) + random.nextInt(2 + radius * 2);
            pos = pos.add(new Object[]{offsetX, offsetY, offsetZ});
            ++j;
         }

         return true;
      }
   }
}
