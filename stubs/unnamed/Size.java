// Stand-in for the game's chunk bounds (not rebuilt here): keeps its left, right, top and bottom edges.
package unnamed;

public class Size {
    private final double left;
    private final double right;
    private final double top;
    private final double bottom;

    public Size(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public double getLeft(Object[] args) {
        return this.left;
    }

    public double getRight(Object[] args) {
        return this.right;
    }

    public double getTop(Object[] args) {
        return this.top;
    }

    public double getBottom(Object[] args) {
        return this.bottom;
    }
}
