/*
 * A movement goal for an AttributeMob. Once started, it captures the owner's current target and,
 * on each tick, sets the owner's move state to 1 while that target stays within range and passes
 * the target selector's check, or to -1 otherwise. canUse admits the goal while the owner reports
 * pending ticks or the target is within three blocks. start clears the navigator's path before
 * capturing the target, and stop drops it.
 */
package unnamed;

public class FollowTargetTask extends Goal {
    AttributeMob owner;
    Mob target;

    public FollowTargetTask(AttributeMob instance) {
        this.owner = instance;
        setControlFlags(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] obj) {
        Mob mob = this.owner.getTarget(new Object[0]);
        boolean canUse = false;
        int pendingTicks=owner.getPendingTicks(new Object[0]);
        if (pendingTicks > 0) {
            canUse = true;
        } else {
            // This is a squared distance, so 9.0 is a radius of 3 blocks and no square root is
            // needed.
            double c=owner.distanceSq(new Object[]{mob});
            if (c < 9.0D) {
                canUse = true;
            }
        }
        return canUse;
    }

    @Override
    public void start(Object[] obj) {
        this.owner.getNavigator(new Object[0]).clearPath(new Object[0]);
        this.target = this.owner.getTarget(new Object[0]);
    }

    @Override
    public void stop(Object[] obj) {
        this.target = null;
    }

    @Override
    public void tick(Object[] obj) {
        Goal.flowCheck();
        if (this.target == null) {
            // With no captured target, the move state falls back to -1.
            this.owner.setMoveState(new Object[]{ Integer.valueOf(-1) });
            return;
        }
        double c=this.owner.distanceSq(new Object[]{(Object) this.target});
        // 49.0 is a 7-block radius, wider than the 3-block radius in canUse, so a target that
        // drifts to 5 blocks still keeps the move state at 1.
        if (c > 49.0D)  {
            this.owner.setMoveState(new Object[]{ Integer.valueOf(-1) });
            return;
        }
        Senses g=this.owner.getTargetSelector(new Object[0]);

        if (!g.canTarget(new Object[]{ (Object) this.target})) {
            this.owner.setMoveState(new Object[]{ Integer.valueOf(-1) });
            return;
        }
        this.owner.setMoveState(new Object[]{ Integer.valueOf(1) });
    }
}
