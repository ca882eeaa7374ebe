/*
 * Guava predicate that rejects the four diagonal facings (NORTH_EAST, NORTH_WEST, SOUTH_EAST,
 * SOUTH_WEST) and accepts every other facing; apply casts its argument and delegates to
 * isCardinal.
 */
package unnamed;

import com.google.common.base.Predicate;

final class CardinalFilter
implements Predicate {
    public boolean isCardinal(Object[] args) {
        AbstractBlock.Facing facing = (AbstractBlock.Facing) args[0];
        return facing != AbstractBlock.Facing.NORTH_EAST && facing != AbstractBlock.Facing.NORTH_WEST && facing != AbstractBlock.Facing.SOUTH_EAST && facing != AbstractBlock.Facing.SOUTH_WEST;
    }

    @Override
    public boolean apply(Object arg) {
        AbstractBlock.Facing facing = (AbstractBlock.Facing) arg;
        return this.isCardinal(new Object[]{facing});
    }

    CardinalFilter() {
    }
}
