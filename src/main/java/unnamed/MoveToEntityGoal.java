/*
 * Moves a mob toward its current target entity when that entity is within range. canUse picks a
 * nearby position around the target through BestPositionFinder and stores it. start sends the
 * controller there at the configured speed. The goal continues until the controller finishes, the
 * target dies or it leaves range.
 */
package unnamed;

public class MoveToEntityGoal extends Goal
{
    private TargetingTask mob;
    private Entity2 target;
    private double posX, posY, posZ;
    private double speed;
    private float range;
    
    public MoveToEntityGoal(TargetingTask mob, double speed, float range) {
        this.mob = mob;
        this.speed = speed;
        this.range = range;
        setFlags(new Object[]{Integer.valueOf(1)});
    }

    @Override
    public boolean canUse(Object[] args) {
        target = mob.getTargetEntity(new Object[0]);
        if (target == null){
            return false;
        }
        else if (target.distanceSqrToEntity(new Object[]{mob}) > (double)(range * range)) {
            return false;
        } else {
            // The chosen point is stored in posX, posY and posZ because start reads those fields
            // rather than searching again.
            Vec3 found = BestPositionFinder.findBestFrom(new Object[]{mob, 0x10, 7, new Vec3(target.posX, target.posY, target.posZ)});
            if (found == null) {
                return false;
            }
            posX = found.x;
            posY = found.y;
            posZ = found.z;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // The check here is strictly less than, while canUse rejects only strictly greater. A
        // target exactly at range therefore passes canUse but fails this check.
        return !mob.getController(new Object[0]).isDone(new Object[0]) && target.isAlive(new Object[0]) && target.distanceSqrToEntity(new Object[]{mob}) < (double)(range * range) ? true : false;
    }

    @Override
    public void stop(Object[] args) {
        target = null;
    }

    @Override
    public void start(Object[] args) {
        mob.getController(new Object[0]).setWantedPosition(new Object[]{posX, posY, posZ, speed});
    }
}
