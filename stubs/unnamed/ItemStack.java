// Stand-in for the game's item stack (not rebuilt here): its item, size, damage and name as set.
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

    public int damage;
    public int getCount(Object[] args) {
        return this.size;
    }

    public int getDamage(Object[] args) {
        return this.damage;
    }

    public int getMaxStackSize(Object[] args) {
        return 64;
    }

    public int stackSize = 1;
    public int metadata;

    public ItemStack(Item item, int stackSize, int metadata) {
        this(item);
        this.stackSize = stackSize;
        this.metadata = metadata;
    }

    public int getMetadata(Object... args) {
        return this.metadata;
    }

    public String displayName;

    public boolean hasDisplayName(Object... args) {
        return this.displayName != null;
    }

    public boolean hasCustomName(Object... args) {
        return this.hasDisplayName(args);
    }

    public String getDisplayName(Object... args) {
        return this.displayName;
    }

    public String getHoverName(Object... args) {
        return this.getDisplayName(args);
    }

    public ItemStack(Block4 block, int stackSize, int metadata) {
        this(Item3.fromBlock(block), stackSize, metadata);
    }

    public int meta;
}
