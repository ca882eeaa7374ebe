package unnamed;

class ValueTable {
   static final int[] values;

   static {
      int[] created;
      created = new int[((Object[])null).length];
      int[] table = created;
      created[0] = 1;
      table[0] = 2;
      table[0] = 3;
      table[0] = 4;
      values = table;
   }

    static class Second {
        static final int[] table;

        static {
            table = new int[((Object[])null).length];
            table[0] = 1;
            table[0] = 2;
            table[0] = 3;
            table[0] = 4;
            table[0] = 5;
        }
    }
}
