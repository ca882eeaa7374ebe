// Stand-in for the game's trading inventory (not rebuilt here): three slots that keep what is set, its merchant and the trade index set.
package unnamed;

public class Storage implements Container {
    private final ItemStack[] stacks = new ItemStack[3];
    public final Player2 player;
    public final Channel2 merchant;
    public int progress;

    public Storage(Player2 player, Channel2 merchant) {
        this.player = player;
        this.merchant = merchant;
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

    public void setStackInSlot(Object[] args) {
        this.setSlot(args);
    }

    public void refresh(Object[] args) {
    }

    public void updateProgress(Object[] args) {
        this.progress = (Integer) args[0];
    }

    public Snapshot currentSnapshot(Object[] args) {
        return null;
    }
}
