/*
 * Guava predicate that accepts entities that implement Selectable and are not dead.
 */
package unnamed;

import com.google.common.base.Predicate;

final class IsSelectableActive implements Predicate
{
    @Override
    public boolean apply(Object arguments)
    {
        Entity3 entity = (Entity3) arguments;
        return matchesActive(new Object[]{entity});
    }

    public boolean matchesActive(Object[] arguments)
    {
        Entity3 entity = (Entity3) arguments[0];

        // The instanceof test short-circuits, so isDead runs only on Selectable entities.
        return entity instanceof Selectable && !entity.isDead(new Object[0]);
    }
}
