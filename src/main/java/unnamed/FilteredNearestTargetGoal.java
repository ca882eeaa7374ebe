/*
 * Finds the nearest entity of a given class through the parent's filtered search, but stays
 * inactive while its animal owner is in love.
 */
package unnamed;

import com.google.common.base.Predicate;

public class FilteredNearestTargetGoal extends ClassTargetGoal
{
    private Animal owner;

    public FilteredNearestTargetGoal(Animal owner, Class targetClass, boolean shouldCheckSight, Predicate filter) {
        super(owner, targetClass, 10, shouldCheckSight, false, filter);
        this.owner = owner;
    }

    @Override
    public boolean canUse(Object[] args) {
        // The love check runs first, so the parent's search is skipped entirely while the owner is
        // in love.
        return !owner.isInLove(new Object[0]) && super.canUse(new Object[0]);
    }
}
