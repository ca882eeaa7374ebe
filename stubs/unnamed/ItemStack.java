// Stand-in for the game's item stack (not rebuilt here): its item and size.
package unnamed;

public class ItemStack {
    private final Item item;
    public int size = 1;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem(Object[] args) {
        return this.item;
    }

    public ItemStack copy(Object... args) {
        return new ItemStack(this.item, this.size);
    }

    public ItemStack(Item item, int size) {
        this(item);
        this.size = size;
    }

    public int getMaxStackSize(Object[] args) {
        return 64;
    }
}
