// Stand-in for the game's trading inventory (not rebuilt here): three slots that keep what is set, its merchant and the trade index set;
// as the two paying slots change it finds the merchant's first offer they pay and puts what it sells in the third slot.
package unnamed;

public class Storage implements Container {
    private final ItemStack[] stacks = new ItemStack[3];
    private Channel2.Offer current;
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
        if ((Integer) args[0] < 2) {
            this.refresh(new Object[0]);
        }
    }

    @Override
    public void markDirty(Object[] args) {
        this.refresh(args);
    }

    public void setStackInSlot(Object[] args) {
        this.setSlot(args);
    }

    public void refresh(Object[] args) {
        this.current = null;
        // Takes the first offer that pays and ignores the trade index set; the game tries the
        // selected trade first.
        for (Channel2.Offer offer : this.merchant.offers) {
            if (offer.pays(new Object[]{this.stacks[0], this.stacks[1]}) || offer.pays(new Object[]{this.stacks[1], this.stacks[0]})) {
                this.current = offer;
                break;
            }
        }
        this.stacks[2] = this.current == null ? null : this.current.sell.copy(new Object[0]);
    }

    public void updateProgress(Object[] args) {
        this.progress = (Integer) args[0];
    }

    public Snapshot currentSnapshot(Object[] args) {
        return this.current;
    }
}
