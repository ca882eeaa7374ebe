/*
 * Guava predicate that accepts every Direction except DOWN; apply casts its input to Direction and
 * delegates to isNotDown.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotDownPredicate implements Predicate {
    public boolean isNotDown(Object[] args) {
        return (Direction) args[0] != Direction.DOWN;
    }

    @Override
    public boolean apply(Object o) {
        Direction dir = (Direction) o;
        return isNotDown(new Object[]{dir});
    }
}
