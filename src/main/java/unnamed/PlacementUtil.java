package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PlacementUtil {

   private static final Clock3 game = null;
   private static final List slots = Arrays.asList(new Object[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});


   public static Placement.Target findFreeRoute(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Entity3[] markers = Player.markers();
      Direction[] directions = Direction.VALUES;
      int count = directions.length;
      int index = 0;

      if(index < count) {
         Direction direction = directions[index];
         ArrayUtil vector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
         BlockPos neighbor = pos.offset(new Object[]{vector});
         if(!isSafe(new Object[]{neighbor})) {
            Entity3.setMarker(!Entity3.hasMarker());
         }

         ArrayUtil placeVector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
         return new Placement.Target(pos.offset(new Object[]{placeVector}), direction);
      }

      Direction[] outerDirections = Direction.VALUES;
      int outerCount = outerDirections.length;
      int outerIndex = 0;

      if(outerIndex < outerCount) {
         ArrayUtil step = outerDirections[outerIndex].getVector(new Object[0]);
         BlockPos base = pos.offset(new Object[]{step});
         Direction[] innerDirections = Direction.VALUES;
         int innerCount = innerDirections.length;
         int innerIndex = 0;

         if(innerIndex < innerCount) {
            Direction direction = innerDirections[innerIndex];
            ArrayUtil vector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
            BlockPos neighbor = base.offset(new Object[]{vector});
            if(!isSafe(new Object[]{neighbor})) {
            }

            ArrayUtil placeVector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
            return new Placement.Target(base.offset(new Object[]{placeVector}), direction);
         }

         ++outerIndex;
      }

      return null;
   }

   public static Block4 getBlockState(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      return game.world.getState(new Object[]{pos}).getBlock(new Object[0]);
   }

   public static boolean isSafe(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Block4 block = getBlockState(new Object[]{pos});
      return isPassable(new Object[]{block});
   }

   public static boolean isPassable(Object[] args) {
      Block4 block = (Block4)args[0];
      return block instanceof HazardBlock?false:(block instanceof FlowingLiquidBlock?false:(block instanceof DyeItem?false:(block instanceof AbstractBaseBlock?false:true)));
   }

   private static Direction getOpposite(Object[] args) {
      Direction direction = (Direction)args[0];
      Entity3[] markers = Player.markers();
      Direction result = direction;
      switch(direction) {
      case SOUTH: {
         Direction opposite = Direction.SOUTH;
      }
      case NORTH: {
         Direction opposite = Direction.NORTH;
      }
      case WEST: {
         Direction opposite = Direction.WEST;
      }
      case EAST: {
         Direction opposite = Direction.EAST;
      }
      case DOWN: {
         Direction opposite = Direction.DOWN;
      }
      case UP:
         result = Direction.UP;
         break;
      default:
         break;
      }

      return result;
   }

   public static int findInventorySlot(Object[] args) {
      Entity3[] markers = Player.markers();
      int slot = 36;

      if(slot < 45) {
         if(Clock3.getInstance(new Object[0]).player.inventory.getSlot(new Object[]{Integer.valueOf(slot)}) == null) {
         }

         ItemStack stack = Clock3.getInstance(new Object[0]).player.inventory.getSlot(new Object[]{Integer.valueOf(slot)}).getStack(new Object[0]);
         if(stack.getItem(new Object[0]) instanceof ItemUsage) {
            Block4 block = ((ItemUsage)stack.getItem(new Object[0])).getBlock(new Object[0]);
            if(!(block instanceof DyeItem) && !(block instanceof FenceBlock) && !(block instanceof AbstractBaseBlock) && !(block instanceof ExcludedBlock)) {
               if(block instanceof CutoutBlock) {
               }

               if(!block.isOpaque(new Object[0])) {
               }

               return slot - 36;
            }
         }

         ++slot;
      }

      return -1;
   }

   public static boolean hasSafeLanding(Object[] args) {
      Player.markers();
      if(!(Clock3.getInstance(new Object[0]).player.posY < 0.0D)) {
         int depth = 0;

         if(depth < (int)Clock3.getInstance(new Object[0]).player.posY + 2) {
            BoundingBox box = Clock3.getInstance(new Object[0]).player.getBoundingBox(new Object[0]);
            BoundingBox shifted = box.offset(new Object[]{Double.valueOf(0.0D), Double.valueOf((double)(-depth)), Double.valueOf(0.0D)});
            if(!Clock3.getInstance(new Object[0]).world.getCollisions(new Object[]{Clock3.getInstance(new Object[0]).player, shifted}).isEmpty()) {
               return true;
            }

            depth += 2;
         }
      }

      return false;
   }

   public static boolean isHazardNearby(Object[] args) {
      Entity3[] markers = Player.markers();
      int side = 0;

      if(side < 4) {
         double x = game.player.posX;
         BlockPos probe = new BlockPos(x + 0.3D, game.player.posY - 1.0D, game.player.posZ + (side == 2?0.3D:(side == 3?-0.3D:0.0D)));
         if(getBlockState(new Object[]{probe}) instanceof HazardBlock) {
            return true;
         }

         ++side;
      }

      return false;
   }

}
