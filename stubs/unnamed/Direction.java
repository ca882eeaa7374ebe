// Stand-in for the game's facing enum (not rebuilt here): the six directions, their offsets and axes.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public enum Direction {
    DOWN(0, 1, -1, 0, -1, 0, Direction.Axis.Y),
    UP(1, 0, -1, 0, 1, 0, Direction.Axis.Y),
    NORTH(2, 3, 2, 0, 0, -1, Direction.Axis.Z),
    SOUTH(3, 2, 0, 0, 0, 1, Direction.Axis.Z),
    WEST(4, 5, 1, -1, 0, 0, Direction.Axis.X),
    EAST(5, 4, 3, 1, 0, 0, Direction.Axis.X);

    public static final Direction[] VALUES = values();
    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final Direction.Axis axis;

    Direction(int index, int opposite, int horizontalIndex, int offsetX, int offsetY, int offsetZ, Direction.Axis axis) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.axis = axis;
    }

    public int getIndex(Object... args) {
        return this.index;
    }

    public int getHorizontalIndex(Object... args) {
        return this.horizontalIndex;
    }

    public Direction getOpposite(Object... args) {
        return VALUES[this.opposite];
    }

    public Direction.Axis getAxis(Object... args) {
        return this.axis;
    }

    public int getXOffset(Object... args) {
        return this.offsetX;
    }

    public int getYOffset(Object... args) {
        return this.offsetY;
    }

    public int getZOffset(Object... args) {
        return this.offsetZ;
    }

    public int getStepX(Object... args) {
        return this.offsetX;
    }

    public int getStepY(Object... args) {
        return this.offsetY;
    }

    public int getStepZ(Object... args) {
        return this.offsetZ;
    }

    /**
     * Gives the axis itself, where the game's facing gives the positive or negative direction
     * along it.
     */
    public Direction.Axis getAxisDirection(Object... args) {
        return this.axis;
    }

    /**
     * UP and DOWN have horizontal index -1, so (-1 + 1) & 3 = 0 gives SOUTH here, where the game's
     * facing throws an IllegalStateException for a vertical face.
     */
    public Direction rotateRight(Object... args) {
        return HORIZONTALS[(this.horizontalIndex + 1) & 3];
    }

    /**
     * For UP or DOWN, (-1 + 3) & 3 = 2 gives NORTH here, where the game's counter-clockwise turn
     * throws an IllegalStateException.
     */
    public Direction rotateLeft(Object... args) {
        return HORIZONTALS[(this.horizontalIndex + 3) & 3];
    }

    public String getName(Object... args) {
        return this.name().toLowerCase();
    }

    public static Direction byIndex(Object... args) {
        return VALUES[Math.abs((Integer) args[0] % VALUES.length)];
    }

    public static Direction fromMeta(Object... args) {
        return byIndex(args);
    }

    public static Direction byHorizontalIndex(Object... args) {
        return HORIZONTALS[Math.abs((Integer) args[0] % HORIZONTALS.length)];
    }

    public static Direction fromHorizontalIndex(Object... args) {
        return byHorizontalIndex(args);
    }

    public static Direction fromAngle(Object... args) {
        return byHorizontalIndex((int) Math.floor(((Number) args[0]).doubleValue() / 90.0D + 0.5D) & 3);
    }

    public static Direction fromRotation(Object... args) {
        return fromAngle(args);
    }

    public static Direction random(Object... args) {
        return VALUES[((Random) args[0]).nextInt(VALUES.length)];
    }

    public enum Axis implements Predicate {
        X,
        Y,
        Z;

        public boolean isHorizontal(Object... args) {
            return this != Y;
        }

        public boolean isVertical(Object... args) {
            return this == Y;
        }

        @Override
        public boolean apply(Object value) {
            return value != null && ((Direction) value).getAxis() == this;
        }
    }

    public enum Plane implements Predicate, Iterable {
        HORIZONTAL,
        VERTICAL;

        public Direction[] facings(Object... args) {
            return this == HORIZONTAL ? new Direction[]{NORTH, EAST, SOUTH, WEST} : new Direction[]{UP, DOWN};
        }

        public Direction random(Object... args) {
            final Direction[] facings = this.facings();
            return facings[((Random) args[0]).nextInt(facings.length)];
        }

        @Override
        public boolean apply(Object value) {
            return value != null && Arrays.asList(this.facings()).contains(value);
        }

        @Override
        public Iterator iterator() {
            return Iterators.forArray(this.facings());
        }
    }

    // The faces met turning a quarter about each axis, in order; a face on the axis stays.
    private static final Direction[][] QUARTER_TURNS = {{NORTH, DOWN, SOUTH, UP}, {NORTH, EAST, SOUTH, WEST}, {EAST, DOWN, WEST, UP}};

    public Direction rotateAround(Object[] args) {
        final Direction.Axis turnAxis = (Direction.Axis) args[0];
        if (this.axis == turnAxis) {
            return this;
        }
        final java.util.List<Direction> ring = Arrays.asList(QUARTER_TURNS[turnAxis.ordinal()]);
        return ring.get((ring.indexOf(this) + 1) % 4);
    }

    public ArrayUtil directionVector(Object[] args) {
        return new ArrayUtil(this.offsetX, this.offsetY, this.offsetZ);
    }

    public int axisIndex(Object[] args) {
        return this.horizontalIndex;
    }

    public static Direction fromAxisIndex(Object[] args) {
        return byHorizontalIndex(args);
    }

    public int counterClockwise(Object[] args) {
        return this.index;
    }

    public static Direction fromIndex(Object[] args) {
        return byIndex(args);
    }

    public Direction clockwise(Object[] args) {
        return this.getOpposite();
    }

    /** The direction's unit offset, as a position. */
    public BlockPos getVector(Object... args) {
        return new BlockPos(this.offsetX, this.offsetY, this.offsetZ);
    }
}
