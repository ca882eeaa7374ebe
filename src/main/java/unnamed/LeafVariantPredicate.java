package unnamed;

import com.google.common.base.Predicate;

final class LeafVariantPredicate implements Predicate {

    public boolean isBigTreeVariant(Object... args) {
        PlanksBlock.WoodType t = (PlanksBlock.WoodType) args[0];
        return t.getMetadata(new Object[0]) >= 4;
    }

    @Override
    public boolean apply(Object o) {
        PlanksBlock.WoodType woodType = (PlanksBlock.WoodType) o;
        return isBigTreeVariant(new Object[]{woodType});
    }
}
