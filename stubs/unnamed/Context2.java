// Stand-in for the player's inventory (not rebuilt here): its name and the stack held on the mouse.
package unnamed;

public class Context2 implements Container {
    private ItemStack itemStack;

    public ItemStack getItemStack(Object[] args) {
        return this.itemStack;
    }

    public void setItemStack(Object[] args) {
        this.itemStack = (ItemStack) args[0];
    }
}
