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
}
