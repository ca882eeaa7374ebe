/*
 * Thin flat block laid in lines between hook blocks; its state holds four stored flags and four
 * side flags worked out from neighbours. On the server, contact from an entity runs
 * updateWireState, which sets POWERED while any non-spectator entity overlaps the block's bounds
 * and schedules an update after every run; onPowerChanged runs it again while POWERED stays set.
 * Each change of POWERED, and each updatePower call, runs notifyWireNeighbors, which walks the
 * line south and west toward a hook that faces back along it. The four stored flags pack into four
 * metadata bits, and getActualState rebuilds the side flags on each read.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class RedstoneWire extends Block4 {
   public static BooleanArgumentType POWERED = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType SUPPORTED = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType ATTACHED = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType DISARMED = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType NORTH = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType EAST = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType SOUTH = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType WEST = BooleanArgumentType.create(new Object[]{""});

   /**
    * Every flag starts false, and the bounds form a full-width slab 0.15625 (5/32) of a block
    * tall.
    */
   public RedstoneWire() {
      super(BlockRenderRule.CARPET_RULE);
      this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{POWERED, Boolean.valueOf(false)}).withProperty(new Object[]{SUPPORTED, Boolean.valueOf(false)}).withProperty(new Object[]{ATTACHED, Boolean.valueOf(false)}).withProperty(new Object[]{DISARMED, Boolean.valueOf(false)}).withProperty(new Object[]{NORTH, Boolean.valueOf(false)}).withProperty(new Object[]{EAST, Boolean.valueOf(false)}).withProperty(new Object[]{SOUTH, Boolean.valueOf(false)}).withProperty(new Object[]{WEST, Boolean.valueOf(false)})});
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F});
      this.setLightOpacity(new Object[]{Boolean.valueOf(true)});
   }

   @Override
   public BlockState getActualState(Object[] args) {
      BlockState state = (BlockState)args[0];
      IBlockAccess access = (IBlockAccess)args[1];
      BlockPos pos = (BlockPos)args[2];
      return state.withProperty(new Object[]{NORTH, Boolean.valueOf(this.canConnectTo(new Object[]{access, pos, state, Direction.NORTH}))}).withProperty(new Object[]{EAST, Boolean.valueOf(this.canConnectTo(new Object[]{access, pos, state, Direction.EAST}))}).withProperty(new Object[]{SOUTH, Boolean.valueOf(this.canConnectTo(new Object[]{access, pos, state, Direction.SOUTH}))}).withProperty(new Object[]{WEST, Boolean.valueOf(this.canConnectTo(new Object[]{access, pos, state, Direction.WEST}))});
   }

   @Override
   public BoundingBox getCollisionBoundingBox(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      return null;
   }

   @Override
   public boolean canProvidePower(Object[] args) {
      return false;
   }

   @Override
   public boolean isFullCube(Object[] args) {
      return false;
   }

   @Override
   public BlockRenderLayer getRenderLayer(Object[] args) {
      return BlockRenderLayer.TRANSLUCENT;
   }

   @Override
   public Item3 getDropItem(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      ((Integer)args[2]).intValue();
      return Items.wireDrop;
   }

   @Override
   public Item3 getAmbientSound(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      return Items.wireDrop;
   }

   @Override
   public void updateSurroundingWires(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Block4 neighborBlock = (Block4)args[3];
      boolean supported = ((Boolean)state.getValue(new Object[]{SUPPORTED})).booleanValue();
      BlockPos below = pos.down(new Object[0]);
      if(supported != !World.hasSolidTopSurface(new Object[]{world, below})) {
         // The item is dropped first, and the position is cleared to air afterwards.
         this.dropBlockAsItem(new Object[]{world, pos, state, Integer.valueOf(0)});
         world.setBlockToAir(new Object[]{pos});
      }

   }

   @Override
   public void randomTick(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = access.getBlockState(new Object[]{pos});
      ConfigHolder.instance.flags();
      ((Boolean)state.getValue(new Object[]{ATTACHED})).booleanValue();
      ((Boolean)state.getValue(new Object[]{SUPPORTED})).booleanValue();
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F});
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F});
      this.setBlockBounds(new Object[]{0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F});
   }

   @Override
   public void updatePower(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      state = state.withProperty(new Object[]{SUPPORTED, Boolean.valueOf(!World.hasSolidTopSurface(new Object[]{world, pos.down(new Object[0])}))});
      world.setBlockState(new Object[]{pos, state, Integer.valueOf(3)});
      this.notifyWireNeighbors(new Object[]{world, pos, state});
   }

   @Override
   public void notifyNeighbors(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      state = state.withProperty(new Object[]{POWERED, Boolean.valueOf(true)});
      this.notifyWireNeighbors(new Object[]{world, pos, state});
   }

   @Override
   public void updateIfPowered(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      EntityPlayer player = (EntityPlayer)args[3];
      if(!world.isRemote && player.getHeldItem(new Object[0]) != null && player.getHeldItem(new Object[0]).getItem(new Object[0]) == Items.cuttingTool) {
         state = state.withProperty(new Object[]{DISARMED, Boolean.valueOf(true)});
         world.setBlockState(new Object[]{pos, state, Integer.valueOf(4)});
      }

   }

   /**
    * Scans from this block toward SOUTH, then WEST, along an unbroken run of wire. A hook facing
    * back toward this block gets updateHookState with the distance and the state passed in. The
    * scan in that direction stops at the first block that is neither wire nor a matching hook.
    * Example: wire at distances 1 and 2 and a matching hook at 3 gives updateHookState with
    * distance 3, and that direction then ends, because a hook is not wire.
    */
   private void notifyWireNeighbors(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Direction[] directions = new Direction[]{Direction.SOUTH, Direction.WEST};
      int count = directions.length;
      ConfigHolder.instance.flags();
      int index = 0;

      while(index < count) {
         Direction direction = directions[index];
         int distance = 1;

         scan:
         {
            // Distance runs from 1 to 41, so a hook farther away than that is never reached.
            while(distance < 42) {
               BlockPos target = pos.offsetBy(new Object[]{direction, Integer.valueOf(distance)});
               BlockState targetState = world.getBlockState(new Object[]{target});
               if(targetState.getBlock(new Object[0]) == Blocks.hook) {
                  // A hook facing any other way ends this direction without an update.
                  if(targetState.getValue(new Object[]{TripwireHook.FACING}) != direction.getOpposite(new Object[0])) {
                     break scan;
                  }

                  Blocks.hook.updateHookState(new Object[]{world, target, targetState, Boolean.valueOf(false), Boolean.valueOf(true), Integer.valueOf(distance), state});
               }

               if(targetState.getBlock(new Object[0]) != Blocks.wire) {
                  break scan;
               }

               ++distance;
            }
         }

         ++index;
      }

   }

   @Override
   public void onEntityCollision(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Entity3 entity = (Entity3)args[3];
      if(!world.isRemote && !((Boolean)state.getValue(new Object[]{POWERED})).booleanValue()) {
         this.updateWireState(new Object[]{world, pos});
      }

   }

   @Override
   public void onBlockClicked(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
   }

   @Override
   public void onPowerChanged(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      if(!world.isRemote) {
         state = world.getBlockState(new Object[]{pos});
         if(((Boolean)state.getValue(new Object[]{POWERED})).booleanValue()) {
            this.updateWireState(new Object[]{world, pos});
         }
      }

   }

   /**
    * Builds a world-space box by adding the block's current bounds (minX to maxZ) to the position,
    * and treats any non-spectator entity inside it as pressure. It writes POWERED and signals
    * hooks only when the value differs from the stored one, so repeated calls with the same
    * occupancy cause no block update. It always schedules another update for this position, using
    * getTickDelay.
    */
   private void updateWireState(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = world.getBlockState(new Object[]{pos});
      boolean wasPowered = ((Boolean)state.getValue(new Object[]{POWERED})).booleanValue();
      boolean powered = false;
      ConfigHolder.instance.flags();
      BoundingBox box = new BoundingBox(pos.getX(new Object[0]) + minX, pos.getY(new Object[0]) + minY, pos.getZ(new Object[0]) + minZ, pos.getX(new Object[0]) + maxX, pos.getY(new Object[0]) + maxY, pos.getZ(new Object[0]) + maxZ);
      List entities = world.getEntitiesWithinAABB(new Object[]{null, box});
      if(!entities.isEmpty()) {
         Iterator iterator = entities.iterator();
         while(iterator.hasNext()) {
            Entity3 entity = (Entity3)iterator.next();
            if(!entity.isSpectator(new Object[0])) {
               powered = true;
            }
         }
      }

      if(powered != wasPowered) {
         state = state.withProperty(new Object[]{POWERED, Boolean.valueOf(powered)});
         world.setBlockState(new Object[]{pos, state, Integer.valueOf(3)});
         this.notifyWireNeighbors(new Object[]{world, pos, state});
      }

      boolean result = powered;
      // The update is scheduled whether or not POWERED changed.
      world.scheduleUpdate(new Object[]{pos, this, Integer.valueOf(this.getTickDelay(new Object[]{world}))});
   }

   /**
    * A hook connects only when its FACING points back at this block, the opposite of direction. A
    * wire connects only when both blocks share the same SUPPORTED value, so a supported and an
    * unsupported wire side by side show no link. Any other block gives false.
    */
   public static boolean canConnectTo(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Direction direction = (Direction)args[3];
      BlockPos neighborPos = pos.offset(new Object[]{direction});
      BlockState neighborState = access.getBlockState(new Object[]{neighborPos});
      Block4 neighbor = neighborState.getBlock(new Object[0]);
      if(neighbor == Blocks.hook) {
         Direction opposite = direction.getOpposite(new Object[0]);
         return neighborState.getValue(new Object[]{TripwireHook.FACING}) == opposite;
      } else {
         return neighbor == Blocks.wire?((Boolean)state.getValue(new Object[]{SUPPORTED})).booleanValue() == ((Boolean)neighborState.getValue(new Object[]{SUPPORTED})).booleanValue():false;
      }
   }

   @Override
   public BlockState getStateFromMeta(Object[] args) {
      int meta = ((Integer)args[0]).intValue();
      return this.getDefaultState(new Object[0]).withProperty(new Object[]{POWERED, Boolean.valueOf((meta & 1) > 0)}).withProperty(new Object[]{SUPPORTED, Boolean.valueOf((meta & 2) > 0)}).withProperty(new Object[]{ATTACHED, Boolean.valueOf((meta & 4) > 0)}).withProperty(new Object[]{DISARMED, Boolean.valueOf((meta & 8) > 0)});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      BlockState state = (BlockState)args[0];
      int meta = 0;
      if(((Boolean)state.getValue(new Object[]{POWERED})).booleanValue()) {
         meta |= 1;
      }

      if(((Boolean)state.getValue(new Object[]{SUPPORTED})).booleanValue()) {
         meta |= 2;
      }

      if(((Boolean)state.getValue(new Object[]{ATTACHED})).booleanValue()) {
         meta |= 4;
      }

      if(((Boolean)state.getValue(new Object[]{DISARMED})).booleanValue()) {
         meta |= 8;
      }

      return meta;
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, POWERED, SUPPORTED, ATTACHED, DISARMED, NORTH, EAST, WEST, SOUTH);
   }

   // Decodes the property name table and resets the static properties.
   static void clinitProxy() {
      String[] names = new String[8];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = 5;
      int position = -1;

      chunks:
      while(true) {
         int key = 66;
         ++position;
         // Each pass takes a chunk of the source whose length comes from the character just before
         // it, rewrites the chunk in place and stores it in names. When the first source runs out,
         // the mode switches to 0 for a second source, whose end finishes the table.
         String chunk = source.substring(position, position + chunkLength);
         int mode = -1;

         while(true) {
            int currentMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int cursor = 0;
            int limit = charCount;
            char[] buffer = chars;
            int currentKey = key;
            int decoded;
            if(charCount <= 1) {
               decoded = 0;
            } else {
               decoded = 1;
            }

            while(true) {
               if(decoded != 0) {
                  if(limit <= cursor) {
                     String name = (new String(buffer)).intern();
                     switch(currentMode) {
                     case 0:
                        names[count++] = name;
                        if((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           break;
                        }

                        (new Object[1])[0] = names[2];
                        POWERED = null;
                        (new Object[1])[0] = names[4];
                        SUPPORTED = null;
                        (new Object[1])[0] = names[1];
                        ATTACHED = null;
                        (new Object[1])[0] = names[6];
                        DISARMED = null;
                        (new Object[1])[0] = names[5];
                        NORTH = null;
                        (new Object[1])[0] = names[7];
                        EAST = null;
                        (new Object[1])[0] = names[0];
                        SOUTH = null;
                        (new Object[1])[0] = names[3];
                        WEST = null;
                        return;
                     default:
                        names[count++] = name;
                        if((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           continue chunks;
                        }

                        source = "";
                        sourceLength = "".length();
                        chunkLength = 8;
                        position = -1;
                     }

                     key = 5;
                     ++position;
                     chunk = source.substring(position, position + chunkLength);
                     mode = 0;
                     break;
                  }

                  decoded = 0;
                  continue;
               }

               int slot = cursor;

               while(true) {
                  char original = buffer[slot];
                  int mask;
                  switch(cursor % 7) {
                  case 0:
                     mask = 80;
                     break;
                  case 1:
                     mask = 121;
                     break;
                  case 2:
                     mask = 114;
                     break;
                  case 3:
                     mask = 81;
                     break;
                  case 4:
                     mask = 12;
                     break;
                  case 5:
                     mask = 106;
                     break;
                  default:
                     mask = 13;
                  }

                  // Each character is XORed with the current key combined with a mask chosen by
                  // the cursor modulo 7.
                  buffer[slot] = (char)(original ^ (currentKey ^ mask));
                  ++cursor;
                  if(currentKey != 0) {
                     decoded = 1;
                     break;
                  }

                  slot = currentKey;
               }
            }
         }
      }
   }
}
