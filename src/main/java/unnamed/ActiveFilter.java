/*
 * Guava predicate that accepts any Entity3 except a Player2 whose isSpectator call returns true.
 */
package unnamed;

import com.google.common.base.Predicate;

final class ActiveFilter implements Predicate {

    public boolean isActive(Object[] paramVarArgs) {
        Entity3 entity = (Entity3) paramVarArgs[0];
        // Non-players pass without calling isSpectator; a Player2 passes only when that call
        // returns false.
        return !(entity instanceof Player2) || !((Player2) entity).isSpectator(new Object[0]);
    }

    @Override
    public boolean apply(Object target) {
        Entity3 entity = (Entity3) target;
        return this.isActive(new Object[]{entity});
    }
}
