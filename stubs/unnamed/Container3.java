// Stand-in for the game's container menu base (not rebuilt here), under the name some menus and screens use: its slots, listeners
// and window id, each hook under the names its subclasses write, the window clicks the game's controller hands it and the stack
// moves they lead to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container3 {
    private static final int[] SYNC_IDS = new int[0];

    public int windowId;

    public static int[] getSyncIds() {
        return SYNC_IDS;
    }

    public boolean canDragTo(Object[] args) {
        return true;
    }

    public boolean canSelectSlot(Object[] args) {
        return true;
    }

    /** Whether a stack may go on a slot: an empty slot, or one of the same kind with room (allowing a full one if asked). */
    public static boolean canPlaceStack(Object[] args) {
        final Slot slot = (Slot) args[0];
        final ItemStack stack = (ItemStack) args[1];
        if (slot == null || !slot.hasItem(new Object[0])) {
            return true;
        }
        final ItemStack there = slot.getItem(new Object[0]);
        return stack != null && sameKind(there, stack) && there.count + ((Boolean) args[2] ? 0 : stack.count) <= stack.getMaxStackSize(new Object[0]);
    }

    /** Sets the count a dragged stack leaves on each slot: an even share (drag type 0), one (1) or a full stack (2), on top of what is there. */
    public static void distributeStack(Object[] args) {
        final java.util.Set slots = (java.util.Set) args[0];
        final int type = (Integer) args[1];
        final ItemStack stack = (ItemStack) args[2];
        stack.count = (type == 0 ? stack.count / slots.size() : type == 1 ? 1 : stack.getMaxStackSize(new Object[0])) + (Integer) args[3];
    }

    /** The button of a drag's window click: its stage (0 start, 1 a slot, 2 end) and drag type. */
    public static int calcDragLimit(Object[] args) {
        // Same packing as the game's: stage in bits 0 and 1, drag type in bits 2 and 3, so stage 1
        // with type 2 gives 9.
        return (Integer) args[0] & 3 | ((Integer) args[1] & 3) << 2;
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.getItem(new Object[0]) == b.getItem(new Object[0]) && a.damage == b.damage && a.enchantments.equals(b.enchantments);
    }

    private int dragType;
    private final java.util.Set<Slot> dragSlots = new java.util.LinkedHashSet<>();

    /**
     * A window click as the game's controller hands it to the open menu (slot id, button, mode, player): mode 0 picks up the
     * slot's stack (button 1: half of it), puts the stack on the mouse down (button 1: one) or swaps them; mode 1 moves the
     * slot's stack to the menu's other part; mode 2 swaps the slot's stack with the hotbar's (button: the hotbar slot); mode 4
     * drops one item of the slot's stack (button 1: all of it) from the player; mode 5 spreads the stack on the mouse over the
     * slots dragged across; mode 6 gathers stacks of the kind on the mouse onto it; a click outside the window (-999, mode 0)
     * throws the stack on the mouse. Other modes are not taken up.
     */
    public ItemStack slotClick(Object[] args) {
        final int slotId = (Integer) args[0];
        final int button = (Integer) args[1];
        final int mode = (Integer) args[2];
        final Player2 player = (Player2) args[3];
        final Context2 inventory = player.inventory2;
        final ItemStack held = inventory.getItemStack(new Object[0]);
        if (mode == 5) {
            final int stage = button & 3;
            if (stage == 0) {
                this.dragType = button >> 2 & 3;
                this.dragSlots.clear();
            } else if (stage == 1 && held != null) {
                final Slot slot = this.slots.get(slotId);
                if (canPlaceStack(new Object[]{slot, held, true}) && slot.accepts(new Object[]{held}) && held.count > this.dragSlots.size() && this.canDragTo(new Object[]{slot})) {
                    this.dragSlots.add(slot);
                }
            } else if (stage == 2 && held != null && !this.dragSlots.isEmpty()) {
                int left = held.count;
                for (Slot slot : this.dragSlots) {
                    final ItemStack there = slot.getItem(new Object[0]);
                    final int existing = there == null ? 0 : there.count;
                    final ItemStack spread = held.copy(new Object[0]);
                    distributeStack(new Object[]{this.dragSlots, this.dragType, spread, existing});
                    spread.count = Math.min(spread.count, Math.min(spread.getMaxStackSize(new Object[0]), slot.getItemStackLimit(new Object[]{spread})));
                    left -= spread.count - existing;
                    slot.setItem(new Object[]{spread});
                }
                held.count = left;
                if (left <= 0) {
                    inventory.setItemStack(new Object[]{null});
                }
                this.dragSlots.clear();
            }
            return null;
        }
        if (slotId == -999 && mode == 0 && held != null) {
            // A click outside the window throws the stack on the mouse (button 1: one item of it) into the world.
            player.drop(new Object[]{held.split(new Object[]{button == 0 ? held.count : 1}), true});
            if (held.count == 0) {
                inventory.setItemStack(new Object[]{null});
            }
            return null;
        }
        // Mode 3 does nothing here, whereas the game's menu gives a creative player a full copy of
        // the slot's stack.
        if (slotId < 0 || mode == 3 || mode > 6) {
            return null;
        }
        final Slot slot = this.slots.get(slotId);
        final ItemStack stack = slot.getItem(new Object[0]);
        if (mode == 2) {
            final ItemStack hotbar = inventory.getSlot(new Object[]{button});
            if (slot.mayPickup(new Object[]{player}) && (hotbar == null || slot.accepts(new Object[]{hotbar}))) {
                inventory.setSlot(new Object[]{button, stack});
                slot.setItem(new Object[]{hotbar});
            }
            return null;
        }
        if (mode == 4) {
            if (held == null && stack != null && slot.mayPickup(new Object[]{player})) {
                final ItemStack taken = slot.remove(new Object[]{button == 0 ? 1 : stack.count});
                slot.onTake(new Object[]{player, taken});
                player.drop(new Object[]{taken, true});
            }
            return null;
        }
        if (mode == 6) {
            for (int i = 0; held != null && i < this.slots.size() && held.count < held.getMaxStackSize(new Object[0]); i++) {
                final Slot other = this.slots.get(i);
                final ItemStack there = other.getItem(new Object[0]);
                if (there != null && sameKind(there, held) && other.mayPickup(new Object[]{player}) && this.canMergeStack(new Object[]{held, other})) {
                    final ItemStack taken = other.remove(new Object[]{Math.min(held.getMaxStackSize(new Object[0]) - held.count, there.count)});
                    held.count += taken.count;
                    other.onTake(new Object[]{player, taken});
                }
            }
            return null;
        }
        if (mode == 1) {
            return slot.mayPickup(new Object[]{player}) ? this.quickMoveStack(new Object[]{player, slotId}) : null;
        }
        if (held == null) {
            if (stack != null && slot.mayPickup(new Object[]{player})) {
                final ItemStack taken = slot.remove(new Object[]{button == 0 ? stack.count : (stack.count + 1) / 2});
                inventory.setItemStack(new Object[]{taken});
                slot.onTake(new Object[]{player, taken});
            }
        } else if (slot.accepts(new Object[]{held})) {
            if (stack == null || sameKind(stack, held)) {
                final int room = Math.min(held.getMaxStackSize(new Object[0]), slot.getItemStackLimit(new Object[]{held})) - (stack == null ? 0 : stack.count);
                final int moved = Math.min(button == 0 ? held.count : 1, room);
                if (moved == held.count && stack == null) {
                    slot.setItem(new Object[]{held});
                    inventory.setItemStack(new Object[]{null});
                } else if (moved > 0 && stack == null) {
                    slot.setItem(new Object[]{held.split(new Object[]{moved})});
                } else if (moved > 0) {
                    stack.count += moved;
                    held.count -= moved;
                    slot.setChanged(new Object[0]);
                }
                if (held.count == 0) {
                    inventory.setItemStack(new Object[]{null});
                }
            } else if (held.count <= slot.getItemStackLimit(new Object[]{held})) {
                slot.setItem(new Object[]{held});
                inventory.setItemStack(new Object[]{stack});
            }
        }
        return null;
    }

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

    /**
     * Moves a stack into the menu's slots from start to end (from the end if reversed): first onto stacks of its kind, then
     * into empty slots; tells whether any of it moved.
     */
    public boolean moveItemStackTo(Object[] args) {
        final ItemStack stack = (ItemStack) args[0];
        final int start = (Integer) args[1];
        final int end = (Integer) args[2];
        final boolean reverse = (Boolean) args[3];
        this.moves.add(new int[]{start, end, reverse ? 1 : 0});
        final int before = stack.count;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && stack.count > 0; i++) {
                final Slot slot = this.slots.get(reverse ? end - 1 - i : start + i);
                final ItemStack there = slot.getItem(new Object[0]);
                final int limit = Math.min(stack.getMaxStackSize(new Object[0]), slot.getItemStackLimit(new Object[]{stack}));
                if (pass == 0 && there != null && sameKind(there, stack) && there.count < limit) {
                    final int moved = Math.min(stack.count, limit - there.count);
                    there.count += moved;
                    stack.count -= moved;
                    slot.setChanged(new Object[0]);
                } else if (pass == 1 && there == null) {
                    slot.setItem(new Object[]{stack.split(new Object[]{Math.min(stack.count, limit)})});
                }
            }
        }
        return stack.count != before;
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

    // The menu closes: the stack on the mouse is thrown into the world.
    public void removed(Object[] args) {
        final Player2 player = (Player2) args[0];
        player.drop(new Object[]{player.inventory2.getItemStack(new Object[0]), false});
        player.inventory2.setItemStack(new Object[]{null});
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
