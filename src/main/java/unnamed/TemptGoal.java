/*
 * An AI goal that makes a mob look at and walk toward the nearest player within 10 units who is
 * holding a given item. canUse counts down a cooldown and then picks the target. canContinueToUse
 * can also end the goal when a nearby player moves or turns. start records the player's position
 * and saves, then clears, a flag on the navigator. tick steers the mob. stop clears the path,
 * resets the cooldown and restores the saved flag, so calls must run in the order canUse, start,
 * tick, stop.
 */
package unnamed;

public class TemptGoal extends Goal {
    private TargetingTask mob;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double lastPitch;
    private double lastYaw;
    private Player2 target;
    private int cooldown;
    private boolean started;
    private Item3 temptItem;
    private boolean scaredByMovement;
    private boolean savedFlag;
    private static final String description;
    private static final long cooldownTicks;

    public TemptGoal(TargetingTask mob, double speed, Item3 temptItem, boolean scaredByMovement) {
        this.mob = mob;
        this.speed = speed;
        this.temptItem = temptItem;
        this.scaredByMovement = scaredByMovement;
        this.setMutexBits(new Object[]{3});
        // The navigator must be a TamableAnimal, because start and stop cast it to that type to
        // read and write its flag.
        if (!(mob.getNavigator(new Object[0]) instanceof TamableAnimal)) {
            throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
        }
    }

    @Override
    public boolean canUse(Object[] args) {
        // Each call while cooling down uses up one tick of the cooldown and refuses to start.
        if (cooldown > 0) { cooldown--; return false; }
        this.target = mob.world.getClosestPlayer(new Object[]{mob, 10.0});
        if(this.target == null) {
            return false;
        }
        ItemStack held = this.target.getHeldItem(new Object[0]);
        // Compares the held item by identity; an empty hand, where the stack is null, never
        // tempts.
        return held != null && held.getItem(new Object[0]) == this.temptItem;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        if(this.scaredByMovement) {
            // Movement checks apply only within 6 units, because 36 is the squared distance.
            if(mob.getDistanceSq(new Object[]{target}) < 36.0) {
                // 0.010000000000000002 is 0.1 squared, so the goal ends if the player has moved
                // more than 0.1 from the recorded spot.
                if(target.getDistanceSq(new Object[]{targetX,targetY,targetZ}) > 0.010000000000000002) {
                    return false;
                }

                // The goal also ends if the player's pitch or yaw has changed by more than 5 since
                // the previous check.
                if(Math.abs(target.pitch - lastPitch) > 5.0 || Math.abs(target.yaw - lastYaw) > 5.0) {
                    return false;
                }
            } else {
                // While the player is farther than 6 units, the recorded spot follows them, so
                // movement is measured from where they stood when they came close.
                this.targetX = target.posX;
                this.targetY = target.posY;
                this.targetZ = target.posZ;
            }

            this.lastPitch = target.pitch;
            this.lastYaw = target.yaw;
        }

        // canUse searches for the closest player again, so the target can switch to another player
        // mid-goal.
        return this.canUse(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        this.targetX = target.posX;
        this.targetY = target.posY;
        this.targetZ = target.posZ;
        this.started = true;
        // The saved flag must be read before it is cleared; stop puts this value back.
        savedFlag = ((TamableAnimal)mob.getNavigator(new Object[0])).getFlag(new Object[0]);
        ((TamableAnimal)mob.getNavigator(new Object[0])).setFlag(new Object[]{false});
    }

    @Override
    public void stop(Object[] args) {
        target = null;
        mob.getNavigator(new Object[0]).clearPath(new Object[0]);
        // Blocks restarting for this many canUse calls.
        cooldown = (int) cooldownTicks;
        started = false;
        ((TamableAnimal)mob.getNavigator(new Object[0])).setFlag(new Object[]{savedFlag});
    }

    @Override
    public void tick(Object[] args) {
        Goal.currentState();
        mob.getLookControl(new Object[0]).lookAt(new Object[]{target, 30.0F, (float)mob.getVerticalFaceSpeed(new Object[0])});
        // Within 2.5 units the mob stops moving, since 6.25 is the squared distance, but it keeps
        // looking at the player.
        if(mob.getDistanceSq(new Object[]{target}) < 6.25) {
            mob.getNavigator(new Object[0]).clearPath(new Object[0]);
        } else {
            mob.getNavigator(new Object[0]).moveTo(new Object[]{target, speed});
        }
    }

    public boolean isStarted(Object[] args) {
        return started;
    }

    static {
        long decoded = (long) 0x71AF0424BC415524L ^ 0xBD3BC0F8BC415540L;
        description = "";
        cooldownTicks = decoded;
    }
}
