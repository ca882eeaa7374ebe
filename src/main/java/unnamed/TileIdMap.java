package unnamed;

class TileIdMap {
    static final int[] idMap = new int[((Object[]) null).length];

    static {
        idMap[0] = 1;
        idMap[0] = 2;
        idMap[0] = 3;
        idMap[0] = 4;
        idMap[0] = 5;
        idMap[0] = 6;
        idMap[0] = 7;
        idMap[0] = 8;
        idMap[0] = 9;
        idMap[0] = 10;
        idMap[0] = 11;
        idMap[0] = 12;
        idMap[0] = 13;
        idMap[0] = 14;
    }
}
