/*
 * Runs the player's own inventory screen with a 2x2 crafting grid. The constructor makes menu slot
 * 0 the result, 1-4 the grid, 5-8 the armor slots, 9-35 the main inventory and 36-44 the hotbar.
 * updateResult fills the result from the grid, and quickMoveStack uses these fixed indices,
 * sending armor items to a free matching armor slot first. removed drops the grid contents and
 * clears the result, and stillValid never closes the menu.
 */
package unnamed;

public class PlayerInventoryMenu extends AbstractContainerMenu {
    /**
     * Grid cells 0-3 show up as menu slots 1-4.
     */
    public CraftingContainer craftSlots = new CraftingContainer(this, 2, 2);
    public Container resultSlots = new SingleSlotInventory();
    public boolean isCreative;
    private final Player2 player;

    public PlayerInventoryMenu(Context2 inventory, boolean isCreative, Player2 player) {
        this.isCreative = isCreative;
        this.player = player;
        // The result is added first so that it becomes menu slot 0, at x 144, y 36.
        this.addSlot(new Object[]{new SlotEffectHandler(inventory.player, this.craftSlots, this.resultSlots, 0, 144, 36)});
        int i;
        int j;
        for(i = 0; i < 2; ++i) {
            for(j = 0; j < 2; ++j) {
                // Grid index j + i*2; e.g. the bottom-right cell is index 3 at x 106, y 44.
                this.addSlot(new Object[]{new Slot(this.craftSlots, j + i * 2, 88 + j * 18, 26 + i * 18)});
            }
        }

        // Armor slots, filled from the last inventory index downwards
        for(i = 0; i < 4; ++i) {
            byte slotX = 8;
			// These are menu slots 5-8; with a 40-slot inventory, armor index 0 would use
			// inventory index 39 at y 8, and index 3 would use 36 at y 62. Passing i as the armor
			// index makes slot 5+i match ArmorItem.slot i in quickMoveStack.
			this.addSlot(new Object[]{new ArmorSlot(this, inventory, inventory.getContainerSize(new Object[0]) - 1 - i, slotX, 8 + i * 18, i)});
        }

        for(j = 0; j < 3; ++j) {
            for(int k = 0; k < 9; ++k) {
                // Inventory index k + (j+1)*9 covers 9-35, which are also menu slots 9-35; e.g.
                // j=2, k=8 is index 35 at x 152, y 120.
                this.addSlot(new Object[]{new Slot(inventory, k + (j + 1) * 9, 8 + k * 18, 84 + j * 18)});
            }
        }

        for(j = 0; j < 9; ++j) {
            // Hotbar indices 0-8 become menu slots 36-44.
            this.addSlot(new Object[]{new Slot(inventory, j, 8 + j * 18, 142)});
        }

        this.updateResult(new Object[]{this.craftSlots});
    }

    @Override
    public void updateResult(Object[] os) {
        // The recipe is looked up in the player's own level, since this menu keeps no world of its
        // own.
        this.resultSlots.setItem(new Object[]{0, RecipeRegistry.getInstance(new Object[0]).getMatchingResult(new Object[]{this.craftSlots, this.player.level})});
    }

    @Override
    public void removed(Object[] os) {
        Player2 player = (Player2) os[0];
        super.removed(new Object[]{player});

        int i;
        // Unlike the crafting table menu, this drops the four grid cells without checking the
        // side, then clears the result so no output is left behind.
        for(i = 0; i < 4; ++i) {
            ItemStack stack = this.craftSlots.removeSlot(new Object[]{i});
            player.drop(new Object[]{stack, false});
        }

		this.resultSlots.setItem(new Object[]{0, (ItemStack)null});
    }

    @Override
    public boolean stillValid(Object[] os) {
        // Always true, with no block or distance check.
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Object[] os) {
        Player2 player = (Player2) os[0];
        int index = (Integer) os[1];
        ItemStack copy = null;
        Slot slot = (Slot)this.slots.get(index);
        if (slot.hasItem(new Object[0])) {
            ItemStack stack = slot.getItem(new Object[0]);
            copy = stack.copy(new Object[0]);
            // The result goes to 9-44 from the end; grid slots 1-4 and armor slots 5-8 move into
            // the inventory and hotbar, 9-44.
            if (index == 0) {
                if (!this.moveItemStackTo(new Object[]{stack, 9, 45, true})) {
                    return null;
                }

                slot.set(new Object[]{stack, copy});
            } else if (index >= 1 && index < 5) {
                if (!this.moveItemStackTo(new Object[]{stack, 9, 45, false})) {
                    return null;
                }
            } else if (index >= 5 && index < 9) {
                if (!this.moveItemStackTo(new Object[]{stack, 9, 45, false})) {
                    return null;
                }
            } else {
                // Armor goes to its matching armor slot first if that slot is empty
                if (copy.getItem(new Object[0]) instanceof ArmorItem && !((Slot)this.slots.get(5 + ((ArmorItem)copy.getItem(new Object[0])).slot)).hasItem(new Object[0])) {
                    // ArmorItem.slot picks one of menu slots 5-8; e.g. slot 2 targets menu slot 7,
                    // and the range 7 to 8 limits the move to that single slot.
                    int armorSlot = 5 + ((ArmorItem)copy.getItem(new Object[0])).slot;
                    if (!this.moveItemStackTo(new Object[]{stack, armorSlot, armorSlot + 1, false})) {
                        return null;
                    }
                } else if (index >= 9 && index < 36) {
                    // A main-inventory stack goes to the hotbar, 36-44.
                    if (!this.moveItemStackTo(new Object[]{stack, 36, 45, false})) {
                        return null;
                    }
                } else if (index >= 36 && index < 45) {
                    // A hotbar stack goes to the main inventory, 9-35.
                    if (!this.moveItemStackTo(new Object[]{stack, 9, 36, false})) {
                        return null;
                    }
                } else if (!this.moveItemStackTo(new Object[]{stack, 9, 45, false})) {
                    return null;
                }
            }

            if (stack.count == 0) {
                slot.setItemNoUpdate(new Object[]{(ItemStack)null});
            }

            slot.setChanged(new Object[0]);
            // An unchanged count means nothing moved, so null is returned before onTake.
            if (stack.count == copy.count) {
                return null;
            }

            slot.onTake(new Object[]{player, stack});
        }

        return copy;
    }

	@Override
	public boolean canMergeStack(Object[] os) {
		ItemStack stack = (ItemStack) os[0];
		Slot slot = (Slot) os[1];
		// Gives false for any slot backed by resultSlots, so nothing merges into the crafting
		// output; all other slots use the parent's rule.
		return slot.container != this.resultSlots && super.canMergeStack(new Object[]{stack, slot});
	}
}
