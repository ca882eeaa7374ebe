// Stand-in for the game's player (not rebuilt here): profile, rotation, data watcher, its inventory (one: the player's own stacks, also seen as a Container through inventory2, the held item its selected hotbar stack), its own menu and the menu it has open (the game opens menus through it) and the fields its callers read back; its health; its food (at most 20) and enchanting seed (a new one as it pays levels).
package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * Imitates the game's player with the state its callers read back: a data watcher, rotation,
 * health, food, abilities, and lists that record the block entities opened, stats, awards, sounds,
 * and items added or dropped. Each display call replaces openContainer with a new menu built over
 * inventory2. closeScreen notifies the open menu, then returns to the player's own inventoryMenu,
 * which the constructor also makes the open one. Food gained is capped at 20, and saturation at
 * the new food level.
 */
public class Player2 extends Player {
    public final DataWatcher entityData = new DataWatcher();
    public float rotationYaw;
    public float rotationPitch;

    public Player2(World world, GameProfile profile) {
        super(world, profile);
        this.level = world;
        this.inventoryMenu = new PlayerInventoryMenu(this.inventory2, false, this);
        this.inventoryContainer = this.inventoryMenu;
        this.openContainer = this.inventoryMenu;
    }

    public GameProfile getGameProfile(Object[] args) {
        return this.getProfile(args);
    }

    // A profile's player id.
    public static java.util.UUID getUuid(Object[] args) {
        final GameProfile profile = (GameProfile) args[0];
        return profile == null ? null : profile.getId();
    }

    public DataWatcher getDataWatcher(Object[] args) {
        return this.entityData;
    }

    public static class Kind {
        private final int id;

        private Kind(int id) {
            this.id = id;
        }

        public static Kind fromId(Object[] args) {
            return new Kind((Integer) args[0]);
        }

        public int getId(Object[] args) {
            return this.id;
        }
    }

    // The player's own menu, as some callers name it.
    public final Container3 inventoryContainer;

    public Player2(World world) {
        this(world, null);
    }

    public final java.util.List<Object> openedBlockEntities = new java.util.ArrayList<>();
    public final java.util.List<Item2> stats = new java.util.ArrayList<>();

    // The stack in the selected hotbar slot of the player's inventory.
    public ItemStack getHeldItem(Object... args) {
        return this.inventory.getHeldItem();
    }

    public void openBlockEntity(Object... args) {
        this.openedBlockEntities.add(args[0]);
    }

    public void awardStat(Object... args) {
        this.stats.add((Item2) args[0]);
    }

    public void addStat(Object... args) {
        this.awardStat(args);
    }

    public final java.util.List<Object> addedItems = new java.util.ArrayList<>();

    public void addItem(Object... args) {
        this.addedItems.add(args[0]);
    }

    public final Player2.FoodStats foodStats = new Player2.FoodStats();

    /**
     * Ignores the abilities' disabled flag, unlike the game, which also refuses food to a player
     * whose damage is disabled.
     */
    public boolean canEat(Object... args) {
        return this.foodStats.foodLevel < 20 || (Boolean) args[0];
    }

    public Player2.FoodStats getFoodStats(Object... args) {
        return this.foodStats;
    }

    public static class FoodStats extends unnamed.FoodStats {
        public int foodLevel;
        public float saturation;

        @Override
        public void addStats(Object... args) {
            if (!(args[0] instanceof Integer)) {
                super.addStats(args);
                this.addStats(((FoodItem) args[0]).getNutrition(new Object[]{args[1]}), ((FoodItem) args[0]).getSaturation(new Object[]{args[1]}));
                return;
            }
            this.foodLevel = Math.min(this.foodLevel + (Integer) args[0], 20);
            this.saturation = Math.min(this.saturation + (Integer) args[0] * (Float) args[1] * 2.0F, this.foodLevel);
        }
    }

    public final Abilities abilities = new Abilities();

    /**
     * Gives a fixed 0 in this stub, unlike the game, which returns the share of armour slots that
     * hold a piece.
     */
    public float getArmorCoverPercentage(Object[] args) {
        return 0.0F;
    }

    public void checkState(Object[] args) {
    }

    public boolean isCreativeOrSpectator(Object[] args) {
        return this.abilities.creative || this.spectator;
    }

    public static class Abilities {
        public boolean creative;
        public boolean disabled;
        public boolean isCreativeMode;
        public boolean creativeMode;
        public boolean instabuild;

        // The creative mode under each name the tree reads it by, and whether damage is disabled.
        public void set(boolean creative, boolean disabled) {
            this.creative = this.isCreativeMode = this.creativeMode = this.instabuild = creative;
            this.disabled = disabled;
        }
    }

    public final java.util.List<Object> awards = new java.util.ArrayList<>();

    public void award(Object[] args) {
        this.awards.add(args[0]);
    }

    public boolean canEdit(Object[] args) {
        return !this.spectator;
    }


