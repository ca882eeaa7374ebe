/*
 * Runs a 3x3 crafting screen tied to one block position. The constructor makes menu slot 0 the
 * result, 1-9 the grid, 10-36 the main inventory and 37-45 the hotbar, then fills the result.
 * updateResult asks the recipe registry what the grid makes, quickMoveStack moves stacks between
 * these ranges, and removed gives the grid items back to the player as drops. quickMoveStack uses
 * fixed indices, so the order in which the constructor adds slots must stay as it is.
 */
package unnamed;

public class CraftingTableMenu extends AbstractContainerMenu {
    /**
     * Grid cells 0-8 show up as menu slots 1-9.
     */
    public CraftingContainer craftSlots = new CraftingContainer(this, 3, 3);
    public Container resultSlots = new SingleSlotInventory();
    private World level;
    private BlockPos blockPos;

    public CraftingTableMenu(Context2 inventory, World level, BlockPos blockPos) {
        this.level = level;
        this.blockPos = blockPos;
        // The result slot is added first so that it becomes menu slot 0.
        this.addSlot(new Object[]{new SlotEffectHandler(inventory.player, this.craftSlots, this.resultSlots, 0, 124, 35)});

        int i;
        int j;
        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 3; ++j) {
                // Grid index j + i*3; e.g. the centre cell, i=1 and j=1, is index 4 at x 48, y 35.
                this.addSlot(new Object[]{new Slot(this.craftSlots, j + i * 3, 30 + j * 18, 17 + i * 18)});
            }
        }

        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 9; ++j) {
                // Inventory indices 9-35 become menu slots 10-36.
                this.addSlot(new Object[]{new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18)});
            }
        }

        for(i = 0; i < 9; ++i) {
            // Hotbar indices 0-8 become menu slots 37-45, at y 142.
            this.addSlot(new Object[]{new Slot(inventory, i, 8 + i * 18, 142)});
        }

        this.updateResult(new Object[]{this.craftSlots});
    }

    @Override
    public void updateResult(Object[] os) {
        // The single result slot is replaced with whatever the registry matches for the current
        // grid in this level.
        this.resultSlots.setItem(new Object[]{0, RecipeRegistry.getInstance(new Object[0]).getMatchingResult(new Object[]{this.craftSlots, this.level})});
    }

    @Override
    public void removed(Object[] os) {
        Player2 player = (Player2) os[0];
        super.removed(new Object[]{player});
        // The grid is emptied only when the level is not on the client side; each of the nine
        // cells is removed and passed to drop.
        if (!this.level.isClientSide) {
            for(int i = 0; i < 9; ++i) {
                ItemStack stack = this.craftSlots.removeSlot(new Object[]{i});
                player.drop(new Object[]{stack, false});
            }

        }
    }

    @Override
    public boolean stillValid(Object[] os) {
        Player2 player = (Player2) os[0];
        // The menu stays open while the block at blockPos is still a crafting table and the player
        // is within 8 blocks of its centre, since 64 is 8 squared; e.g. a player 7 blocks away on
        // one axis gives 49, which passes.
        return this.level.getBlockState(new Object[]{this.blockPos}).getBlock(new Object[0]) != Blocks.CRAFTING_TABLE ? false : player.distanceToSqr(new Object[]{(double)this.blockPos.getX(new Object[0]) + 0.5D, (double)this.blockPos.getY(new Object[0]) + 0.5D, (double)this.blockPos.getZ(new Object[0]) + 0.5D}) <= 64.0D;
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
            // The result goes to 10-45 from the end, main inventory goes to the hotbar, the hotbar
            // goes to the main inventory, and grid slots go to 10-45.
            if (index == 0) {
                if (!this.moveItemStackTo(new Object[]{stack, 10, 46, true})) {
                    return null;
                }

                slot.set(new Object[]{stack, copy});
            } else if (index >= 10 && index < 37) {
                if (!this.moveItemStackTo(new Object[]{stack, 37, 46, false})) {
                    return null;
                }
            } else if (index >= 37 && index < 46) {
                if (!this.moveItemStackTo(new Object[]{stack, 10, 37, false})) {
                    return null;
                }
            } else if (!this.moveItemStackTo(new Object[]{stack, 10, 46, false})) {
                return null;
            }

            if (stack.count == 0) {
                slot.setItemNoUpdate(new Object[]{(ItemStack)null});
            }

            slot.setChanged(new Object[0]);
            // An unchanged count means nothing moved, so null is returned and onTake is skipped.
            if (stack.count == copy.count) {
                return null;
            }

            // onTake runs only after some items have left the slot.
            slot.onTake(new Object[]{player, stack});
        }

        return copy;
    }

	@Override
	public boolean canMergeStack(Object[] os) {
		ItemStack stack = (ItemStack) os[0];
		Slot slot = (Slot) os[1];
		// Gives false for any slot backed by resultSlots, whatever the stack; all other slots use
		// the parent's rule.
		return slot.container != this.resultSlots && super.canMergeStack(new Object[]{stack, slot});
	}
}
