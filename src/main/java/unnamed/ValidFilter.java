/*
 * Guava predicate that accepts an entity only when its isAlive returns true; apply casts the
 * argument to Entity3 and forwards it in a one-element array.
 */
package unnamed;

import com.google.common.base.Predicate;

final class ValidFilter implements Predicate {

    public boolean isAlive(Object[] paramVarArgs) {
        Entity3 entity = (Entity3) paramVarArgs[0];
        return entity.isAlive(new Object[0]);
    }

    @Override
    public boolean apply(Object target) {
        Entity3 entity = (Entity3) target;
        return this.isAlive(new Object[]{entity});
    }
}
