/*
 * A Guava predicate that accepts a Plant.FlowerType only when its color is the same instance as
 * the color given at construction.
 */
package unnamed;

import com.google.common.base.Predicate;

final class FlowerColorPredicate implements Predicate {
    final Plant.FlowerColor flowerColor;

    FlowerColorPredicate(final Plant.FlowerColor flowerColor) {
        this.flowerColor = flowerColor;
    }

    public boolean matchesColor(final Object[] array) {
        final Plant.FlowerType flowerType = (Plant.FlowerType)array[(short)0];
        return flowerType.getColor(new Object[0]) == this.flowerColor;
    }


    @Override
    public boolean apply(final Object o) {
        // Any input that is not a FlowerType fails this cast with a ClassCastException.
        final Plant.FlowerType flowerType = (Plant.FlowerType)o;
        return this.matchesColor(new Object[] { flowerType });
    }
}
