/*
 * Result slot of an anvil-style container. Nothing can be placed into it, and taking from it needs
 * a positive level cost that the player can pay, or creative mode. A take charges the levels,
 * clears the first input, consumes material from the second input and resets the cost. On the
 * server a take may also wear down or destroy the anvil at the stored position.
 */
package unnamed;

class OutputSlot extends Slot {
   final World world;
   final BlockPos pos;
   final SlotContainer container;

   OutputSlot(SlotContainer container, Container inventory, int index, int x, int y, World world, BlockPos pos) {
      super(inventory, index, x, y);
      this.container = container;
      this.world = world;
      this.pos = pos;
   }

   @Override
   public boolean isItemValid(Object[] params) {
      ItemStack stack = (ItemStack)params[0];
      // Rejects insertion whatever the stack is.
      return false;
   }

   @Override
   public boolean canTakeStack(Object[] params) {
      Player2 player = (Player2)params[0];
      // A cost of 0 means no result is priced, so taking is refused even in creative mode.
      return (player.capabilities.isCreativeMode || player.experienceLevel >= this.container.levelCost) && this.container.levelCost > 0 && this.getHasStack(new Object[0]);
   }

   @Override
   public void onTake(Object[] params) {
      Player2 player = (Player2)params[0];
      ItemStack stack = (ItemStack)params[1];
      Container3.getFlags();
      if(!player.capabilities.isCreativeMode) {
         // Negated so addExperienceLevel removes the cost; e.g. a cost of 5 passes -5.
         int levels = -this.container.levelCost;
         player.addExperienceLevel(new Object[]{Integer.valueOf(levels)});
      }

      Container slots = SlotContainer.getCraftingSlots(this.container);
      slots.setInventorySlotContents(new Object[]{Integer.valueOf(0), null});
      if(SlotContainer.getMaterialCost(this.container) > 0) {
         ItemStack materialStack = SlotContainer.getCraftingSlots(this.container).getStackInSlot(new Object[]{Integer.valueOf(1)});
         // When the stack holds more than materialCost, only the used amount is removed; e.g. 5
         // items at a cost of 3 leaves 2. Otherwise the slot is emptied.
         if(materialStack.count > SlotContainer.getMaterialCost(this.container)) {
            materialStack.count -= SlotContainer.getMaterialCost(this.container);
            slots = SlotContainer.getCraftingSlots(this.container);
            slots.setInventorySlotContents(new Object[]{Integer.valueOf(1), materialStack});
         } else {
            slots = SlotContainer.getCraftingSlots(this.container);
            slots.setInventorySlotContents(new Object[]{Integer.valueOf(1), null});
         }
      } else {
         // With no material count recorded, whatever sits in the second slot is consumed whole.
         slots = SlotContainer.getCraftingSlots(this.container);
         slots.setInventorySlotContents(new Object[]{Integer.valueOf(1), null});
      }
      this.container.levelCost = 0;
      BlockState state = this.world.getBlockState(new Object[]{this.pos});
      // Server-side takes outside creative mode have a 12% chance to raise the anvil's damage by
      // one step.
      if(!player.capabilities.isCreativeMode && !this.world.isRemote && state.getBlock(new Object[0]) == Blocks.ANVIL && player.getRandom(new Object[0]).nextFloat() < 0.12F) {
         int damage = ((Integer)state.getValue(new Object[]{AnvilBlock.DAMAGE})).intValue();
         // Damage past 2 removes the block and plays effect 1020 instead of storing a new value;
         // e.g. damage 2 becomes 3, so the block is set to air.
         if(++damage > 2) {
            this.world.setBlockToAir(new Object[]{this.pos});
            this.world.playAuxSFX(new Object[]{Integer.valueOf(1020), this.pos, Integer.valueOf(0)});
         } else {
            BlockState damaged = state.withProperty(new Object[]{AnvilBlock.DAMAGE, Integer.valueOf(damage)});
            this.world.setBlockState(new Object[]{this.pos, damaged, Integer.valueOf(2)});
         }

         this.world.playAuxSFX(new Object[]{Integer.valueOf(1021), this.pos, Integer.valueOf(0)});
      }

      // Every server-side take plays effect 1021 at the block's position.
      if(!this.world.isRemote) {
         this.world.playAuxSFX(new Object[]{Integer.valueOf(1021), this.pos, Integer.valueOf(0)});
      }

   }
}
