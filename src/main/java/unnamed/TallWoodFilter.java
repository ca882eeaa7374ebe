/*
 * Predicate that accepts only wood types whose index is 4 or more; LeavesBlock2 uses it to limit
 * its wood property.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TallWoodFilter
implements Predicate {
    public boolean isTall(Object[] args) {
        return ((WoodType) args[0]).getIndex(new Object[0]) >= 4;
    }

    @Override
    public boolean apply(Object arg) {
        WoodType p_apply_1_ = (WoodType) arg;
        return this.isTall(new Object[]{p_apply_1_});
    }

    TallWoodFilter() {
    }
}
