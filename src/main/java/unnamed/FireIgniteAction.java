/*
 * A single-stack tool with 64 uses that sets fire to the block space next to the clicked face. The
 * fire is placed only when that space's material is NO_RULE, and each use costs one point of
 * durability.
 */
package unnamed;

public class FireIgniteAction extends Item3 {

   public FireIgniteAction() {
      this.maxStackSize = 1;
      setMaxDamage(new Object[]{64});
      setCreativeTab(new Object[]{Biome.TOOLS});
   }

   @Override
   public boolean onItemUse(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      Player2 player = (Player2)args[1];
      World world = (World)args[2];
      BlockPos pos = (BlockPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      // Steps from the clicked block across the clicked face, so both the edit check and the fire
      // placement apply to the neighbouring space.
      pos = pos.offset(new Object[]{side});
      if(!player.canEdit(new Object[]{pos, side, stack})) {
         return false;
      } else {
         // only set fire where the neighbouring block is empty
         if(world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]) == BlockRenderRule.NO_RULE) {
            double x = (double)pos.getX(new Object[0]) + 0.5D;
            double y = (double)pos.getY(new Object[0]) + 0.5D;
            double z = (double)pos.getZ(new Object[0]) + 0.5D;
            // Gives a pitch from 0.8 to 1.2; for example, nextFloat 0.5 gives 0.5*0.4+0.8 = 1.0.
            float pitch = random.nextFloat() * 0.4F + 0.8F;
            world.playSound(new Object[]{x, y, z, "fire.ignite", Float.valueOf(1.0F), Float.valueOf(pitch)});
            BlockState fireState = Blocks.FIRE.getDefaultState(new Object[0]);
            world.setBlockState(new Object[]{pos, fireState});
         }

         // Runs even when no fire was placed, so using the tool against an occupied neighbour
         // still costs durability and returns true.
         stack.damageItem(new Object[]{1, player});
         return true;
      }
   }
}