    public final Context2 inventory2 = new Context2(this);

    public int experienceLevel;

    public World level;

    public int dimension;

    public int xpSeed;

    public final Abilities capabilities = this.abilities;

    public final java.util.Random random = new java.util.Random();

    public boolean mayEdit = true;

    public Entity3 riding;

    public Mob quiver;

    public final java.util.List<Object> sounds = new java.util.ArrayList<>();

    public final PlayerInventoryMenu inventoryMenu;

    public Container3 openContainer;

    public final java.util.List<ItemStack> dropped = new java.util.ArrayList<>();

    // A stack the player drops is kept, and thrown into its world as an item at its eyes.
    public void drop(Object[] args) {
        if (args[0] != null) {
            this.dropped.add((ItemStack) args[0]);
            this.world.spawnEntity(new ThrownItem(this.world, this.posX, this.posY + 1.32D, this.posZ, (ItemStack) args[0]));
        }
    }

    public void dropItem(Object[] args) {
        this.drop(args);
    }

    public double distanceToSqr(Object[] args) {
        final double dx = this.posX - (Double) args[0];
        final double dy = this.posY - (Double) args[1];
        final double dz = this.posZ - (Double) args[2];
        return dx * dx + dy * dy + dz * dz;
    }

    public void displayGUIChest(Object[] args) {
        this.openContainer = new ChestMenu(this.inventory2, (Container) args[0], this);
    }

    public void displayCraftingTable(Object[] args) {
        this.openContainer = new CraftingTableMenu(this.inventory2, this.level, (BlockPos) args[0]);
    }

    public void displayInventory(Object[] args) {
        this.openContainer = new InventoryContainer(this.inventory2, (Container) args[0]);
    }

    public void closeScreen(Object[] args) {
        this.openContainer.onClosed(new Object[]{this});
        this.openContainer = this.inventoryMenu;
    }

    public void addExperienceLevel(Object[] args) {
        this.experienceLevel += (Integer) args[0];
    }

    public void removeExperienceLevels(Object[] args) {
        this.experienceLevel = Math.max(0, this.experienceLevel - (Integer) args[0]);
        this.xpSeed = this.random.nextInt();
    }

    public java.util.Random getRandom(Object[] args) {
        return this.random;
    }

    public int getXpSeed(Object[] args) {
        return this.xpSeed;
    }

    public void sendSlot(Object[] args) {
        this.drop(args);
    }

    public void dropPlayerItem(Object[] args) {
        this.drop(args);
    }

    public double getDistanceSq(Object[] args) {
        return this.distanceToSqr(args);
    }

    public void triggerEvent(Object[] args) {
        this.stats.add((Item2) args[0]);
    }

    public void addAttributeModifier(Object[] args) {
        this.stats.add((Item2) args[0]);
    }

    public void playSound(Object[] args) {
        this.sounds.add(args[0]);
    }

    public void displayAnvil(Object[] args) {
        this.openContainer = new SlotContainer(this.inventory2, this.level, (BlockPos) args[0], this);
    }

    public void displayEnchantment(Object[] args) {
        this.openContainer = new EnchantmentContainer(this.inventory2, this.level, (BlockPos) args[0]);
    }

    public void displayBrewingStand(Object[] args) {
        this.openContainer = new FontLayout(this.inventory2, (Container) args[0]);
    }

    public void displayHorseInventory(Object[] args) {
        this.openContainer = new HorseInventoryMenu(this.inventory2, (Container) args[1], (Biped) args[0], this);
    }

    public void stopItemUse(Object[] args) {
        this.itemInUse = null;
    }

    public void clearActivePotions(Object[] args) {
        this.getEffects(args).clear();
    }

    public void addPotionEffect(Object[] args) {
        this.addEffect(args);
    }

    public boolean canPlayerEdit(Object[] args) {
        return this.mayEdit;
    }

    public boolean mayPlace(Object[] args) {
        return this.canPlayerEdit(args);
    }

    public boolean isOnGround(Object[] args) {
        return this.onGround;
    }

    public void displayVillagerTradeGui(Object[] args) {
        this.openContainer = new FurnaceContainer(this.inventory2, (Channel2) args[0], this.level);
    }

    private float health;
    private float absorption;

    public float getHealth(Object[] args) {
        return this.health;
    }

    public void setHealth(Object[] args) {
        this.health = (Float) args[0];
    }

    public float getAbsorption(Object[] args) {
        return this.absorption;
    }

    // The sign, or the command block's sign-like tile entity, whose editor is open.
    public BlockEntity signEditing;

    public void openSignEditor(Object[] args) {
        this.signEditing = (BlockEntity) args[0];
    }

    public void openInterface(Object[] args) {
        this.openedBlockEntities.add(args[0]);
    }

    public final EnderChestInventory enderChest = new EnderChestInventory();

    public EnderChestInventory getInventory(Object... args) {
        return this.enderChest;
    }
}
