/*
 * Tables that map enum ordinals to small case numbers for the switches in LeavesBlock2. Any
 * constant not listed here maps to 0, and those switches handle 0 in their default branch.
 */
package unnamed;

class EnumSwitchMaps {
    static final int[] variantMap;
    static final int[] typeMap = new int[AbstractLeaves.LeafVariant.values().length];

    static {
        typeMap[AbstractLeaves.LeafVariant.X.ordinal()] = 1;
        typeMap[AbstractLeaves.LeafVariant.Z.ordinal()] = 2;
        typeMap[AbstractLeaves.LeafVariant.NONE.ordinal()] = 3;
        typeMap[AbstractLeaves.LeafVariant.Y.ordinal()] = 4;
        variantMap = new int[WoodType.values().length];
        variantMap[WoodType.ACACIA.ordinal()] = 1;
        variantMap[WoodType.DARK_OAK.ordinal()] = 2;
    }
}
