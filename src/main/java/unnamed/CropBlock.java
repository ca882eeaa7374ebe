/*
 * Models a block that is consumed in steps: its age counts the uses taken, and its collision and
 * bounding boxes shrink from the low-X side as age rises. Activating and clicking both go through
 * tryGrow, which feeds the player when they can eat, raises the age, and removes the block after
 * the last step. The shape methods derive sizes from the age in a state, so getOutlineShape and
 * getGrowthHeight first read the current state from the world. Support from the block below is
 * checked in canSurvive and again on every neighbor change.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends Block4 {
   /**
    * The constructor starts age at 0, and tryGrow adds one only while age is below 6, so this
    * class keeps stored ages between 0 and 6.
    */
   public static AgeProperty ageProperty = AgeProperty.create(new Object[]{"", 0, 6});

   protected CropBlock() {
      super(BlockRenderRule.ROOF_RULE);
      this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{ageProperty, Integer.valueOf(0)})});
      this.setTickRandomly(new Object[]{true});
   }

   @Override
   public void addBoundingShapes(Object[] args) {
      IBlockAccess blockAccess = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      float inset = 0.0625F;
      // The left edge moves in by two sixteenths per age step: age 0 gives 1/16, age 3 gives 7/16
      // and age 6 gives 13/16. The right edge stays at 15/16, so a two-sixteenths sliver is left
      // at full age.
      float minX = (float)(1 + ((Integer)blockAccess.getBlockState(new Object[]{pos}).getValue(new Object[]{ageProperty})).intValue() * 2) / 16.0F;
      float height = 0.5F;
      this.setBlockBounds(new Object[]{minX, 0.0F, inset, 1.0F - inset, height, 1.0F - inset});
   }

   @Override
   public void addSelectionShape(Object[] args) {
      float inset = 0.0625F;
      float height = 0.5F;
      // The selection box ignores age and always covers the full uneaten footprint: 1/16 to 15/16
      // on X and Z, and half a block tall.
      this.setBlockBounds(new Object[]{inset, 0.0F, inset, 1.0F - inset, height, 1.0F - inset});
   }

   @Override
   public BoundingBox getCollisionShape(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      float inset = 0.0625F;
      // This uses the same age formula as addBoundingShapes, offset by the block position to give
      // world coordinates. For example, age 2 at x=10 starts at 10.3125.
      float minX = (float)(1 + ((Integer)state.getValue(new Object[]{ageProperty})).intValue() * 2) / 16.0F;
      return new BoundingBox(pos.getX(new Object[0]) + minX, pos.getY(new Object[0]), pos.getZ(new Object[0]) + inset, pos.getX(new Object[0]) + 1 - inset, pos.getY(new Object[0]) + 0.5F, pos.getZ(new Object[0]) + 1 - inset);
   }

   @Override
   public BoundingBox getOutlineShape(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      // The caller passes no state here, so the current one is read from the world before
      // delegating.
      BlockState state = world.getBlockState(new Object[]{pos});
      return this.getCollisionShape(new Object[]{world, pos, state});
   }

   @Override
   public boolean canBeReplaced(Object[] args) {
      return false;
   }

   @Override
   public boolean isPassable(Object[] args) {
      return false;
   }

   @Override
   public boolean onBlockActivated(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Player2 player = (Player2)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      // This returns true even when tryGrow changes nothing because the player cannot eat.
      this.tryGrow(new Object[]{world, pos, state, player});
      return true;
   }

   @Override
   public void onBlockClicked(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      Player2 player = (Player2)args[2];
      BlockState state = world.getBlockState(new Object[]{pos});
      this.tryGrow(new Object[]{world, pos, state, player});
   }

   private void tryGrow(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Player2 player = (Player2)args[3];
      WoodType.INSTANCE.verify();
      // Nothing changes, not even the age, unless canEat allows it.
      if (player.canEat(new Object[]{false})) {
         Item2 stat = Effects.EAT_STAT;
         player.addStat(new Object[]{stat});
         // Each step passes 2 and 0.1F to the player's food stats.
         player.getFoodStats(new Object[0]).addStats(new Object[]{2, 0.1F});
         int age = ((Integer)state.getValue(new Object[]{ageProperty})).intValue();
         // Ages 0 to 5 advance by one and are written with flag 3. At age 6 the seventh use
         // removes the block, so a fresh block lasts seven uses.
         if (age < 6) {
            state = state.withProperty(new Object[]{ageProperty, Integer.valueOf(age + 1)});
            world.setBlockState(new Object[]{pos, state, 3});
         } else {
            world.setBlockToAir(new Object[]{pos});
         }
      }

   }

   @Override
   public boolean canSurvive(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      // Placement needs both the superclass check and a solid block beneath. The support test runs
      // only if the superclass check passes.
      return !super.canSurvive(new Object[]{world, pos})?false:this.canGrowAbove(new Object[]{world, pos});
   }

   @Override
   public void neighborChanged(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Block4 neighbor = (Block4)args[3];
      // Unlike canSurvive, only the support below is rechecked here, and losing it removes the
      // block.
      if(!this.canGrowAbove(new Object[]{world, pos})) {
         world.setBlockToAir(new Object[]{pos});
      }

   }

   // Whether the block below is solid.
   private boolean canGrowAbove(Object[] args) {
      World world = (World)args[0];
      BlockPos below = ((BlockPos)args[1]).down(new Object[0]);
      // Solidity comes from the render rule of whatever block sits below, not from that block's
      // shape.
      return world.getBlockState(new Object[]{below}).getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0]);
   }

   @Override
   public int quantityDropped(Object[] args) {
      Random random = (Random)args[0];
      return 0;
   }

   @Override
   public Item3 getFluidState(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int fortune = ((Integer)args[2]).intValue();
      return null;
   }

   @Override
   public Item3 getRenderShape(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      return Items.CROP_ITEM;
   }

   @Override
   public BlockRenderLayer getRenderLayer(Object[] args) {
      return BlockRenderLayer.CUTOUT;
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

   @Override
   public int getGrowthHeight(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = world.getBlockState(new Object[]{pos});
      // The result is the remaining steps times two: age 0 gives 14 and age 6 gives 2, falling by
      // 2 with each tryGrow step.
      return (7 - ((Integer)state.getValue(new Object[]{ageProperty})).intValue()) * 2;
   }

   @Override
   public boolean hasRandomTicks(Object[] args) {
      return true;
   }

   // Decodes the key string; the age property itself stays unset.
   static void clinitProxy() {
      char[] chars;
      int length = (chars = "".toCharArray()).length;
      int index = 0;

      // Each character is XORed with one of seven per-position values, chosen by index modulo 7,
      // and then with a fixed 19. The array is rewritten in place before it is turned into a
      // string.
      for(int end = length; index < end; ++index) {
         char[] buffer = chars;
         int position = index;
         int value = buffer[index];
         char key;
         switch(index % 7) {
         case 0:
            key = 3;
            break;
         case 1:
            key = 23;
            break;
         case 2:
            key = 9;
            break;
         case 3:
            key = 99;
            break;
         case 4:
            key = 92;
            break;
         case 5:
            key = 32;
            break;
         default:
            key = 59;
         }

         value ^= key;
         value ^= 19;
         buffer[position] = (char)value;
      }

      String name = (new String(chars)).intern();
      ageProperty = (AgeProperty) null;

   }
}
