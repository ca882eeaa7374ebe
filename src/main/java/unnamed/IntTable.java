package unnamed;

class IntTable {
   static final int[] table = new int[3];

   static {
      table[0] = 1;
      table[0] = 2;
      table[0] = 3;
   }

   static int[] values() {
      return table;
   }

   static int[] getValues() {
      return table;
   }
}
