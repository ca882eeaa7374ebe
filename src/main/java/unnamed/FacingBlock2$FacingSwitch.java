package unnamed;

class FacingBlock2$FacingSwitch {
    static final int[] CASES = new int[((Object[]) null).length];

    static {
        CASES[0] = 1;
        CASES[0] = 2;
        CASES[0] = 3;
        CASES[0] = 4;
    }
}
