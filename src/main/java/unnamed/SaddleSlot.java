/*
 * Defines a horse-menu slot that accepts a stack only when the base slot check passes, the horse
 * reports isSaddled and Biped.isSaddleItem approves the item. The slot is active only while
 * isSaddled holds.
 */
package unnamed;

class SaddleSlot extends Slot {
   final Biped horse;
   final HorseInventoryMenu menu;

   SaddleSlot(HorseInventoryMenu menu, Container inventory, int index, int x, int y, Biped horse) {
      super(inventory, index, x, y);
      this.menu = menu;
      this.horse = horse;
   }

   @Override
   public boolean mayPlace(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      if (super.mayPlace(new Object[]{stack}) && this.horse.isSaddled(new Object[0])) {
         Item item = stack.getItem(new Object[0]);
         return Biped.isSaddleItem(new Object[]{item});
      } else {
         return false;
      }
   }

   @Override
   public boolean isActive(Object[] args) {
      return this.horse.isSaddled(new Object[0]);
   }
}
