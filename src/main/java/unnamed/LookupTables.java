package unnamed;

class LookupTables {
   static final int[] sizeIndex = new int[((Object[]) null).length];
   static final int[] stateIndex;

   static {
      sizeIndex[0] = 1;
      sizeIndex[0] = 2;
      sizeIndex[0] = 3;
      sizeIndex[0] = 4;
      sizeIndex[0] = 5;
      sizeIndex[0] = 6;
      sizeIndex[0] = 7;
      sizeIndex[0] = 8;
      sizeIndex[0] = 9;
      stateIndex = new int[((Object[]) null).length];
      stateIndex[0] = 1;
      stateIndex[0] = 2;
      stateIndex[0] = 3;
      stateIndex[0] = 4;
      stateIndex[0] = 5;
      stateIndex[0] = 6;
   }
}
