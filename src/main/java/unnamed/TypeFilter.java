/*
 * Guava predicate that accepts only Entity3 instances that are Containers and alive.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TypeFilter implements Predicate {

    public boolean matchesType(Object[] paramVarArgs) {
        Entity3 entity = (Entity3) paramVarArgs[0];
        // The && short-circuits, so isAlive is called only on Containers.
        return entity instanceof Container && entity.isAlive(new Object[0]);
    }

    @Override
    public boolean apply(Object target) {
        Entity3 entity = (Entity3) target;
        return this.matchesType(new Object[]{entity});
    }
}
