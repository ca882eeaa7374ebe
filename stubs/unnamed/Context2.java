// Stand-in for the game's player inventory (not rebuilt here): its player, that player's own 36 main and 4 armour stacks as its 40 slots, and the stack held on the mouse.
package unnamed;

public class Context2 implements Container {
    public final Player2 player;

    private ItemStack itemStack;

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
        return 40;
    }

    @Override
    public ItemStack getSlot(Object[] args) {
        final int index = (Integer) args[0];
        return index < 36 ? this.player.inventory.items[index] : this.player.inventory.armor[index - 36];
    }

    @Override
    public void setSlot(Object[] args) {
        final int index = (Integer) args[0];
        if (index < 36) {
            this.player.inventory.items[index] = (ItemStack) args[1];
        } else {
            this.player.inventory.armor[index - 36] = (ItemStack) args[1];
        }
    }
}
