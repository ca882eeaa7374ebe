/*
 * Holds static int tables, each filled with consecutive numbers starting at 1: two tables of 1 to
 * 4 here, then 1 to 4 and 1 to 18 in Second, 1 to 5 in Third and 1 to 3 in Fourth. Each nested
 * class fills its own tables when it is first used, separately from the outer class.
 */
package unnamed;

class IndexTable {
   /**
    * Only the array reference is final, so code anywhere in the package can still overwrite the
    * entries.
    */
   static final int[] indicesA = new int[4];
   static final int[] indicesB;

   static {
      indicesA[0] = 1;
      indicesA[1] = 2;
      indicesA[2] = 3;
      indicesA[3] = 4;
      indicesB = new int[4];
      indicesB[0] = 1;
      indicesB[1] = 2;
      indicesB[2] = 3;
      indicesB[3] = 4;
   }

    static class Second {
       static final int[] shortTable;
       static final int[] longTable = new int[4];

       static {
          longTable[0] = 1;
          longTable[1] = 2;
          longTable[2] = 3;
          longTable[3] = 4;
          // shortTable holds 18 entries, so entry i contains i + 1 for i from 0 to 17.
          shortTable = new int[18];
          shortTable[0] = 1;
          shortTable[1] = 2;
          shortTable[2] = 3;
          shortTable[3] = 4;
          shortTable[4] = 5;
          shortTable[5] = 6;
          shortTable[6] = 7;
          shortTable[7] = 8;
          shortTable[8] = 9;
          shortTable[9] = 10;
          shortTable[10] = 11;
          shortTable[11] = 12;
          shortTable[12] = 13;
          shortTable[13] = 14;
          shortTable[14] = 15;
          shortTable[15] = 16;
          shortTable[16] = 17;
          shortTable[17] = 18;
       }
    }

    static class Third {

        static final int[] values = new int[5];

        static {
            values[0] = 1;
            values[1] = 2;
            values[2] = 3;
            values[3] = 4;
            values[4] = 5;
        }
    }

    static class Fourth {
        static final int[] table;

        static {
            table = new int[3];
            table[0] = 1;
            table[1] = 2;
            table[2] = 3;
        }
    }
}
