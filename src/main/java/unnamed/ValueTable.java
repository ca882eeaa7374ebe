/*
 * Holds two static int tables: the outer one with 1..4, and the nested one with 1..5.
 */
package unnamed;

class ValueTable {
   static final int[] values;

   static {
      int[] created;
      created = new int[4];
      // Both names refer to the same array, so writes through either fill values.
      int[] table = created;
      created[0] = 1;
      table[1] = 2;
      table[2] = 3;
      table[3] = 4;
      values = table;
   }

    /**
     * The nested class's table is built only when Second is first used, not when ValueTable loads.
     */
    static class Second {
        static final int[] table;

        static {
            table = new int[5];
            table[0] = 1;
            table[1] = 2;
            table[2] = 3;
            table[3] = 4;
            table[4] = 5;
        }
    }
}
