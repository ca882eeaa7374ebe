/*
 * Guava predicate that accepts a WoodType only when its metadata is below 4; apply casts its
 * argument, so an object of any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class SmallWoodFilter implements Predicate
{
    public boolean isSmallWood(Object[] params)
    {
        WoodType apply = (WoodType) params[0];
        return apply.getMetadata(new Object[0]) < 4;
    }

    @Override
    public boolean apply(Object o)
    {
        WoodType apply = (WoodType) o;
        return this.isSmallWood(new Object[]{apply});
    }
}
