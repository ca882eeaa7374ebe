/*
 * Item with a stack limit of 16 that places a block next to the face of an occluding block the
 * player clicked, as long as that face is not the bottom one. The top face gets a standing SUPPORT
 * block rotated to the player's yaw, and side faces get a WALL_BLOCK facing the clicked side.
 * Placement happens only when world.isRemote is false, and it uses up one item. If a
 * SignBlockEntity results, the sign editor may be opened.
 */
package unnamed;

public class FluidFlowHandler extends Item3 {

   public FluidFlowHandler() {
      this.maxStackSize = 16;
      this.setCreativeTab(new Object[]{Biome.DEFAULT});
   }

   @Override
   public boolean onItemUse(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      Player2 player = (Player2)args[1];
      World world = (World)args[2];
      BlockPos pos = (BlockPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = (Float)args[5];
      float hitY = (Float)args[6];
      float hitZ = (Float)args[7];
      ItemStack.getUseCount();
      // Clicking the underside of a block never places anything.
      if (side == Direction.DOWN) {
         return false;
      } else if (!world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]).isOccluding(new Object[0])) {
         return false;
      } else {
         // The new block goes into the neighbouring cell on the clicked side, not into the clicked
         // block.
         BlockPos placePos = pos.offset(new Object[]{side});
         Object[] args1 = new Object[3];
         args1[2] = stack;
         args1[1] = side;
         args1[0] = placePos;
         if (!player.canPlayerEdit(args1)) {
            return false;
         } else {
            Object[] args2 = new Object[2];
            args2[1] = placePos;
            args2[0] = world;
            // SUPPORT is checked for survival even when a wall variant is placed later.
            if (!Blocks.SUPPORT.canSurvive(args2)) {
               return false;
            } else if (world.isRemote) {
               return true;
            } else {
               if (side == Direction.UP) {
                  // player yaw mapped to one of 16 rotation steps
                  int rotation = MathHelper.floor(new Object[]{(double)((player.yaw + 180.0F) * 16.0F / 360.0F) + 0.5}) & 15;
                  BlockState standingState = Blocks.SUPPORT.getDefaultState(new Object[0]).withProperty(new Object[]{AgedBlock.AGE, rotation});
                  world.setBlockState(new Object[]{placePos, standingState, 3});
               } else {
                  // The wall variant records the clicked side as its FACING property.
                  BlockState wallState = Blocks.WALL_BLOCK.getDefaultState(new Object[0]).withProperty(new Object[]{PaneBlock2.FACING, side});
                  world.setBlockState(new Object[]{placePos, wallState, 3});
               }
               // One item is consumed after either kind of placement.
               --stack.count;
               BlockEntity blockEntity = world.getBlockEntity(new Object[]{placePos});
               if (blockEntity instanceof SignBlockEntity) {
                  Object[] args3 = new Object[4];
                  args3[3] = stack;
                  args3[2] = placePos;
                  args3[1] = player;
                  args3[0] = world;
                  // The sign editor opens only when ItemUsage.allowsEdit returns false.
                  if (!ItemUsage.allowsEdit(args3)) {
                     player.openSignEditor(new Object[]{(SignBlockEntity)blockEntity});
                  }
               }

               return true;
            }
         }
      }
   }
}
