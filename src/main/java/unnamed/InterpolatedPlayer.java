/*
 * A remotely driven player-like entity. Its position and rotation ease toward targets delivered by
 * setTargetState, and its bob, swing and item-use animations are derived each tick from observed
 * motion. setTargetState records a target and a tick count, and tickLiving closes that gap in
 * equal steps until the count reaches zero. tickEntity mirrors item use from isUsingItem through
 * the charging flag, and sendPacket forwards slots through the client's connection handler.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class InterpolatedPlayer extends Entity {
    private boolean charging;
    private int interpTicks;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;

    public InterpolatedPlayer(World world, GameProfile profile) {
        super(world, profile);
        this.fallDistance = 0.0f;
        this.onGround = true;
        this.movementSpeed = 0.25f;
        this.renderDistance = 10.0;
    }

    @Override
    public boolean handleRemoteEvent(Object[] args) {
        DamageSource damageSource = (DamageSource)args[0];
        float d = (float)args[1];
        return true;
    }

    /**
     * Replaces any unfinished interpolation with the new target and tick count; the flag in
     * args[6] is read but not stored.
     */
    @Override
    public void setTargetState(Object[] args) {
        double tx = (double)args[0];
        double ty = (double)args[1];
        double tz = (double)args[2];
        float tYaw = (float)args[3];
        float tPitch = (float)args[4];
        int ticks = (int)args[5];
        boolean bl = (boolean)args[6];
        this.targetX = tx;
        this.targetY = ty;
        this.targetZ = tz;
        this.targetYaw = tYaw;
        this.targetPitch = tPitch;
        this.interpTicks = ticks;
    }

    @Override
    public void tickEntity(Object[] args) {
        Entity2[] entities = BlockPos.getEntityArray();
        this.movementSpeed = 0.0f;
        super.tickEntity(new Object[0]);
        this.prevBob = this.bob;
        double d = this.posX - this.prevPosX;
        double d2 = this.posZ - this.prevPosZ;
        // Bob eases 40% per tick toward four times the horizontal distance moved since the last
        // tick, capped at 1. Moving 0.1 gives a target of 0.4.
        float f = MathHelper.sqrt(new Object[]{d * d + d2 * d2}) * 4.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        this.bob += (f - this.bob) * 0.4f;
        this.walkTime += this.bob;
        // The charging flag makes item use start once per use. On the first tick isUsingItem
        // reports true, the selected item starts for its full use duration; when isUsingItem turns
        // false, use stops and the flag clears.
        if (!this.charging && this.isUsingItem(new Object[0]) && this.inventory.items[this.inventory.selected] != null) {
            ItemStack itemStack = this.inventory.items[this.inventory.selected];
            ItemStack itemStack2 = this.inventory.items[this.inventory.selected];
            int n = itemStack.getItem(new Object[0]).getMaxUseDuration(new Object[]{itemStack});
            this.startUsingItem(new Object[]{itemStack2, n});
            this.charging = true;
        }
        if (this.charging && !this.isUsingItem(new Object[0])) {
            this.stopUsingItem(new Object[0]);
            this.charging = false;
        }
    }

    @Override
    public void tickLiving(Object[] args) {
        BlockPos.getEntityArray();
        // Step position and rotation toward the last received target
        if (this.interpTicks > 0) {
            // Each step covers 1/interpTicks of the remaining gap, so the target is reached
            // exactly when the count hits zero. x from 0 toward 9 over 3 ticks goes 3, 6, 9.
            double d = this.posX + (this.targetX - this.posX) / (double)this.interpTicks;
            double d2 = this.posY + (this.targetY - this.posY) / (double)this.interpTicks;
            double d3 = this.posZ + (this.targetZ - this.posZ) / (double)this.interpTicks;

            // Wraps the yaw difference into [-180, 180) so the turn takes the short way. Yaw 170
            // toward -170 gives -340, wrapped to +20.
            double d14 = this.targetYaw - (double)this.yaw;
            if (d14 < -180.0D) {
                d14 += 360.0D;
            }

            if (d14 >= 180.0D) {
                d14 -= 360.0D;
            }

            this.yaw = (float)((double)this.yaw + d14 / (double)this.interpTicks);
            this.pitch = (float)((double)this.pitch + (this.targetPitch - (double)this.pitch) / (double)this.interpTicks);
            --this.interpTicks;
            this.setPosition(new Object[]{d, d2, d3});
            this.setRotation(new Object[]{this.yaw, this.pitch});
        }

        this.prevSwing = this.swing;
        this.updateSwing(new Object[0]);
        // Swing eases 40% toward horizontal speed capped at 0.1, and tilt eases 80% toward a value
        // from vertical motion. Off the ground the swing target is zero, on the ground the tilt
        // target is zero, and both are zero when getSpeed is not positive.
        double d17 = this.motionX * this.motionX + this.motionZ * this.motionZ;
        float f = MathHelper.sqrt(new Object[]{d17});
        float f3 = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
        if (f > 0.1F) {
            f = 0.1F;
        }

        if (!this.grounded || this.getSpeed(new Object[0]) <= 0.0F) {
            f = 0.0F;
        }

        if (this.grounded || this.getSpeed(new Object[0]) <= 0.0F) {
            f3 = 0.0F;
        }

        this.swing += (f - this.swing) * 0.4F;
        this.swingTilt += (f3 - this.swingTilt) * 0.8F;
        if (Entity2.isClientSide()) {
            BlockPos.setEntityArray(new Entity2[2]);
        }
    }

    @Override
    public void setSlot(Object[] args) {
        int slot = (int)args[0];
        ItemStack itemStack = (ItemStack)args[1];
        BlockPos.getEntityArray();
        // Slot 0 is the currently selected hand slot; slot n above 0 writes armor slot n - 1.
        if (slot == 0) {
            this.inventory.items[this.inventory.selected] = itemStack;
        } else {
            this.inventory.armor[slot - 1] = itemStack;
        }
    }

    @Override
    public void sendPacket(Object[] args) {
        Slot2 slot = (Slot2)args[0];
        MinecraftClient.getInstance(new Object[0]).connection.getHandler(new Object[0]).send(new Object[]{slot});
    }

    @Override
    public boolean canUseCommand(Object[] args) {
        int n = (int)args[0];
        String string = (String)args[1];
        return false;
    }

    @Override
    public BlockPos getCenterPos(Object[] args) {
        return new BlockPos(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
    }
}
