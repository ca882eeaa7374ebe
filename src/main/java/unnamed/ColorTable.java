/*
 * Holds a static three-element int table filled with 1, 2 and 3.
 */
package unnamed;

class ColorTable {
    static final int values[] = new int[3];

    static {
        values[0] = 1;
        values[1] = 2;
        values[2] = 3;
    }
}
