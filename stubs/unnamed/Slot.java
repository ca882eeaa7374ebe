// Stand-in for the game's inventory slot (not rebuilt here): its inventory, index, place in its menu and position; it reads and writes its container's stack; each hook under the names its subclasses write.
package unnamed;

public class Slot {
    public final Container container;
    public final Container inventory;
    /** The slot's index in its inventory. */
    public final int slotIndex;
    /** The index in the inventory, then the slot's place in the menu it is added to. */
    public int index;
    public final int xPos;
    public final int yPos;
    public int slotNumber;

    public Slot(Container container, int index, int xPos, int yPos) {
        this.container = this.inventory = container;
        this.slotIndex = this.index = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public ItemStack getItem(Object[] args) {
        return this.container.getItem(new Object[]{this.slotIndex});
    }

    public ItemStack getStack(Object[] args) {
        return this.getItem(args);
    }

    public boolean hasItem(Object[] args) {
        return this.getItem(args) != null;
    }

    public boolean getHasStack(Object[] args) {
        return this.hasItem(args);
    }

    public boolean hasStack(Object[] args) {
        return this.hasItem(args);
    }

    /**
     * Only stores the stack in the container; the game's slot also marks itself changed after a
     * put, which this stub leaves out.
     */
    public void setItem(Object[] args) {
        this.container.setItem(new Object[]{this.slotIndex, args[0]});
    }

    public void putStack(Object[] args) {
        this.setItem(args);
    }

    public void setStack(Object[] args) {
        this.setItem(args);
    }

    public void setItemNoUpdate(Object[] args) {
        this.setItem(args);
    }

    public void set(Object[] args) {
        this.onSlotChange(args);
    }

    public void onCraft(Object[] args) {
        this.onSlotChange(args);
    }

    public void onSlotChange(Object[] args) {
    }

    public void onPartialTake(Object[] args) {
    }

    protected void increaseCount(Object[] args) {
        this.add(args);
    }

    protected void add(Object[] args) {
    }

    protected void dropExperience(Object[] args) {
        this.flush(args);
    }

    protected void flush(Object[] args) {
    }

    public void setChanged(Object[] args) {
        this.markChanged(args);
    }

    public void markChanged(Object[] args) {
        this.onSlotChanged(args);
    }

    public void onSlotChanged(Object[] args) {
        this.container.setChanged(new Object[0]);
    }

    public void onTake(Object[] args) {
        this.onTakeItem(args);
    }

    /**
     * A take only reaches the empty transfer hook here, whereas the game's slot marks itself
     * changed when its stack is taken.
     */
    public void onTakeItem(Object[] args) {
        this.transfer(args);
    }

    public void transfer(Object[] args) {
    }

    public boolean accepts(Object[] args) {
        return this.acceptsItem(args);
    }

    public boolean acceptsItem(Object[] args) {
        return this.mayPlace(args);
    }

    public boolean mayPlace(Object[] args) {
        return this.isItemValid(args);
    }

    public boolean isItemValid(Object[] args) {
        return true;
    }

    public boolean mayPickup(Object[] args) {
        return this.canTakeStack(args);
    }

    public boolean canTakeStack(Object[] args) {
        return true;
    }

    public int getItemStackLimit(Object[] args) {
        return this.getMaxStackSize(args);
    }

    public int getMaxStackSize(Object[] args) {
        return this.getSlotStackLimit(args);
    }

    public int getSlotStackLimit(Object[] args) {
        return this.container.getMaxStackSize(new Object[0]);
    }

    public ItemStack removeItems(Object[] args) {
        return this.takeStack(args);
    }

    public ItemStack takeStack(Object[] args) {
        return this.withdraw(args);
    }

    public ItemStack withdraw(Object[] args) {
        return this.container.removeItem(new Object[]{this.slotIndex, args[0]});
    }

    public ItemStack remove(Object[] args) {
        return this.removeItems(args);
    }

    public String getIconName(Object[] args) {
        return this.getNoItemIcon(args);
    }

    public String getNoItemIcon(Object[] args) {
        return null;
    }

    public boolean isActive(Object[] args) {
        return true;
    }

    public boolean canTakeExperience(Object[] args) {
        return this.hasItem(args);
    }
}
