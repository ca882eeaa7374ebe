// Stand-in for the game's dispenser block entity (not rebuilt here): its nine slots keep what is set; it fires from its first filled slot.
package unnamed;

public class Scheduler extends BlockEntity implements Container {
    private final ItemStack[] stacks = new ItemStack[9];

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

    /**
     * The game's dispenser picks a random filled slot instead.
     */
    public int pickSlot(Object... args) {
        for (int i = 0; i < this.stacks.length; i++) {
            if (this.stacks[i] != null) {
                return i;
            }
        }
        return -1;
    }
}
