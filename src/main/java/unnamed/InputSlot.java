/*
 * An inventory that runs its own change handling and then reports each content change to its
 * owning container, which can then reprice its result.
 */
package unnamed;

class InputSlot extends BasicInventory {
   final SlotContainer container;

   InputSlot(SlotContainer container, String name, boolean hasCustomName, int size) {
      super(name, hasCustomName, size);
      this.container = container;
   }

   @Override
   public void onContentsChanged(Object[] params) {
      super.onContentsChanged(new Object[0]);
      this.container.onSlotChanged(new Object[]{this});
   }
}
