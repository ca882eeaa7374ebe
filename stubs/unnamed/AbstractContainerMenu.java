// Stand-in for the game's container menu base (not rebuilt here): its slots and listeners, each hook under the names its subclasses write; a stack move only records the slot range the menu picked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    private static int[] flags = new int[0];

    public final List<Slot> slots = new ArrayList<>();
    public final List<Slot> inventorySlots = this.slots;
    public final List<Object> listeners = new ArrayList<>();
    /** Each stack move asked for: {start, end, reverse ? 1 : 0}. */
    public final List<int[]> moves = new ArrayList<>();

    public Slot addSlot(Object[] args) {
        final Slot slot = (Slot) args[0];
        slot.slotNumber = slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    public Slot getSlot(Object[] args) {
        return this.slots.get((Integer) args[0]);
    }

    public boolean moveItemStackTo(Object[] args) {
        this.moves.add(new int[]{(Integer) args[1], (Integer) args[2], (Boolean) args[3] ? 1 : 0});
        return true;
    }

    public boolean moveItemStack(Object[] args) {
        return this.moveItemStackTo(args);
    }

    public boolean mergeItemStack(Object[] args) {
        return this.moveItemStackTo(args);
    }

    public ItemStack quickMoveStack(Object[] args) {
        return this.quickMove(args);
    }

    public ItemStack quickMove(Object[] args) {
        return this.transferStackInSlot(args);
    }

    public ItemStack transferStackInSlot(Object[] args) {
        return null;
    }

    public boolean stillValid(Object[] args) {
        return this.canInteract(args);
    }

    public boolean canInteract(Object[] args) {
        return this.canInteractWith(args);
    }

    public boolean canInteractWith(Object[] args) {
        return true;
    }

    public void onClosed(Object[] args) {
        this.onContainerClosed(args);
    }

    public void onContainerClosed(Object[] args) {
        this.removed(args);
    }

    public void removed(Object[] args) {
    }

    public void addListener(Object[] args) {
        this.listeners.add(args[0]);
    }

    public void updateResult(Object[] args) {
    }

    public void onContainerChanged(Object[] args) {
        this.onCraftMatrixChanged(args);
    }

    public void onCraftMatrixChanged(Object[] args) {
        this.updateResult(args);
    }

    public void updateProperty(Object[] args) {
        this.updateProgressBar(args);
    }

    public void updateProgressBar(Object[] args) {
    }

    public void detectAndSendChanges(Object[] args) {
        this.sendChanges(args);
    }

    public void sendChanges(Object[] args) {
        this.broadcastChanges(args);
    }

    public void broadcastChanges(Object[] args) {
    }

    public void updateProgress(Object[] args) {
        this.updateProperty(args);
    }

    public void sendProgress(Object[] args) {
    }

    public void onSlotChanged(Object[] args) {
        this.onContainerChanged(args);
    }

    public boolean canMergeStack(Object[] args) {
        return true;
    }

    public static int[] getFlags() {
        return flags;
    }

    public static int[] getIds() {
        return flags;
    }

    public static int[] createFlags() {
        return flags;
    }

    public static int[] flowFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }

    public boolean enchantItem(Object[] args) {
        return false;
    }
}
