// Stand-in for the game's chest container (not rebuilt here): built over the player's inventory and the chest; lays out the
// chest's rows of nine, then the player's three rows and hotbar below them; a shift-click moves a stack from the chest to the
// player (from the end) or from the player to the chest.
package unnamed;

public class PanelLayout extends Container3 {
    private final int chestSlots;

    public PanelLayout(Container primary, Container secondary, GameSettings settings) {
        final int rows = secondary.getSizeInventory(new Object[0]) / 9;
        this.chestSlots = rows * 9;
        for (int i = 0; i < rows * 9; i++) {
            this.addSlot(new Object[]{new Slot(secondary, i, 8 + i % 9 * 18, 18 + i / 9 * 18)});
        }
        for (int i = 0; i < 27; i++) {
            this.addSlot(new Object[]{new Slot(primary, 9 + i, 8 + i % 9 * 18, 32 + rows * 18 + i / 9 * 18)});
        }
        for (int i = 0; i < 9; i++) {
            this.addSlot(new Object[]{new Slot(primary, i, 8 + i * 18, 90 + rows * 18)});
        }
    }

    // Arguments: player, slot index.
    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        final int index = (Integer) args[1];
        final Slot slot = this.slots.get(index);
        final ItemStack stack = slot.getItem(new Object[0]);
        if (stack == null) {
            return null;
        }
        final ItemStack moved = stack.copy(new Object[0]);
        final boolean fromChest = index < this.chestSlots;
        this.moveItemStackTo(new Object[]{stack, fromChest ? this.chestSlots : 0, fromChest ? this.slots.size() : this.chestSlots, fromChest});
        slot.setItem(new Object[]{stack.count == 0 ? null : stack});
        // This returns the copy even when nothing could be moved, where the game's returns null.
        return moved;
    }
}
