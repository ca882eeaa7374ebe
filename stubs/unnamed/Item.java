// Stand-in for the game's item (not rebuilt here): the settings an item is built with, and the hooks item classes override under the names they write (one use's names fall through to each other), returning plain defaults.
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Item {
    public static final ItemRegistry FACTORY = new ItemRegistry();
    /**
     * Random on each run, whereas the game's item modifier UUID is a fixed constant, so ids saved
     * with it will not match across runs.
     */
    protected static final UUID modifierId = UUID.randomUUID();
    protected static final UUID attackModifierId = modifierId;

    protected static final java.util.Random random = new java.util.Random();

    protected int maxStackSize = 64;
    protected boolean hasSubtypes;
    private String unlocalizedName;
    private int maxDamage;
    private Object creativeTab;

    public int getMaxUseDuration(Object[] args) {
        return 0;
    }

    public static final List<Item> REGISTRY = new ArrayList<>();

    /**
     * Gives the item's index in REGISTRY, or -1 when it is absent, null included. The game's
     * lookup gives the registered numeric id, and 0 for null.
     */
    public static int getIdFromItem(Object[] args) {
        return REGISTRY.indexOf(args[0]);
    }

    public Item setMaxDamage(Object[] args) {
        this.maxDamage = (Integer) args[0];
        return this;
    }

    public int getMaxDamage(Object[] args) {
        return this.maxDamage;
    }

    /**
     * Reads maxDamage alone. The game's item also counts as not damageable when it has subtypes.
     */
    public boolean isDamageable(Object[] args) {
        return this.maxDamage > 0;
    }

    public Item setMaxStackSize(Object[] args) {
        this.maxStackSize = (Integer) args[0];
        return this;
    }

    public int getMaxStackSize(Object[] args) {
        return this.maxStackSize;
    }

    public Item setCreativeTab(Object[] args) {
        this.creativeTab = args[0];
        return this;
    }

    public Item setCategory(Object[] args) {
        return this.setCreativeTab(args);
    }

    public Item getContainerItem(Object[] args) {
        return null;
    }

    public boolean hasContainerItem(Object[] args) {
        return false;
    }

    public float getDestroySpeed(Object[] args) {
        return this.getSpeedModifier(args);
    }

    public boolean hitEntity(Object[] args) {
        return this.onHit(args);
    }

    public boolean onHit(Object[] args) {
        return this.checkOccupied(args);
    }

    public boolean onBlockDestroyed(Object[] args) {
        return this.onBlockBroken(args);
    }

    public boolean onBlockBroken(Object[] args) {
        return this.useOnBlock(args);
    }

    public boolean isFull3D(Object[] args) {
        return false;
    }

    public boolean isHandheld(Object[] args) {
        return this.isFull3D(args);
    }

    public boolean isFlipped(Object[] args) {
        return false;
    }

    public int getEnchantability(Object[] args) {
        return 0;
    }

    public boolean getIsRepairable(Object[] args) {
        return false;
    }

    public boolean isRepairable(Object[] args) {
        return this.getIsRepairable(args);
    }

    public Multimap getAttributeModifiers(Object[] args) {
        return HashMultimap.create();
    }

    public Multimap getModifiers(Object[] args) {
        return this.getAttributeModifiers(args);
    }

    public boolean isTarget(Object[] args) {
        return this.isSpecialBlock(args);
    }

    public boolean canHarvest(Object[] args) {
        return this.isTarget(args);
    }

    public ResultType getUseAction(Object[] args) {
        return ResultType.NONE;
    }

    public int getUseDuration(Object[] args) {
        return this.getMaxUseDuration(args);
    }

    public ItemStack use(Object[] args) {
        return this.shootArrow(args);
    }

    public ItemStack shootArrow(Object[] args) {
        return (ItemStack) args[0];
    }

    public boolean acceptsStack(Object[] args) {
        return false;
    }

    public boolean isAlwaysValid(Object[] args) {
        return false;
    }

    public boolean canStack(Object[] args) {
        return false;
    }

    public boolean canEnter(Object[] args) {
        return false;
    }

    public boolean onItemUse(Object[] args) {
        return this.canApply(args);
    }

    public boolean performAction(Object[] args) {
        return this.tryMove(args);
    }

    public boolean tryMove(Object[] args) {
        return this.tryPlace(args);
    }

    public boolean tryPlace(Object[] args) {
        return false;
    }

    public boolean tryStartSleep(Object[] args) {
        return this.handleInteract(args);
    }

    public boolean handleInteract(Object[] args) {
        return false;
    }

    public boolean checkOccupied(Object[] args) {
        return false;
    }

    public boolean canApply(Object[] args) {
        return this.performAction(args);
    }

    public boolean canReverse(Object[] args) {
        return false;
    }

    public boolean isPowered(Object[] args) {
        return false;
    }

    public boolean canUse(Object[] args) {
        return false;
    }

    public boolean isSpecialBlock(Object[] args) {
        return false;
    }

    public boolean useOnBlock(Object[] args) {
        return false;
    }

    public ItemStack onUse(Object[] args) {
        return this.use(args);
    }

    public ItemStack onItemRightClick(Object[] args) {
        return this.onUse(args);
    }

    public ItemStack finishUsing(Object[] args) {
        return (ItemStack) args[0];
    }

    public ResultType getItemUseAction(Object[] args) {
        return ResultType.NONE;
    }

    public int getMaxItemUseDuration(Object[] args) {
        return 0;
    }

    public int getMaxUses(Object[] args) {
        return 0;
    }

    public int getCount(Object[] args) {
        return 0;
    }

    public int getPriority(Object[] args) {
        return 0;
    }

    public int getMetadataValue(Object[] args) {
        return 0;
    }

    public int getMetaFromStack(Object[] args) {
        return 0;
    }

    public String getName(Object[] args) {
        return this.getUnlocalizedName(args);
    }

    /**
     * Gives the bare stored name. The game's item puts "item." in front of it.
     */
    public String getUnlocalizedName(Object[] args) {
        return this.getBaseName(args);
    }

    public String getBaseName(Object[] args) {
        return this.unlocalizedName;
    }

    public Item setUnlocalizedName(Object[] args) {
        this.unlocalizedName = (String) args[0];
        return this;
    }

    /**
     * Always COMMON, while the game's item gives RARE for an enchanted stack.
     */
    public Rarity getRarity(Object[] args) {
        return Rarity.COMMON;
    }

    public void addSubTypes(Object[] args) {
    }

    public float getSpeedModifier(Object[] args) {
        return 1.0F;
    }

    public Object useItem(Object[] args) {
        return null;
    }

    public Item setHasSubtypes(Object[] args) {
        this.hasSubtypes = (Boolean) args[0];
        return this;
    }

    public Item setStackable(Object[] args) {
        return this.setHasSubtypes(args);
    }

    public Item setBiome(Object[] args) {
        return this.setCreativeTab(args);
    }

    public Item setGroup(Object[] args) {
        return this.setCreativeTab(args);
    }
}
