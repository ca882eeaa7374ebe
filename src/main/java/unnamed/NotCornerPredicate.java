/*
 * Accepts any Facing except the four diagonal values NORTH_EAST, NORTH_WEST, SOUTH_EAST and
 * SOUTH_WEST; apply casts its argument and passes it to test.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotCornerPredicate implements Predicate
{
    public boolean test(final Object[] array) {
        final AbstractBlock.Facing facing = (AbstractBlock.Facing)array[0];
        return facing != AbstractBlock.Facing.NORTH_EAST && facing != AbstractBlock.Facing.NORTH_WEST && facing != AbstractBlock.Facing.SOUTH_EAST && facing != AbstractBlock.Facing.SOUTH_WEST;
    }
    
    @Override
    public boolean apply(final Object o) {
        // An argument that is not a Facing fails this cast with ClassCastException.
        return this.test(new Object[] { (AbstractBlock.Facing)o });
    }
}
