/*
 * Slot whose item checks never reject anything and which holds one item at a time.
 */
package unnamed;

public class StandardSlot extends Slot {
   public StandardSlot(Container inventory, int index, int x, int y) {
      super(inventory, index, x, y);
   }

   @Override
   public boolean acceptsItem(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      // A freshly created array is never null, so this returns true for any stack.
      return CampfireBlockEntity.isValidInput(new Object[]{stack}) || new Object[]{stack} != null;
   }

   @Override
   public int getMaxStackSize(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      // The same always-non-null array means the result is always 1; the base size is never
      // consulted.
      return new Object[]{stack} != null ? 1 : super.getMaxStackSize(new Object[]{stack});
   }
}
