// Stand-in for the game's player as some callers name it (not rebuilt here): the base of Player2, the same player: its
// profile, the item in use counted down and finished on its tick, and the hooks a player subclass overrides.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Player extends RenderContext2 {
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

    public Player(World world, GameProfile profile) {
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
        final Player other = (Player) args[0];
        // The flag is ignored and the inventory always copied; the game's copy leaves it behind on
        // death unless keepInventory is set.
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
     * The player's update: the base update; the item in use, while it is still held, counts down its use and, once
     * that is up, is finished, what it leaves held; then the living update a player subclass overrides.
     */
    @Override
    public void tickEntity(Object[] args) {
        super.tickEntity(args);
        if (this.itemInUse != null && this.itemInUse != this.inventory.getHeldItem()) {
            this.itemInUse = null;
        } else if (this.itemInUse != null && --this.itemInUseCount == 0) {
            final ItemStack left = this.itemInUse.onItemUseFinish(new Object[]{this.world, this});
            this.inventory.setStack(new Object[]{this.inventory.selected, left == null || left.count == 0 ? null : left});
            this.itemInUse = null;
        }
        this.tickLiving(new Object[0]);
    }

    public void setSlot(Object[] args) {
    }

    public void sendPacket(Object[] args) {
    }

    /**
     * Always false; the game's player checks its permission level.
     */
    public boolean canUseCommand(Object[] args) {
        return false;
    }

    public BlockPos getCenterPos(Object[] args) {
        return new BlockPos(this.posX, this.posY, this.posZ);
    }

    public Player(World world) {
        this(world, null);
    }

    public void setItemInUse(Object[] args) {
        this.itemInUse = (ItemStack) args[0];
        this.itemInUseCount = (Integer) args[1];
    }

    public static Entity3[] markers() {
        return null;
    }

    @Override
    public String getName(Object[] args) {
        return this.getProfile(new Object[0]).getName();
    }
}
