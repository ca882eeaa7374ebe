/*
 * Tries to place one vine at the given position when that block is air and below y 128. It checks
 * the horizontal facings in order and uses the first one the vine can attach to, setting only that
 * side's property true. generate always returns true, even when nothing was placed.
 */
package unnamed;

import java.util.Random;

public class VineFeature extends FeatureBase {
   @Override
   public boolean generate(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      FeatureBase.getDefaultHeight();

      if (pos.getY(new Object[0]) < 128) {
         if (world.isAirBlock(new Object[]{pos})) {
            Direction[] directions = Direction.Plane.HORIZONTAL.facings(new Object[0]);
            int length = directions.length;
            int index = 0;
            while (index < length) {
               Direction enumfacing = directions[index];
               // break stops at the first side the vine can attach to, so exactly one side
               // property ends up true.
               if (Blocks.VINE.canAttachTo(new Object[]{world, pos, enumfacing})) {
                  BlockState iblockstate = Blocks.VINE.getDefaultState(new Object[0]).withProperty(new Object[]{BlockProperties.NORTH, enumfacing == Direction.NORTH}).withProperty(new Object[]{BlockProperties.EAST, enumfacing == Direction.EAST}).withProperty(new Object[]{BlockProperties.SOUTH, enumfacing == Direction.SOUTH}).withProperty(new Object[]{BlockProperties.WEST, enumfacing == Direction.WEST});
                  world.setBlockState(new Object[]{pos, iblockstate, 2});
                  break;
               }
               ++index;
            }
         }

         int offsetX = random.nextInt(4) - random.nextInt(4);
         int offsetZ = random.nextInt(4) - random.nextInt(4);
         pos.add(new Object[]{offsetX, 0, offsetZ}).toImmutable(new Object[0]);
      }

      return true;
   }
}
