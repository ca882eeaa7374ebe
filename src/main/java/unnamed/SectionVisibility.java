/*
 * Finds which faces of a 16×16×16 grid of cells are joined through cells that markVisited has not
 * marked. Marked cells set bits in a shared BitSet and act as walls. computeVisibility runs a
 * breadth-first fill from each unmarked surface cell and passes each fill's set of touched faces
 * to a Matcher. Fills set bits in the same BitSet, so each cell joins at most one region, and a
 * second computeVisibility or getVisibleDirections call sees the cells that earlier fills reached
 * as already marked.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

public class SectionVisibility
{
    private static final String textTable = "";

    /**
     * The strides match the packIndex layout, with xStride 1, zStride 16 and yStride 256, so
     * adding a stride moves one cell along that axis.
     */
    private static final int xStride = (int) Math.pow(16.0D, 0.0D);
    private static final int zStride = (int) Math.pow(16.0D, 1.0D);
    private static final int yStride = (int) Math.pow(16.0D, 2.0D);

    private final BitSet visited = new BitSet(4096);

    /**
     * 1352 is the number of surface cells: 16³ = 4096 minus the 14³ = 2744 interior cells.
     */
    private static final int[] edgeIndices = new int[1352];

    /**
     * Counts only markVisited calls. Flood fills set bits in visited without changing it.
     */
    private int remaining = 4096;

    static
    {
        int i = 0;
        int j = 1;
        int k = 0;

        // seed cells: every cell lying on a face of the section
        for (int x = 0; x < 16; x++)
        {
            for (int y = 0; y < 16; y++)
            {
                for (int z = 0; z < 16; z++)
                {
                    if (((x == 0) || (x == 15) || (y == 0) || (y == 15) || (z == 0) || (z == 15)))
                    {
                        edgeIndices[(k++)] = packIndex(new Object[] { Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) });
                    }
                }
            }
        }
    }

    public void markVisited(Object[] paramArrayOfObject)
    {
        BlockPos localBlockPos = (BlockPos) paramArrayOfObject[0];
        int i = indexOf(new Object[] { localBlockPos });

        this.visited.set(i, true);
        // The code does not check whether the bit was already set, so marking the same cell twice
        // lowers remaining twice.
        this.remaining -= 1;
    }

    private static int indexOf(Object[] paramArrayOfObject)
    {
        BlockPos localBlockPos = (BlockPos) paramArrayOfObject[0];
        // Masking keeps the low four bits, which turns any coordinate into its place within the
        // grid: 17 becomes 1 and -1 becomes 15.
        int i = localBlockPos.getX(new Object[0]) & 0xF;
        int j = localBlockPos.getY(new Object[0]) & 0xF;
        int k = localBlockPos.getZ(new Object[0]) & 0xF;

        return packIndex(new Object[] { Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k) });
    }

    // x in bits 0-3, z in bits 4-7, y in bits 8-11
    private static int packIndex(Object[] paramArrayOfObject)
    {
        int i = ((Integer) paramArrayOfObject[0]).intValue();
        int j = ((Integer) paramArrayOfObject[1]).intValue();
        int k = ((Integer) paramArrayOfObject[2]).intValue();

        // For example, x 3, y 2, z 5 packs to 3 | 512 | 80 = 595.
        return i << 0 | j << 8 | k << 4;
    }

    public Matcher computeVisibility(Object[] paramArrayOfObject) {
        DebugFlags.isActive();

        Matcher localMatcher = new Matcher();

        // Fewer than 256 marked cells sets the matcher to all visible, and remaining 0, which
        // means all 4096 cells are marked, sets it to false. Neither check returns, so the loop
        // still runs. When every cell is marked, it starts no fill.
        if (4096 - this.remaining < 256) {
            localMatcher.setAllVisible(new Object[] { Boolean.valueOf(true) });
        }

        if (this.remaining == 0) {
            localMatcher.setAllVisible(new Object[] { Boolean.valueOf(false) });
        }

        for (int pos : edgeIndices)
        {
            // Surface cells already reached by an earlier fill are skipped, so each connected
            // region is reported once even when it touches many surface cells.
            if (!this.visited.get(pos))
            {
                Set localSet = floodFill(new Object[] { Integer.valueOf(pos) });

                localMatcher.addVisibleSet(new Object[] { localSet });
            }
        }

        return localMatcher;
    }

    public Set getVisibleDirections(Object[] args) {
        BlockPos localBlockPos = (BlockPos) args[0];
        int i = indexOf(new Object[] { localBlockPos });

        return floodFill(new Object[] { Integer.valueOf(i) });
    }

    private Set floodFill(Object[] args) {
        int i = ((Integer) args[0]).intValue();

        DebugFlags.isEnabled();

        EnumSet localEnumSet = EnumSet.noneOf(Direction.class);
        ArrayDeque localArrayDeque = new ArrayDeque(384);

        localArrayDeque.add(IntegerCache.boxInteger(new Object[] { Integer.valueOf(i) }));

        this.visited.set(i, true);

        while (!localArrayDeque.isEmpty())
        {
            int j = ((Integer) localArrayDeque.poll()).intValue();

            addFaces(new Object[] { Integer.valueOf(j), localEnumSet });

            for (Direction localDirection : Direction.VALUES)
            {
                int k = getNeighborIndex(new Object[] { Integer.valueOf(j), localDirection });

                if ((k >= 0) && (!this.visited.get(k)))
                {
                    // Cells are marked when they are queued rather than when they are polled, so
                    // no cell enters the queue twice.
                    this.visited.set(k, true);
                    localArrayDeque.add(IntegerCache.boxInteger(new Object[] { Integer.valueOf(k) }));
                }
            }
        }

        return localEnumSet;
    }

    private void addFaces(Object[] args) {
        int i = ((Integer) args[0]).intValue();
        Set set = (Set) args[1];

        DebugFlags.isEnabled();

        // Each axis is checked separately, so corner cell 0, where x, y and z are all 0, adds
        // WEST, DOWN and NORTH.
        int j = i >> 0 & 0xF;

        if (j == 0) {
            set.add(Direction.WEST);
        } else if (j == 15) {
            set.add(Direction.EAST);
        }
        int k = i >> 8 & 0xF;

        if (k == 0) {
            set.add(Direction.DOWN);
        } else if (k == 15) {
            set.add(Direction.UP);
        }

        int l = i >> 4 & 0xF;

        if (l == 0)
            set.add(Direction.NORTH);
        else if (l == 15)
            set.add(Direction.SOUTH);
    }

    private int getNeighborIndex(Object[] args)
    {
        int i = ((Integer) args[0]).intValue();
        Direction localDirection = (Direction) args[1];

        // DirectionIndex maps ordinals to fixed case numbers. A direction missing from the table
        // maps to 0, matches no case and gets -1.
        switch (DirectionIndex.directionIndex[localDirection.ordinal()]) {
        case 1:
            // Each case breaks to return -1 when the step would leave the grid. Without these
            // checks, a cell at x 15 plus xStride would land on x 0 of the next z row.
            if ((i >> 8 & 0xF) == 0) break;
            return i - yStride;
        case 2:
            if ((i >> 8 & 0xF) == 15) break;
            return i + yStride;
        case 3:
            if ((i >> 4 & 0xF) == 0) break;
            return i - zStride;
        case 4:
            if ((i >> 4 & 0xF) == 15) break;
            return i + zStride;
        case 5:
            if ((i >> 0 & 0xF) == 0) break;
            return i - xStride;
        case 6:
            if ((i >> 0 & 0xF) == 15) break;
            return i + xStride;
        }

        return -1;
    }

    private static final class DirectionIndex
    {
        private static final String lookupText = "";
        static final int[] directionIndex = buildIndexTable(new Object[0]);

        private static int[] buildIndexTable(Object[] paramArrayOfObject) {
            int[] arrayOfInt = new int[Direction.values().length];

            arrayOfInt[Direction.DOWN.ordinal()] = 1;
            arrayOfInt[Direction.UP.ordinal()] = 2;
            arrayOfInt[Direction.NORTH.ordinal()] = 3;
            arrayOfInt[Direction.SOUTH.ordinal()] = 4;
            arrayOfInt[Direction.WEST.ordinal()] = 5;
            arrayOfInt[Direction.EAST.ordinal()] = 6;

            return arrayOfInt;
        }
    }
}
