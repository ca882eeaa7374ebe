/*
 * Models a block with an age from 0 to 3 that grows on random ticks and reacts to burning
 * entities. Its collision is built from a low floor plus four thin walls; each box is set into the
 * shared block bounds and handed to the superclass in turn. On the server, when a burning entity's
 * bottom reaches the age-dependent top height, the entity is extinguished and the age drops by one
 * through spawnFruit. spawnFruit clamps the new age, stores it and notifies neighbors.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StemBlock extends Block4 {
   /**
    * Age stays within 0 to 3: randomTick only cycles it while below 3, and spawnFruit clamps any
    * level it writes to that range.
    */
   public static AgeProperty ageProperty = AgeProperty.create(new Object[]{"", 0, 3});

   public StemBlock() {
      super(BlockRenderRule.LIGHT_RULE, Item4.STEM_VARIANT);
      this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{ageProperty, Integer.valueOf(0)})});
   }

   @Override
   public void addStemShapes(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      BoundingBox mask = (BoundingBox)args[3];
      List shapes = (List)args[4];
      Entity3 entity = (Entity3)args[5];
      // Each box is written to the block bounds just before the matching super call. The floor
      // slab is 5/16 high.
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F});
      super.addStemShapes(new Object[]{world, pos, state, mask, shapes, entity});
      // Each wall is 1/8 thick and full height, one per side, in this order: low X, low Z, high X,
      // high Z.
      float wall = 0.125F;
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, wall, 1.0F, 1.0F});
      super.addStemShapes(new Object[]{world, pos, state, mask, shapes, entity});
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, wall});
      super.addStemShapes(new Object[]{world, pos, state, mask, shapes, entity});
      this.setBlockBounds(new Object[]{1.0F - wall, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
      super.addStemShapes(new Object[]{world, pos, state, mask, shapes, entity});
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 1.0F - wall, 1.0F, 1.0F, 1.0F});
      super.addStemShapes(new Object[]{world, pos, state, mask, shapes, entity});
      // This leaves the bounds as a full cube afterward, so the last wall box does not stay set.
      this.addSelectionShape(new Object[0]);
   }

   @Override
   public void addSelectionShape(Object[] args) {
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
   }

   @Override
   public boolean isPassable(Object[] args) {
      return false;
   }

   @Override
   public boolean canBeReplaced(Object[] args) {
      return false;
   }

   @Override
   public void tryAttachFruit(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Entity3 entity = (Entity3)args[3];
      int age = ((Integer)state.getValue(new Object[]{ageProperty})).intValue();
      // The top height rises 3/16 per age step: age 0 reaches 6/16 above the block's base, and age
      // 3 reaches 15/16.
      float topY = pos.getY(new Object[0]) + (6.0F + (float)(3 * age)) / 16.0F;
      // This applies only on the server, and only to a burning entity whose box bottom is at or
      // below that height.
      if(!world.isRemote && entity.isBurning(new Object[0]) && entity.getBoundingBox(new Object[0]).minY <= (double)topY) {
         entity.extinguish(new Object[0]);
         // Age drops by one here. At age 0 the -1 is clamped back to 0 by spawnFruit, but the
         // entity is still extinguished.
         this.spawnFruit(new Object[]{world, pos, state, age - 1});
      }

   }

   @Override
   public boolean shouldRenderFace(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Player2 player = (Player2)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      WoodType.INSTANCE.verify();
      // Both branches return true; only the server marks the player's inventory dirty.
      if(world.isRemote) {
         return true;
      }
      player.inventory.markDirty(new Object[0]);
      return true;
   }

   public void spawnFruit(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      int level = ((Integer)args[3]).intValue();
      Integer clamped = MathHelper.clamp(new Object[]{level, 0, 3});
      // The state is written with flag 2, and neighbors are notified separately afterward.
      world.setBlockState(new Object[]{pos, state.withProperty(new Object[]{ageProperty, clamped}), 2});
      world.notifyNeighbors(new Object[]{pos, this});
   }

   @Override
   public void randomTick(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      // nextInt(20) returns 1 for only one of its 20 values, so about one tick in twenty can grow
      // the stem.
      if(world.rand.nextInt(20) == 1) {
         BlockState state = world.getBlockState(new Object[]{pos});
         // The below-3 guard means the age is never cycled from the top value.
         if(((Integer)state.getValue(new Object[]{ageProperty})).intValue() < 3) {
            state = state.cycleProperty(new Object[]{ageProperty});
            world.setBlockState(new Object[]{pos, state, 2});
         }
      }

   }

   @Override
   public Item3 getFluidState(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int fortune = ((Integer)args[2]).intValue();
      return Items.STEM_ITEM;
   }

   @Override
   public Item3 getRenderShape(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      return Items.STEM_ITEM;
   }

   @Override
   public boolean hasRandomTicks(Object[] args) {
      return true;
   }

   @Override
   public int getGrowthHeight(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = world.getBlockState(new Object[]{pos});
      // Unlike CropBlock, the height here is the raw age, from 0 to 3.
      return ((Integer)state.getValue(new Object[]{ageProperty})).intValue();
   }

   @Override
   public BlockState defaultState(Object[] args) {
      int age = ((Integer)args[0]).intValue();
      return this.getDefaultState(new Object[0]).withProperty(new Object[]{ageProperty, Integer.valueOf(age)});
   }

   @Override
   public int getAge(Object[] args) {
      BlockState state = (BlockState)args[0];
      return ((Integer)state.getValue(new Object[]{ageProperty})).intValue();
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, ageProperty);
   }

   // Decodes the key string; the age property itself stays unset.
   static void clinitProxy() {
      char[] chars;
      int length = (chars = "".toCharArray()).length;
      int index = 0;

      // This uses the same per-position XOR scheme as the other blocks, with its own seven values
      // and a final XOR with 43.
      for(int end = length; index < end; ++index) {
         char[] buffer = chars;
         int position = index;
         int value = buffer[index];
         char key;
         switch(index % 7) {
         case 0:
            key = 15;
            break;
         case 1:
            key = 110;
            break;
         case 2:
            key = 55;
            break;
         case 3:
            key = 103;
            break;
         case 4:
            key = 77;
            break;
         case 5:
            key = 79;
            break;
         default:
            key = 24;
         }

         value ^= key;
         value ^= 43;
         buffer[position] = (char)value;
      }

      String name = (new String(chars)).intern();
      ageProperty = (AgeProperty) null;

   }
}
