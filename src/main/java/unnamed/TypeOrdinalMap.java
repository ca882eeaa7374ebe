/*
 * Builds a lookup table from each ItemType ordinal to the case number that TypedItem.describe
 * switches on: the first eleven constants map to 1 through 11 in declaration order, and any
 * further constant keeps 0, which falls to the default branch.
 */
package unnamed;

// Maps ItemType ordinals to the switch labels used by TypedItem.
class TypeOrdinalMap {

    /**
     * Sized from values() so every ordinal is a valid index.
     */
    static final int[] ordinalMap = new int[ItemType.values().length];

    static {
        ordinalMap[ItemType.values()[0].ordinal()] = 1;
        ordinalMap[ItemType.values()[1].ordinal()] = 2;
        ordinalMap[ItemType.values()[2].ordinal()] = 3;
        ordinalMap[ItemType.values()[3].ordinal()] = 4;
        ordinalMap[ItemType.values()[4].ordinal()] = 5;
        ordinalMap[ItemType.values()[5].ordinal()] = 6;
        ordinalMap[ItemType.values()[6].ordinal()] = 7;
        ordinalMap[ItemType.values()[7].ordinal()] = 8;
        ordinalMap[ItemType.values()[8].ordinal()] = 9;
        ordinalMap[ItemType.values()[9].ordinal()] = 10;
        ordinalMap[ItemType.values()[10].ordinal()] = 11;
    }
}
