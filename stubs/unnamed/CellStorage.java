// Stand-in for the game's cell storage behind a cell holder (not rebuilt here): keeps its sizes.
package unnamed;

public class CellStorage {
    private final int width;
    private final int height;
    private final int depth;
    private final int length;

    public CellStorage(CellHolder holder, int width, int height, int depth, int length, int base) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.length = length;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getLength() {
        return this.length;
    }

    public void setValue(Integer x, Integer y, Float value) {
    }

    public void setLimit(Integer limit) {
    }

    public void refresh() {
    }
}
