/*
 * Defines a slot that holds at most one item, refuses every placement through mayPlace, and shows
 * the empty-slot icon chosen by its armor index.
 */
package unnamed;

class ArmorSlot extends Slot {
    final int index;
    final PlayerInventoryMenu menu;

    ArmorSlot(PlayerInventoryMenu menu, Container container, int slotIndex, int x, int y, int armorIndex) {
        super(container, slotIndex, x, y);
        this.menu = menu;
        this.index = armorIndex;
    }

    @Override
    public int getMaxStackSize(Object[] os) {
        return 1;
    }

    @Override
    public boolean mayPlace(Object[] os) {
        return false;
    }

    @Override
    public String getNoItemIcon(Object[] os) {
        // index must be a valid position in EMPTY_SLOT_ICONS.
        return ArmorItem.EMPTY_SLOT_ICONS[this.index];
    }
}
