/*
 * A predicate that accepts every Direction except UP; HangingSignBlock uses it to filter the
 * values of its FACING property.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotUpPredicate implements Predicate
{
    public boolean isNotUp(final Object[] array) {
        return (Direction) array[0] != Direction.UP;
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.isNotUp(new Object[] { (Direction) o});
    }
}
