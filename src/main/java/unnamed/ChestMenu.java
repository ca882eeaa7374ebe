/*
 * Builds a menu that shows every slot of one container above the player's main inventory and
 * hotbar, and moves stacks between these two groups. The constructor calls startOpen on the
 * container and removed calls stopOpen, so the two calls come in pairs over the menu's life.
 */
package unnamed;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(Context2 inventory, Container container, Player2 player) {
        this.container = container;
        container.startOpen(new Object[]{player});
        byte yOffset = 51;

        int i;
        // Menu slots 0 to size-1 are the container's slots in one row at y 20, so quickMoveStack
        // can use the container size as the border between container and player slots.
        for(i = 0; i < container.getContainerSize(new Object[0]); ++i) {
            this.addSlot(new Object[]{new Slot(container, i, 44 + i * 18, 20)});
        }

        for(i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Inventory indices 9-35 form three rows; e.g. i=1, j=2 is index 20 at x 44, y 69.
                this.addSlot(new Object[]{new Slot(inventory, j + i * 9 + 9, 8 + j * 18, yOffset + i * 18)});
            }
        }

        for(i = 0; i < 9; ++i) {
            // Hotbar indices 0-8 sit in a row below them, at y 109.
            this.addSlot(new Object[]{new Slot(inventory, i, 8 + i * 18, 58 + yOffset)});
        }

    }

    @Override
    public boolean stillValid(Object[] os) {
        Player2 player = (Player2) os[0];
        return this.container.stillValid(new Object[]{player});
    }

    @Override
    public ItemStack quickMoveStack(Object[] os) {
        int index = (Integer) os[1];
        ItemStack copy = null;
        Slot slot = (Slot)this.slots.get(index);
        if (slot.hasItem(new Object[0])) {
            ItemStack stack = slot.getItem(new Object[0]);
            copy = stack.copy(new Object[0]);
            if (index < this.container.getContainerSize(new Object[0])) {
                // A container stack is moved into the player slots, from the container size up to
                // the last slot, with true as the final argument; a stack from the player side
                // goes into the container range instead.
                if (!this.moveItemStackTo(new Object[]{stack, this.container.getContainerSize(new Object[0]), this.slots.size(), true})) {
                    return null;
                }
            } else if (!this.moveItemStackTo(new Object[]{stack, 0, this.container.getContainerSize(new Object[0]), false})) {
                return null;
            }

            // A fully moved stack leaves its slot empty.
            if (stack.count == 0) {
                slot.setItemNoUpdate(new Object[]{(ItemStack)null});
            }

            slot.setChanged(new Object[0]);
        }

        return copy;
    }

    @Override
    public void removed(Object[] os) {
        Player2 player = (Player2) os[0];
        super.removed(new Object[]{player});
        this.container.stopOpen(new Object[]{player});
    }
}
