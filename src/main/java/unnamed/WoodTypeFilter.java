/*
 * A Guava Predicate that accepts a WoodType only when its metadata is below 4; apply casts its
 * argument and passes it to isBasicWoodType.
 */
package unnamed;

import com.google.common.base.Predicate;

final class WoodTypeFilter implements Predicate
{
    public boolean isBasicWoodType(Object[] args)
    {
        WoodType type;
        type = (WoodType) args[0];
        return type.getMetadata(new Object[0]) < 4;
    }

    @Override
    public boolean apply(Object arg0)
    {
        return this.isBasicWoodType(new Object[]
        {
            (WoodType) arg0
        });
    }
}
