/*
 * Occasionally walks a mob to a point found by the path finder. canUse filters out busy or stuck
 * navigation and applies a 1-in-50 roll. It also skips the search when the mob is still near the
 * previous stroll target, then asks the path finder for a path. start walks directly to the path's
 * target block, or to a finder-chosen point when the target is far away. stop records the target's
 * X and Z for the proximity check in the next canUse.
 */
package unnamed;

public class RandomStrollGoal extends Goal
{
    private TargetingTask mob;
    private PathNavigation path;
    /**
     * A value of -1 means that no previous stroll target has been recorded, which disables the
     * proximity check in canUse.
     */
    private int targetX = -1;
    private int targetZ = -1;
    
    public RandomStrollGoal(TargetingTask mob) {
        this.mob = mob;
        setFlags(new Object[]{Integer.valueOf(1)});
    }

    @Override
    public boolean canUse(Object[] args) {
        BlockPos pos = new BlockPos(mob);
        // The goal is blocked when navigation is done and either has no path or its path from the
        // current block reaches its target, or when the stuck detector trips.
        if (mob.navigation.isDone(new Object[0]) && (!mob.navigation.hasPath(new Object[0]) || mob.navigation.createPath(new Object[]{pos}).reachesTarget(new Object[0])) || mob.navigation.stuckDetector.check(new Object[0])) {
            return false;
        } else if (mob.getRandom(new Object[0]).nextInt(50) != 0) {
            return false;
        } else if (targetX != -1 && mob.distanceSqrTo(new Object[]{(double)targetX, mob.posY, (double)targetZ}) < 4.0D) {
            return false;
        } else {
            path = mob.navigation.getPathFinder(new Object[0]).findPath(new Object[]{pos, 0xe});
            return path != null;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !mob.getController(new Object[0]).isDone(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        targetX = -1;
        BlockPos pos = path.getTargetPos(new Object[0]);
        int bx = Goal.currentTick();
        int cx = pos.getX(new Object[0]);
        int cy = pos.getY(new Object[0]);
        int cz = pos.getZ(new Object[0]);
        // The value 256 is 16 squared. Targets more than 16 blocks away are replaced by a point
        // from BestPositionFinder; if none is found, no position is set.
        if (mob.distanceSqrToPos(new Object[]{pos}) > 256.0D) {
            Vec3 vec3 = BestPositionFinder.findBestFrom(new Object[]{mob, 0xe, 3, new Vec3((double)cx + 0.5D, cy, (double)cz + 0.5D)});
            if (vec3 != null) {
                mob.getController(new Object[0]).setWantedPosition(new Object[]{vec3.x, vec3.y, vec3.z, 1.0D});
            }
        } else {
            // The 0.5 offsets aim at the centre of the target block's X and Z.
            mob.getController(new Object[0]).setWantedPosition(new Object[]{(double)cx + 0.5D, (double)cy, (double)cz + 0.5D, 1.0D});
        }
    }

    @Override
    public void stop(Object[] args) {
        // The path must still be set here, so stop relies on start having run with a non-null path
        // from canUse.
        targetX = path.getTargetPos(new Object[0]).getX(new Object[0]);
        targetZ = path.getTargetPos(new Object[0]).getZ(new Object[0]);
        path = null;
    }
}
