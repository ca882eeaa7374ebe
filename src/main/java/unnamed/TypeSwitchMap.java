package unnamed;

class TypeSwitchMap {
   static final int[] typeIndex = new int[((Object[]) null).length];

   static {
      typeIndex[0] = 1;
      typeIndex[0] = 2;
      typeIndex[0] = 3;
      typeIndex[0] = 4;
   }
}
