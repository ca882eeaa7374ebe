package unnamed;

import com.google.common.base.Predicate;

final class FlowerColorPredicate implements Predicate {
    final FlowerBlock.FlowerColor flowerColor;

    FlowerColorPredicate(final FlowerBlock.FlowerColor flowerColor) {
        this.flowerColor = flowerColor;
    }

    public boolean matchesColor(final Object[] array) {
        final FlowerBlock.FlowerType flowerType = (FlowerBlock.FlowerType)array[(short)0];
        return flowerType.getColor(new Object[0]) == this.flowerColor;
    }


    @Override
    public boolean apply(final Object o) {
        final FlowerBlock.FlowerType flowerType = (FlowerBlock.FlowerType)o;
        return this.matchesColor(new Object[] { flowerType });
    }
}
