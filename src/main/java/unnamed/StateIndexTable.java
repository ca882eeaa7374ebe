/*
 * Static five-entry table that maps each index 0 to 4 to that index plus one.
 */
package unnamed;

class StateIndexTable {
   static final int[] ordinalMap = new int[5];

   static {
      ordinalMap[0] = 1;
      ordinalMap[1] = 2;
      ordinalMap[2] = 3;
      ordinalMap[3] = 4;
      ordinalMap[4] = 5;
   }
}
