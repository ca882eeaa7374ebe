package unnamed;

class TableHolder {
    static final int[] table = new int[((Object[]) null).length];

    static {
        table[0] = 1;
        table[0] = 2;
    }
}
