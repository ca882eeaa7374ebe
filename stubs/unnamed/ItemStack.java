// Stand-in for the game's item stack (not rebuilt here): its item.
package unnamed;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem(Object[] args) {
        return this.item;
    }

    public ItemStack copy(Object... args) {
        return new ItemStack(this.item);
    }
}
