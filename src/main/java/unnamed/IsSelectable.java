/*
 * Guava predicate that accepts an entity only when it implements Selectable.
 */
package unnamed;

import com.google.common.base.Predicate;

final class IsSelectable implements Predicate
{
    @Override
    public boolean apply(Object arguments)
    {
        Entity3 entity = (Entity3) arguments;
        // Wraps the entity so matches reads it as element zero.
        return matches(new Object[]{entity});
    }

    public boolean matches(Object[] arguments)
    {
        Entity3 entity = (Entity3) arguments[0];

        return entity instanceof Selectable;
    }
}
