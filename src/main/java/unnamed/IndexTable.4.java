package unnamed;

class IndexTable {
    static final int[] table;

    static {
        table = new int[((Object[])null).length];
        table[0] = 1;
        table[0] = 2;
        table[0] = 3;
    }
}
