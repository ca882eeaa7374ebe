// Stand-in for the game's plain inventory (not rebuilt here): its name and slots, which keep what is set; setting a slot marks it changed.
package unnamed;

/**
 * Keeps the stack as given, unlike the game's plain inventory, which also cuts the stack's count
 * down to the 64 limit.
 */
public class BasicInventory implements Container {
    private final String name;
    private final boolean customName;
    private final ItemStack[] stacks;

    public BasicInventory(String name, boolean customName, int size) {
        this.name = name;
        this.customName = customName;
        this.stacks = new ItemStack[size];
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
        this.markDirty(new Object[0]);
    }

    @Override
    public ItemStack removeSlot(Object[] args) {
        final ItemStack stack = this.stacks[(Integer) args[0]];
        this.stacks[(Integer) args[0]] = null;
        return stack;
    }

    @Override
    public int getMaxStackSize(Object[] args) {
        return this.getCooldown(args);
    }

    public int getCooldown(Object[] args) {
        return 64;
    }

    @Override
    public void markDirty(Object[] args) {
        this.onContentsChanged(args);
    }

    public void onContentsChanged(Object[] args) {
    }

    @Override
    public String getName(Object[] args) {
        return this.name;
    }

    @Override
    public boolean hasCustomName(Object[] args) {
        return this.customName;
    }
}
