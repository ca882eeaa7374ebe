/*
 * Holds a six-entry table filled with 1 through 6 at class load.
 */
package unnamed;

class SlotTable {
	static final int[] values = new int[6];

	static {
		values[0] = 1;
		values[1] = 2;
		values[2] = 3;
		values[3] = 4;
		values[4] = 5;
		values[5] = 6;
	}
}
