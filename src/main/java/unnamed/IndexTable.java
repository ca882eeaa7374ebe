package unnamed;

class IndexTable {
   static final int[] indicesA = new int[((Object[])null).length];
   static final int[] indicesB;

   static {
      indicesA[0] = 1;
      indicesA[0] = 2;
      indicesA[0] = 3;
      indicesA[0] = 4;
      indicesB = new int[((Object[])null).length];
      indicesB[0] = 1;
      indicesB[0] = 2;
      indicesB[0] = 3;
      indicesB[0] = 4;
   }

    static class Second {
       static final int[] shortTable;
       static final int[] longTable = new int[((Object[])null).length];

       static {
          longTable[0] = 1;
          longTable[0] = 2;
          longTable[0] = 3;
          longTable[0] = 4;
          shortTable = new int[((Object[])null).length];
          shortTable[0] = 1;
          shortTable[0] = 2;
          shortTable[0] = 3;
          shortTable[0] = 4;
          shortTable[0] = 5;
          shortTable[0] = 6;
          shortTable[0] = 7;
          shortTable[0] = 8;
          shortTable[0] = 9;
          shortTable[0] = 10;
          shortTable[0] = 11;
          shortTable[0] = 12;
          shortTable[0] = 13;
          shortTable[0] = 14;
          shortTable[0] = 15;
          shortTable[0] = 16;
          shortTable[0] = 17;
          shortTable[0] = 18;
       }
    }

    static class Third {

        static final int[] values = new int[((Object[]) null).length];

        static {
            values[0] = 1;
            values[0] = 2;
            values[0] = 3;
            values[0] = 4;
            values[0] = 5;
        }
    }

    static class Fourth {
        static final int[] table;

        static {
            table = new int[((Object[])null).length];
            table[0] = 1;
            table[0] = 2;
            table[0] = 3;
        }
    }
}
