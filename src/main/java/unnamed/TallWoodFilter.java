package unnamed;

import com.google.common.base.Predicate;

final class TallWoodFilter
implements Predicate {
    public boolean isTall(Object[] args) {
        return ((Wood.ConfigHolder) args[0]).getIndex(new Object[0]) >= 4;
    }

    @Override
    public boolean apply(Object arg) {
        Wood.ConfigHolder p_apply_1_ = (Wood.ConfigHolder) arg;
        return this.isTall(new Object[]{p_apply_1_});
    }

    TallWoodFilter() {
    }
}
