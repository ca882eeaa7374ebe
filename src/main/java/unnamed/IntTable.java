/*
 * Shares one array holding 1, 2, 3; both accessors return that same array, so a change by one
 * caller is seen by every other caller.
 */
package unnamed;

class IntTable {
   static final int[] table = new int[3];

   static {
      table[0] = 1;
      table[1] = 2;
      table[2] = 3;
   }

   static int[] values() {
      return table;
   }

   static int[] getValues() {
      return table;
   }
}
