// Stand-in for the game's voxel line stepper (not rebuilt here): keeps the corners and slopes it is given and walks nothing (no next position; next gives its start corner).
package unnamed;

public class LineTraversal {
    public final BlockPos start;
    public final BlockPos end;
    public final double slopeA;
    public final double slopeB;

    public LineTraversal(BlockPos start, BlockPos end, double slopeA, double slopeB) {
        this.start = start;
        this.end = end;
        this.slopeA = slopeA;
        this.slopeB = slopeB;
    }

    public boolean hasNext() {
        return false;
    }

    public BlockPos next(Object[] args) {
        return this.start;
    }
}
