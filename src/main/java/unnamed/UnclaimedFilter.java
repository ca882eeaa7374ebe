/*
 * Guava predicate that accepts a living Entity3 whose passenger and vehicle fields are both null.
 */
package unnamed;

import com.google.common.base.Predicate;

final class UnclaimedFilter implements Predicate {

    public boolean isFree(Object[] paramVarArgs) {
        Entity3 entity = (Entity3) paramVarArgs[0];
        // isAlive is checked first; a dead entity is rejected without reading either field.
        return entity.isAlive(new Object[0]) && entity.passenger == null && entity.vehicle == null;
    }

    @Override
    public boolean apply(Object target) {
        Entity3 entity = (Entity3) target;
        return this.isFree(new Object[]{entity});
    }
}
