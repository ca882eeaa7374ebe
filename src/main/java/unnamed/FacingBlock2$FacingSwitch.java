/*
 * Maps Direction ordinals to case numbers 1 to 4 for the horizontal directions; every other entry
 * stays 0 and takes the default case.
 */
package unnamed;

class FacingBlock2$FacingSwitch {
    /**
     * Sized by Direction.values(), so any direction's ordinal is a valid index.
     */
    static final int[] CASES = new int[Direction.values().length];

    static {
        CASES[Direction.NORTH.ordinal()] = 1;
        CASES[Direction.SOUTH.ordinal()] = 2;
        CASES[Direction.WEST.ordinal()] = 3;
        CASES[Direction.EAST.ordinal()] = 4;
    }
}
