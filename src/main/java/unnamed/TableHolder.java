/*
 * Holds a two-element int table filled with 1 and 2 when the class loads; the array reference is
 * final, but its elements can still change.
 */
package unnamed;

class TableHolder {
    static final int[] table = new int[2];

    static {
        table[0] = 1;
        table[1] = 2;
    }
}
