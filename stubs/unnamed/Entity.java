// Stand-in for the game's player entity (not rebuilt here): profile, inventory and the hooks a player
// subclass overrides; no game logic.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Entity extends RenderContext2 {
    private final GameProfile profile;
    public float movementSpeed;
    public double renderDistance;
    public float bob;
    public float prevBob;
    public float walkTime;
    public boolean grounded;
    public float swing;
    public float prevSwing;
    public float swingTilt;
    private boolean usingItem;

    public Entity(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile getProfile(Object[] args) {
        return this.profile;
    }

    /**
     * Copies the other player's state; the flag tells whether it is a copy made on respawn.
     */
    public void copyFrom(Object[] args) {
        final Entity other = (Entity) args[0];
        System.arraycopy(other.inventory.items, 0, this.inventory.items, 0, this.inventory.items.length);
        System.arraycopy(other.inventory.armor, 0, this.inventory.armor, 0, this.inventory.armor.length);
        this.inventory.selected = other.inventory.selected;
    }

    public boolean isUsingItem(Object[] args) {
        return this.usingItem;
    }

    public void startUsingItem(Object[] args) {
        this.usingItem = true;
    }

    public void stopUsingItem(Object[] args) {
        this.usingItem = false;
    }

    public float getSpeed(Object[] args) {
        return this.movementSpeed;
    }

    public void updateSwing(Object[] args) {
    }

    public boolean handleRemoteEvent(Object[] args) {
        return false;
    }

    public void setTargetState(Object[] args) {
        this.setPosition(new Object[]{args[0], args[1], args[2]});
        this.setRotation(new Object[]{args[3], args[4]});
    }

    public void tickLiving(Object[] args) {
    }

    /**
     * The player's update: the base update, then the living update a player subclass overrides.
     */
    @Override
    public void tickEntity(Object[] args) {
        super.tickEntity(args);
        this.tickLiving(new Object[0]);
    }

    public void setSlot(Object[] args) {
    }

    public void sendPacket(Object[] args) {
    }

    public boolean canUseCommand(Object[] args) {
        return false;
    }

    public BlockPos getCenterPos(Object[] args) {
        return new BlockPos(this.posX, this.posY, this.posZ);
    }

    public static final class Inventory {
        public final ItemStack[] items = new ItemStack[36];
        public final ItemStack[] armor = new ItemStack[4];
        public int selected;
        public int changes;
        public final java.util.List<ItemStack> added = new java.util.ArrayList<>();

        public void markDirty(Object... args) {
            this.changes++;
        }

        public ItemStack getHeldItem(Object... args) {
            return this.items[this.selected];
        }

        public void setStack(Object... args) {
            this.items[(Integer) args[0]] = (ItemStack) args[1];
        }

        public boolean canAdd(Object... args) {
            return this.added.add((ItemStack) args[0]);
        }

        public void decrement(Object... args) {
            this.items[(Integer) args[0]].count -= (Integer) args[1];
        }
    }

    private static boolean remote;

    public static boolean isRemote() {
        return remote;
    }

    public static void setRemote(boolean value) {
        remote = value;
    }

    @Override
    public String getName(Object[] args) {
        return this.getProfile(new Object[0]).getName();
    }
}
