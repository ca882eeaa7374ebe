/*
 * Accepts a WoodType only when its metadata is 4 or higher; apply casts its argument and delegates
 * to isBigTreeVariant.
 */
package unnamed;

import com.google.common.base.Predicate;

final class LeafVariantPredicate implements Predicate {

    public boolean isBigTreeVariant(Object... args) {
        WoodType t = (WoodType) args[0];
        return t.getMetadata(new Object[0]) >= 4;
    }

    @Override
    public boolean apply(Object o) {
        WoodType woodType = (WoodType) o;
        return isBigTreeVariant(new Object[]{woodType});
    }
}
