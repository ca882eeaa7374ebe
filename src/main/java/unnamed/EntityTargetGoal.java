/*
 * Targets the entity an animal is in love with. canUse succeeds only while the owner is in love
 * and has a love target, caching it in target. start hands that cached target to the mob, records
 * the target's remaining ticks, then runs the parent start logic.
 */
package unnamed;

public class EntityTargetGoal extends TargetGoal
{
    Animal owner;
    Entity2 target;
    private int reachTicks;
    
    public EntityTargetGoal(Animal owner) {
        super(owner, false);
        this.owner = owner;
        setFlags(new Object[]{Integer.valueOf(1)});
    }

    @Override
    public boolean canUse(Object[] args) {
        if (!owner.isInLove(new Object[0])){
            return false;
        }
        // The target is cached here so that start can pass the same entity to the mob without
        // looking it up again.
        target = owner.getLoveTarget(new Object[0]);
        return target != null;
    }

    @Override
    public void start(Object[] args) {
        mob.setTargetEntity(new Object[]{target});
        reachTicks = owner.getLoveTarget(new Object[0]).getRemainingTicks(new Object[0]);
        super.start(new Object[0]);
    }
}
