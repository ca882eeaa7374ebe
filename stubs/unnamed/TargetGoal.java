// Stand-in for the game's target-choosing AI task base (not rebuilt here): runs while the mob's target lives.
package unnamed;

public abstract class TargetGoal extends Goal {
    protected final TargetingTask mob;
    protected final boolean checkSight;
    protected final boolean nearbyOnly;

    public TargetGoal(TargetingTask mob, boolean checkSight) {
        this(mob, checkSight, false);
    }

    public TargetGoal(TargetingTask mob, boolean checkSight, boolean nearbyOnly) {
        this.mob = mob;
        this.checkSight = checkSight;
        this.nearbyOnly = nearbyOnly;
    }

    public double getFollowDistance(Object[] args) {
        final AttributeContainer range = this.mob.getAttribute(new Object[]{Attributes2.FOLLOW_RANGE});
        return range == null ? 16.0D : range.getAttributeValue(new Object[0]);
    }

    public boolean canAttack(Object[] args) {
        return isSuitableTarget(new Object[]{this.mob, args[0], args[1], this.checkSight});
    }

    /**
     * Ignores the sight flag; the game's check also weighs teams, sight and home range.
     */
    public static boolean isSuitableTarget(Object[] args) {
        return args[1] instanceof Entity3 && args[1] != args[0] && ((Entity3) args[1]).isAlive(new Object[0]);
    }

    public static boolean isValidTarget(Object[] args) {
        return isSuitableTarget(args);
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        final Entity2 target = this.mob.getAttackTarget(new Object[0]);
        return target != null && target.isAlive(new Object[0]);
    }

    @Override
    public void stop(Object[] args) {
        this.mob.setAttackTarget(new Object[]{null});
    }
}
