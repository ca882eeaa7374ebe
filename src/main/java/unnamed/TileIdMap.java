/*
 * Holds a static 14-entry table, filled once when the class loads, in which each index i from 0 to
 * 13 maps to i + 1.
 */
package unnamed;

class TileIdMap {
    static final int[] idMap = new int[14];

    static {
        idMap[0] = 1;
        idMap[1] = 2;
        idMap[2] = 3;
        idMap[3] = 4;
        idMap[4] = 5;
        idMap[5] = 6;
        idMap[6] = 7;
        idMap[7] = 8;
        idMap[8] = 9;
        idMap[9] = 10;
        idMap[10] = 11;
        idMap[11] = 12;
        idMap[12] = 13;
        idMap[13] = 14;
    }
}
