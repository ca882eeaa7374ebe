/*
 * Holds a fixed six-entry table, filled once at class load, whose entry n holds n+1.
 */
package unnamed;

class LevelTable {
    static final int[] table;

    static {
        table = new int[6];
        table[0] = 1;
        table[1] = 2;
        table[2] = 3;
        table[3] = 4;
        table[4] = 5;
        table[5] = 6;
    }
}
