/*
 * Holds two lookup tables, filled once at class initialisation, that turn enum ordinals into the
 * case numbers ForestBiome switches on: one for leaf variants and one for wood types. Each
 * assignment sits in its own try, so a constant missing at run time leaves its slot at zero. A
 * zero slot lands in the callers' default branches.
 */
package unnamed;

class WoodTypeIndexMap
{
    /**
     * Y maps to 4, X to 1, Z to 2 and NONE to 3. getMetaFromState turns 1 to 3 into the bits 0x4,
     * 0x8 and 0xC, and getMapColor treats 4 as the Y case.
     */
    static final int[] woodIndices = new int[AbstractLeaves.LeafVariant.values().length];

    static
    {
        try
        {
            woodIndices[AbstractLeaves.LeafVariant.Y.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            woodIndices[AbstractLeaves.LeafVariant.X.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            woodIndices[AbstractLeaves.LeafVariant.Z.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            woodIndices[AbstractLeaves.LeafVariant.NONE.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }
    }

    /**
     * Only OAK, DARK_OAK, SPRUCE and BIRCH get the numbers 1 to 4. Every other wood type keeps 0
     * and falls to getMapColor's default branch.
     */
    static final int[] leafIndices = new int[WoodType.values().length];

    static
    {
        try
        {
            leafIndices[WoodType.OAK.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            leafIndices[WoodType.DARK_OAK.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            leafIndices[WoodType.SPRUCE.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }

        try
        {
            leafIndices[WoodType.BIRCH.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored)
        {
        }
    }
}
