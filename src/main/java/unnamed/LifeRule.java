/*
 * Rewrites each cell of a requested rectangle using the parent operator's output for that area. A
 * cell whose four orthogonal neighbours are all 0 becomes Block.DEFAULT.id, and any other cell
 * keeps the parent's value. The parent is asked for a region one cell larger on every side, so
 * that cells on the border also have neighbours.
 */
package unnamed;

public class LifeRule extends GridOperator {
    public LifeRule(long seed, GridOperator parent) {
        super(seed);
        super.parent = parent;
    }

    @Override
    public int[] generate(Object[] args) {
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        int width = (Integer) args[2];
        int height = (Integer) args[3];
        int xFrom = x;
        int yFrom = y;
        int xSize = width;
        int ySize = height;
        // For example, a request at (5,5) sized 4x3 asks the parent for (4,4) sized 6x5, which is
        // 30 values.
        xFrom -= 1;
        yFrom -= 1;
        xSize += 2;
        ySize += 2;
		boolean flag = checkFlag();
		int[] old = parent.generate(new Object[]{xFrom, yFrom, xSize, ySize});
        int[] result = ArrayUtil.newArray(new Object[]{width * height});
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // old is read row by row with rows of width + 2 values. Result cell (j,i) sits at
                // (j+1, i+1) in old, so up is read from row i and down from row i+2.
                int up = old[j + 1 + (i + 1 - 1) * (width + 2)];
                int right = old[j + 1 + 1 + (i + 1) * (width + 2)];
                int down = old[j + 1 + (i + 1 + 1) * (width + 2)];
                int left = old[j + 1 - 1 + (i + 1) * (width + 2)];
                int m = old[j + 1 + (i + 1) * (xSize)];
                // count empty neighbours
                int num = 0;
                if (up == 0)
                    num += 1;
                if (right == 0)
                    num += 1;
                if (down == 0)
                    num += 1;
                if (left == 0)
                    num += 1;
                // num can be at most 4, so num > 3 holds only when all four neighbours are 0.
                if (num > 3)
                    result[j + i * width] = Block.DEFAULT.id;
                else
                    result[j + i * width] = m;
            }
        }
        return result;
    }
}
