package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PlacementUtil {

   private static final GameSession game = GameSession.getInstance(new Object[0]);
   private static final List slots = Arrays.asList(new Object[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});


   public static Placement.Target findFreeRoute(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Entity3[] markers = Player.markers();
      Direction[] directions = Direction.VALUES;
      int count = directions.length;
      for(int index = 0; index < count; ++index) {
         Direction direction = directions[index];
         BlockPos vector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
         BlockPos neighbor = pos.offset(new Object[]{vector});
         if(!isSafe(new Object[]{neighbor})) {
            Entity3.setMarker(!Entity3.hasMarker());
            continue;
         }

         BlockPos placeVector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
         return new Placement.Target(pos.offset(new Object[]{placeVector}), direction);
      }

      Direction[] outerDirections = Direction.VALUES;
      int outerCount = outerDirections.length;
      for(int outerIndex = 0; outerIndex < outerCount; ++outerIndex) {
         BlockPos step = outerDirections[outerIndex].getVector(new Object[0]);
         BlockPos base = pos.offset(new Object[]{step});
         Direction[] innerDirections = Direction.VALUES;
         int innerCount = innerDirections.length;
         for(int innerIndex = 0; innerIndex < innerCount; ++innerIndex) {
            Direction direction = innerDirections[innerIndex];
            BlockPos vector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
            BlockPos neighbor = base.offset(new Object[]{vector});
            if(!isSafe(new Object[]{neighbor})) {
               continue;
            }

            BlockPos placeVector = direction.getOpposite(new Object[0]).getVector(new Object[0]);
            return new Placement.Target(base.offset(new Object[]{placeVector}), direction);
         }
      }

      return null;
   }

   public static Block4 getBlockState(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      return game.world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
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
      for(int slot = 36; slot < 45; ++slot) {
         if(GameSession.getInstance(new Object[0]).player.inventoryMenu.getSlot(new Object[]{Integer.valueOf(slot)}).getStack(new Object[0]) == null) {
            continue;
         }

         ItemStack stack = GameSession.getInstance(new Object[0]).player.inventoryMenu.getSlot(new Object[]{Integer.valueOf(slot)}).getStack(new Object[0]);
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
      }

      return -1;
   }

   public static boolean hasSafeLanding(Object[] args) {
      Player.markers();
      if(!(GameSession.getInstance(new Object[0]).player.posY < 0.0D)) {
         for(int depth = 0; depth < (int)GameSession.getInstance(new Object[0]).player.posY + 2; depth += 2) {
            BoundingBox box = GameSession.getInstance(new Object[0]).player.getBoundingBox(new Object[0]);
            BoundingBox shifted = box.offset(new Object[]{Double.valueOf(0.0D), Double.valueOf((double)(-depth)), Double.valueOf(0.0D)});
            if(!GameSession.getInstance(new Object[0]).world.getCollisions(new Object[]{GameSession.getInstance(new Object[0]).player, shifted}).isEmpty()) {
               return true;
            }
         }
      }

      return false;
   }

   public static boolean isHazardNearby(Object[] args) {
      Entity3[] markers = Player.markers();
      for(int side = 0; side < 4; ++side) {
         double x = game.player.posX;
         BlockPos probe = new BlockPos(x + (side == 0?0.3D:(side == 1?-0.3D:0.0D)), game.player.posY - 1.0D, game.player.posZ + (side == 2?0.3D:(side == 3?-0.3D:0.0D)));
         if(getBlockState(new Object[]{probe}) instanceof HazardBlock) {
            return true;
         }
      }

      return false;
   }

}
