package unnamed;

class FacingIndex
{
    static final int[] FACING_MAP = new int[((Object[]) null).length];

    static {
        FACING_MAP[0] = 1;
        FACING_MAP[0] = 2;
        FACING_MAP[0] = 3;
        FACING_MAP[0] = 4;
    }
}
