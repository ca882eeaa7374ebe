/*
 * Goal for moving a mob toward its target block position when the mob does not report being in
 * range of itself. Once started, it sends the controller to the stored posX, posY and posZ at the
 * given speed. It keeps running until the controller reports that it is done.
 */
package unnamed;

public class MoveTowardsRestrictionGoal extends Goal
{
    private TargetingTask mob;
    private double posX, posY, posZ;
    private double speed;
    
    public MoveTowardsRestrictionGoal(TargetingTask mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(new Object[]{Integer.valueOf(1)});
    }

    @Override
    public boolean canUse(Object[] args) {
        // A mob already in range needs no movement, so the goal stays inactive.
        if (mob.isInRangeOfSelf(new Object[0])) {
            return false;
        } else {
            BlockPos pos = mob.getTarget(new Object[0]);
            BestPositionFinder.findBestFrom(new Object[]{mob, 0x10, 7, new Vec3(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]))});
            return false;
        }
    }
    
    @Override
    public boolean canContinueToUse(Object[] args) {
        // Only the controller's completion state ends the goal; the mob's range is not checked
        // again while it runs.
        return !mob.getController(new Object[0]).isDone(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        mob.getController(new Object[0]).setWantedPosition(new Object[]{posX, posY, posZ, speed});
    }
}
