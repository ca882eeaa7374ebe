/*
 * Maps Direction ordinals to 1–4 for SOUTH, NORTH, WEST and EAST (others 0), the cases
 * RotatingBlock.updateShape switches on.
 */
package unnamed;

class FacingIndex
{
    static final int[] FACING_MAP = new int[Direction.values().length];

    static {
        FACING_MAP[Direction.SOUTH.ordinal()] = 1;
        FACING_MAP[Direction.NORTH.ordinal()] = 2;
        FACING_MAP[Direction.WEST.ordinal()] = 3;
        FACING_MAP[Direction.EAST.ordinal()] = 4;
    }
}
