package unnamed;

// Maps ItemType ordinals to the switch labels used by TypedItem.
class TypeOrdinalMap {

    static final int[] ordinalMap = new int[((Object[]) null).length];

    static {
        ordinalMap[0] = 1;
        ordinalMap[0] = 2;
        ordinalMap[0] = 3;
        ordinalMap[0] = 4;
        ordinalMap[0] = 5;
        ordinalMap[0] = 6;
        ordinalMap[0] = 7;
        ordinalMap[0] = 8;
        ordinalMap[0] = 9;
        ordinalMap[0] = 10;
        ordinalMap[0] = 11;
    }
}
