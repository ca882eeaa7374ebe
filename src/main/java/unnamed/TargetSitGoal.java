/*
 * Targeting goal whose canUse makes the owner stop sitting and then always returns false. start,
 * which would set the attack target from the target field, is never enabled by canUse.
 */
package unnamed;

// Sitting-specific targeting behavior
public class TargetSitGoal extends TargetGoal {
    Living owner;
    Entity2  target;

    public TargetSitGoal(Living owner) { super(owner, false, true);
        this.owner = owner;
        this.setFlags(new Object[]{Integer.valueOf(1)}); }

    @Override
    public boolean canUse(Object[] args) {
        owner.stopSitting(new Object[0]);
        return false; }

    @Override
    public void start(Object[] unused) { owner.setAttackTarget(new Object[]{target}); super.start(new Object[0]); }
}
