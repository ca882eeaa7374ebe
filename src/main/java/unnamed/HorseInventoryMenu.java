/*
 * Builds the slot list for the horse screen and moves stacks between the horse's slots and the
 * player's inventory. The constructor opens the horse container and adds slots in a fixed order: a
 * restricted slot 0, then the saddle slot 1, then fifteen chest slots only if the horse has a
 * chest, then 27 main player slots and 9 hotbar slots. quickMoveStack depends on that order when
 * it picks slot ranges. stillValid ends the menu when the container, alive or distance check
 * fails, and onClosed calls stopOpen to match the constructor's startOpen.
 */
package unnamed;

public class HorseInventoryMenu extends Container3 {
   private Container inventory;
   private Biped horse;

   public HorseInventoryMenu(Container playerInventory, Container horseInventory, final Biped horse, Player2 player) {
      this.inventory = horseInventory;
      this.horse = horse;
      byte rows = 3;
      horseInventory.startOpen(new Object[]{player});
      // With three rows this is -18, so the player grid starts at y 84 and the hotbar at y 142.
      int yOffset = (rows - 4) * 18;
      int[] flags = Container3.flowFlags();
      this.addSlot(new Object[]{new Slot(horseInventory, 0, 8, 18) {
         @Override
         public boolean mayPlace(Object[] args) {
            ItemStack stack = (ItemStack)args[0];
            // Accepts only items whose type is handle58, and only into an empty slot.
            return super.mayPlace(new Object[]{stack}) && stack.getItem(new Object[0]) == ConstantTable.handle58 && !this.hasItem(new Object[0]);
         }
      }});
      this.addSlot(new Object[]{new SaddleSlot(this, horseInventory, 1, 8, 36, horse)});
      int row;
      int column;
      // chest slots are only present when the horse carries a chest
      if (horse.hasChest(new Object[0])) {
         for(row = 0; row < rows; ++row) {
            for(column = 0; column < 5; ++column) {
               // Container indices run from 2 upward, row by row, so row 2, column 4 maps to index
               // 16.
               this.addSlot(new Object[]{new Slot(horseInventory, 2 + column + row * 5, 80 + column * 18, 18 + row * 18)});
            }
         }
      }

      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            this.addSlot(new Object[]{new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 + yOffset)});
         }
      }

      for(row = 0; row < 9; ++row) {
         this.addSlot(new Object[]{new Slot(playerInventory, row, 8 + row * 18, 160 + yOffset)});
      }

   }

   @Override
   public boolean stillValid(Object[] args) {
      Player2 player = (Player2)args[0];
      return this.inventory.canPlayerUse(new Object[]{player}) && this.horse.isAlive(new Object[0]) && this.horse.distanceTo(new Object[]{player}) < 8.0F;
   }

   @Override
   public ItemStack quickMoveStack(Object[] args) {
      Player2 player = (Player2)args[0];
      int index = ((Integer)args[1]).intValue();
      int[] flags = Container3.flowFlags();
      ItemStack result = null;
      Slot slot = (Slot)this.slots.get(index);
      if (slot.hasItem(new Object[0])) {
         ItemStack stack = slot.getStack(new Object[0]);
         result = stack.copy(new Object[0]);
         // A slot below the container size holds a horse item, so its stack is moved into the
         // player slots that follow.
         if (index < this.inventory.getContainerSize(new Object[0])) {
            if (!this.moveItemStack(new Object[]{stack, Integer.valueOf(this.inventory.getContainerSize(new Object[0])), Integer.valueOf(this.slots.size()), Boolean.valueOf(true)})) {
               return null;
            }
         } else if (this.getSlot(new Object[]{Integer.valueOf(1)}).mayPlace(new Object[]{stack}) && !this.getSlot(new Object[]{Integer.valueOf(1)}).hasItem(new Object[0])) {
            if (!this.moveItemStack(new Object[]{stack, Integer.valueOf(1), Integer.valueOf(2), Boolean.valueOf(false)})) {
               return null;
            }
         } else if (this.getSlot(new Object[]{Integer.valueOf(0)}).mayPlace(new Object[]{stack})) {
            if (!this.moveItemStack(new Object[]{stack, Integer.valueOf(0), Integer.valueOf(1), Boolean.valueOf(false)})) {
               return null;
            }
         } else if (this.inventory.getContainerSize(new Object[0]) <= 2 || !this.moveItemStack(new Object[]{stack, Integer.valueOf(2), Integer.valueOf(this.inventory.getContainerSize(new Object[0])), Boolean.valueOf(false)})) {
            return null;
         }

         if (stack.count == 0) {
            slot.setStack(new Object[]{(ItemStack)null});
         }

         slot.setChanged(new Object[0]);
      }

      // Returns a copy of the stack as it was before the move, or null when the slot was empty.
      return result;
   }

   @Override
   public void onClosed(Object[] args) {
      Player2 player = (Player2)args[0];
      super.onClosed(new Object[]{player});
      this.inventory.stopOpen(new Object[]{player});
   }
}
