/*
 * Movement goal. canUse asks BestPositionFinder for a position and keeps its coordinates, start
 * sends them with the speed to the mob's move control, and the goal runs until the move control
 * reports the spot reached.
 */
package unnamed;

public class ApproachGoal extends Goal {
    private TargetingTask mob;
    protected double speed;
    private double posX;
    private double posY;
    private double posZ;

    public ApproachGoal(TargetingTask mob, double speed) { this.mob = mob;
        this.speed = speed;
        this.setFlags(new Object[]{Integer.valueOf(1)}); }

    /**
     * It returns false early only when the entity is null and canTarget is also false; a null
     * entity alone still goes on to the position search.
     */
    @Override
    public boolean canUse(Object[] args) { if (mob.asEntity(new Object[0]) == null && !mob.canTarget(new Object[0])) { return false;
        }

        Vec3 target = BestPositionFinder.findBest(new Object[]{mob, 5, 4});
        if (target == null) { return false; }

        // The coordinates are stored because start runs later and reads these fields, not the
        // finder.
        posX = target.x;
        posY = target.y;
        posZ = target.z;
        return true; }

    @Override
    public void start(Object[] unused) { MoveControl move = mob.getMoveControl(new Object[0]);
        move.setWantedPosition(new Object[]{posX, posY, posZ, speed}); }

    @Override
    public boolean canContinueToUse(Object[] unused) { return !mob.getMoveControl(new Object[0]).isReached(new Object[0]); }
}
