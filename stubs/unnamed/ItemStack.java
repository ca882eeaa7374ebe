// Stand-in for the game's item stack (not rebuilt here): its item, count, damage (metadata; one given below 0 is 0), colour, enchantments, repair cost, name and tag, which it keeps as set (a copy or a split-off part keeps all of it, the tag too).
package unnamed;

public class ItemStack {
    private Item item;
    public int count;
    public int damage;
    public int color = -1;
    public final java.util.Map<Integer, Integer> enchantments = new java.util.LinkedHashMap<>();
    private int repairCost;
    public String displayName;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Block4 block) {
        this(block, 1, 0);
    }

    public ItemStack(Block4 block, int count, int damage) {
        this(Item3.fromBlock(new Object[]{block}), count, damage);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage < 0 ? 0 : damage;
    }

    public Item getItem(Object[] args) {
        return this.item;
    }

    public ResultType getUseAction(Object[] args) {
        return this.item.getUseAction(new Object[]{this});
    }

    public ItemStack copy(Object... args) {
        final ItemStack copy = new ItemStack(this.item, this.count, this.damage);
        copy.color = this.color;
        copy.enchantments.putAll(this.enchantments);
        copy.repairCost = this.repairCost;
        copy.displayName = this.displayName;
        copy.tag = this.tag;
        return copy;
    }

    public ItemStack split(Object[] args) {
        final int amount = (Integer) args[0];
        final ItemStack part = this.copy();
        part.count = amount;
        this.count -= amount;
        return part;
    }

    public int getMetadata(Object[] args) {
        return this.damage;
    }

    public int getDamage(Object[] args) {
        return this.damage;
    }

    public int getItemDamage(Object[] args) {
        return this.damage;
    }

    public boolean isDamageable(Object[] args) {
        return this.item.isDamageable(args);
    }

    public int getMaxDamage(Object[] args) {
        return this.item.getMaxDamage(args);
    }

    public void damageItem(Object[] args) {
        this.damage += (Integer) args[0];
    }

    public void damage(Object[] args) {
        this.damageItem(args);
    }

    public int getCount(Object[] args) {
        return this.count;
    }

    public boolean isEnchantable(Object[] args) {
        return this.enchantments.isEmpty() && this.item.getEnchantability(args) > 0;
    }

    public boolean isItemStackDamageable(Object[] args) {
        return this.isDamageable(args);
    }

    public void addEnchantment(Object[] args) {
        this.enchantments.put(((Enchantment) args[0]).id, (Integer) args[1]);
    }

    // The damage, as the anvil reads and repairs it.
    public int getEntryCount(Object[] args) {
        return this.damage;
    }

    public void removeEntry(Object[] args) {
        this.damage = (Integer) args[0];
    }

    public void setInvoker(Object[] args) {
        this.item = (Item) args[0];
    }

    public int getRepairCost(Object[] args) {
        return this.repairCost;
    }

    public void setRepairCost(Object[] args) {
        this.repairCost = (Integer) args[0];
    }

    public boolean hasDisplayName(Object[] args) {
        return this.displayName != null;
    }

    public String getDisplayName(Object[] args) {
        return this.displayName;
    }

    public void setStackDisplayName(Object[] args) {
        this.displayName = (String) args[0];
    }

    public void clearCustomName(Object[] args) {
        this.displayName = null;
    }

    public void onCraftedBy(Object[] args) {
    }

    public void onCrafted(Object[] args) {
        this.onCraftedBy(args);
    }

    public void hurt(Object[] args) {
        this.damageItem(args);
    }

    public int getDamageValue(Object[] args) {
        return this.damage;
    }

    public CompoundTag getTag(Object[] args) {
        return this.tag;
    }

    public void setTag(Object[] args) {
        this.tag = (CompoundTag) args[0];
    }

    public static void ensureInit() {
    }

    public static void prepare() {
    }

    /** The player uses the stack on a block: the game hands it to the item. */
    public boolean onItemUse(Object[] args) {
        return this.item.onItemUse(new Object[]{this, args[0], args[1], args[2], args[3], args[4], args[5], args[6]});
    }

    /** The player uses the stack in the air: the game hands it to the item. */
    public ItemStack useItemRightClick(Object[] args) {
        return this.item.onItemRightClick(new Object[]{this, args[0], args[1]});
    }

    /** The player finishes using the stack: the game hands it to the item. */
    public ItemStack onItemUseFinish(Object[] args) {
        return this.item.finishUsing(new Object[]{this, args[0], args[1]});
    }

    /** The player uses the stack on an entity: the game hands it to the item. */
    public boolean interactWithEntity(Object[] args) {
        return this.item.tryStartSleep(new Object[]{this, args[0], args[1]});
    }

    /** The holder hits an entity with the stack: the game hands it to the item. */
    public void hitEntity(Object[] args) {
        this.item.hitEntity(new Object[]{this, args[0], args[1]});
    }

    /** The holder breaks a block with the stack: the game hands it to the item. */
    public void onBlockDestroyed(Object[] args) {
        this.item.onBlockDestroyed(new Object[]{this, args[0], args[1], args[2], args[3]});
    }

    public float getStrVsBlock(Object[] args) {
        return this.item.getDestroySpeed(new Object[]{this, args[0]});
    }

    public int getMaxStackSize(Object[] args) {
        return this.item != null ? this.item.getMaxStackSize(args) : 64;
    }

    public static int getUseCount() {
        return 0;
    }




    public boolean hasCustomName(Object... args) {
        return this.hasDisplayName(args);
    }

    public String getHoverName(Object... args) {
        return this.getDisplayName(args);
    }





    public static int getDefaultCount() {
        return 0;
    }

    public void setDamage(Object[] args) {
        this.damage = (Integer) args[0];
    }

    public int getUseDuration(Object[] args) {
        return 0;
    }
}
