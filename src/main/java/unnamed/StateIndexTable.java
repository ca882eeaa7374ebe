package unnamed;

class StateIndexTable {
   static final int[] ordinalMap = new int[((Object[])null).length];

   static {
      ordinalMap[0] = 1;
      ordinalMap[0] = 2;
      ordinalMap[0] = 3;
      ordinalMap[0] = 4;
      ordinalMap[0] = 5;
   }
}
