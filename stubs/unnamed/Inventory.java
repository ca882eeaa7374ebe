// Stand-in for the game's simple inventory: the stacks set into its slots (not rebuilt here).
package unnamed;

public class Inventory {
    private final ItemStack[] stacks;

    public Inventory(int size) {
        this.stacks = new ItemStack[size];
    }

    public int getSize(Object[] args) {
        return this.stacks.length;
    }

    public ItemStack getStack(Object[] args) {
        return this.stacks[(Integer) args[0]];
    }

    public void setStack(Object[] args) {
        this.stacks[(Integer) args[0]] = (ItemStack) args[1];
    }
}
