// Stand-in for the game's inventory slot (not rebuilt here): its inventory, index, position and the stack put in it.
package unnamed;

public class Slot {
    public final Container inventory;
    public int index;
    public final int xPos;
    public final int yPos;
    private ItemStack stack;

    public Slot(Container inventory, int index, int xPos, int yPos) {
        this.inventory = inventory;
        this.index = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public ItemStack getStack(Object[] args) {
        return this.stack;
    }

    public boolean hasStack(Object[] args) {
        return this.stack != null;
    }

    public void putStack(Object[] args) {
        this.stack = (ItemStack) args[0];
    }

    public boolean isActive(Object[] args) {
        return true;
    }

    public String getIconName(Object[] args) {
        return null;
    }

    public int getItemStackLimit(Object[] args) {
        return 64;
    }

    public boolean isItemValid(Object[] args) {
        return true;
    }

    public boolean canTakeStack(Object[] args) {
        return true;
    }
}
