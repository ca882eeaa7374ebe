// Stand-in for the game's player inventory (not rebuilt here): its player, the stacks set into its 36 main and 4 armour slots, and the stack held on the mouse.
package unnamed;

public class Context2 implements Container {
    public final Player2 player;
    public final ItemStack[] stacks = new ItemStack[40];

    private ItemStack itemStack;

    public Context2() {
        this(null);
    }

    public Context2(Player2 player) {
        this.player = player;
    }

    public ItemStack getItemStack(Object[] args) {
        return this.itemStack;
    }

    public void setItemStack(Object[] args) {
        this.itemStack = (ItemStack) args[0];
    }

    @Override
    public int size(Object[] args) {
        return this.stacks.length;
    }

    @Override
    public ItemStack getSlot(Object[] args) {
        return this.stacks[(Integer) args[0]];
    }

    @Override
    public void setSlot(Object[] args) {
        this.stacks[(Integer) args[0]] = (ItemStack) args[1];
    }
}
