// Stand-in for the game's player (not rebuilt here): profile, rotation and data watcher.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Player2 extends Entity {
    public final DataWatcher entityData = new DataWatcher();
    public float rotationYaw;
    public float rotationPitch;

    public Player2(World world, GameProfile profile) {
        super(world, profile);
    }

    public GameProfile getGameProfile(Object[] args) {
        return this.getProfile(args);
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

    public final Container3 inventoryContainer = new Container3();

    public Player2(World world) {
        this(world, null);
    }

    public ItemStack heldItem;
    public final java.util.List<Object> openedBlockEntities = new java.util.ArrayList<>();
    public final java.util.List<Item2> stats = new java.util.ArrayList<>();

    public ItemStack getHeldItem(Object... args) {
        return this.heldItem;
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
    public final Player2.Inventory inventory = new Player2.Inventory();

    public void addItem(Object... args) {
        this.addedItems.add(args[0]);
    }

    public static class Inventory {
        public int changes;

        public void markDirty(Object... args) {
            this.changes++;
        }
    }

    public boolean hungry = true;
    public final Player2.FoodStats foodStats = new Player2.FoodStats();

    public boolean canEat(Object... args) {
        return this.hungry || (Boolean) args[0];
    }

    public Player2.FoodStats getFoodStats(Object... args) {
        return this.foodStats;
    }

    public static class FoodStats {
        public int foodLevel;
        public float saturation;

        public void addStats(Object... args) {
            this.foodLevel += (Integer) args[0];
            this.saturation += (Float) args[1];
        }
    }
    public boolean spectator;
    public final Abilities abilities = new Abilities();

    public boolean isSpectator(Object[] args) {
        return this.spectator;
    }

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
    }

    public final java.util.List<Object> awards = new java.util.ArrayList<>();

    public void award(Object[] args) {
        this.awards.add(args[0]);
    }

    public boolean canEdit(Object[] args) {
        return !this.spectator;
    }
}
