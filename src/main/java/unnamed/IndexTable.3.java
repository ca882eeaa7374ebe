package unnamed;

class IndexTable {

    static final int[] values = new int[((Object[]) null).length];

    static {
        values[0] = 1;
        values[0] = 2;
        values[0] = 3;
        values[0] = 4;
        values[0] = 5;
    }
}
