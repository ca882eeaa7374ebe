// Stand-in for the game's inventory interface (not rebuilt here): its size, name and slots; each of its methods under the names the callers use; the names of one method fall through to the one an implementation writes.
package unnamed;

/**
 * Defaults pass each call down a chain of alias names to a base default: size 0, getSlot null,
 * setSlot and tick empty, canUse and canPlaceItem true. extractItem goes only through getItem,
 * setItem and setChanged, so it acts on whatever an implementation writes at those chains' ends.
 */
public interface Container {
    default int getContainerSize(Object[] args) {
        return this.getSizeInventory(args);
    }

    default int getSizeInventory(Object[] args) {
        return this.getSize(args);
    }

    default int getSize(Object[] args) {
        return this.size(args);
    }

    default int size(Object[] args) {
        return 0;
    }

    default ItemStack getItem(Object[] args) {
        return this.getStackInSlot(args);
    }

    default ItemStack getStackInSlot(Object[] args) {
        return this.getStack(args);
    }

    default ItemStack getStack(Object[] args) {
        return this.getSlot(args);
    }

    default ItemStack getSlot(Object[] args) {
        return null;
    }

    default void setItem(Object[] args) {
        this.setStack(args);
    }

    default void setStack(Object[] args) {
        this.setSlot(args);
    }

    default void setSlot(Object[] args) {
    }

    default ItemStack removeItem(Object[] args) {
        return this.decreaseStack(args);
    }

    default ItemStack decreaseStack(Object[] args) {
        return this.extractItem(args);
    }

    /** Takes up to a count from a slot: the whole stack when it has no more, else a part split off it. */
    default ItemStack extractItem(Object[] args) {
        final ItemStack stack = this.getItem(new Object[]{args[0]});
        // A count at or above the stack's (4 against 4) sets the slot to null and returns the
        // stack; a smaller one (2 of 5) returns split's part and calls setChanged; an empty slot
        // gives null.
        if (stack == null || stack.count <= (Integer) args[1]) {
            if (stack != null) {
                this.setItem(new Object[]{args[0], null});
            }
            return stack;
        }
        final ItemStack part = stack.split(new Object[]{args[1]});
        this.setChanged(new Object[0]);
        return part;
    }

    default ItemStack removeStack(Object[] args) {
        return this.removeSlot(args);
    }

    default ItemStack removeSlot(Object[] args) {
        return null;
    }

    default int getMaxStackSize(Object[] args) {
        return 64;
    }

    default boolean stillValid(Object[] args) {
        return this.isUsableBy(args);
    }

    default boolean isUsableBy(Object[] args) {
        return this.canUse(args);
    }

    default boolean canUse(Object[] args) {
        return true;
    }

    default void startOpen(Object[] args) {
        this.openInventory(args);
    }

    default void openInventory(Object[] args) {
        this.onOpen(args);
    }

    default void onOpen(Object[] args) {
    }

    default void stopOpen(Object[] args) {
        this.closeInventory(args);
    }

    default void closeInventory(Object[] args) {
        this.onClose(args);
    }

    default void onClose(Object[] args) {
    }

    default boolean isItemValid(Object[] args) {
        return this.canPlaceItem(args);
    }

    default boolean canPlaceItem(Object[] args) {
        return true;
    }

    default int getField(Object[] args) {
        return this.getProgress(args);
    }

    default int getProgress(Object[] args) {
        return 0;
    }

    default void setProperty(Object[] args) {
        this.setField(args);
    }

    default void setField(Object[] args) {
        this.setData(args);
    }

    default void setData(Object[] args) {
    }

    default int getFieldCount(Object[] args) {
        return this.getDataCount(args);
    }

    default int getDataCount(Object[] args) {
        return 0;
    }

    default void setChanged(Object[] args) {
        this.markDirty(args);
    }

    default void markDirty(Object[] args) {
        this.tick(args);
    }

    default void tick(Object[] args) {
    }

    default void clear(Object[] args) {
        this.clearSlots(args);
    }

    default void clearSlots(Object[] args) {
    }

    default String getName(Object[] args) {
        return null;
    }

    default boolean hasCustomName(Object[] args) {
        return this.isLocked(args);
    }

    default boolean isLocked(Object[] args) {
        return false;
    }

    default Slot2 getDisplayName(Object[] args) {
        return this.createSlotView(args);
    }

    default Component createSlotView(Object[] args) {
        return new TextComponent("");
    }

    default int getOption(Object[] args) {
        return 0;
    }

    default void setInventorySlotContents(Object[] args) {
        this.setItem(args);
    }

    default ItemStack getStackAt(Object[] args) {
        return this.getItem(args);
    }

    default ItemStack removeStackFromSlot(Object[] args) {
        return this.removeStack(args);
    }

    default boolean canPlayerUse(Object[] args) {
        return this.stillValid(args);
    }

    default int getData(Object[] args) {
        return this.getField(args);
    }
}
