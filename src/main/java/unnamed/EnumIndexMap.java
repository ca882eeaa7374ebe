/*
 * Builds a lookup table from each leaf variant's ordinal to a small case number (Y 1, X 2, Z 3,
 * NONE 4), filled once when the class is initialised. Each assignment sits in its own try, so a
 * variant missing at run time leaves its slot at zero.
 */
package unnamed;

class EnumIndexMap
{
    static final int[] indices = new int[AbstractLeaves.LeafVariant.values().length];

    static
    {
        try
        {
            indices[AbstractLeaves.LeafVariant.Y.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            indices[AbstractLeaves.LeafVariant.X.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            indices[AbstractLeaves.LeafVariant.Z.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            indices[AbstractLeaves.LeafVariant.NONE.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }
    }
}
