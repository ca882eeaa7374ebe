/*
 * Grid layer that turns each positive parent cell into a pseudo-random value of at least 2 and
 * every other cell into 0. Before drawing each value, it seeds with the cell's absolute
 * coordinates rather than its index within the requested window.
 */
package unnamed;

public class ThresholdLayer extends GridOperator {

    private static final long seedConstant = 0x209957a0abea3c39L ^ 0x5cb22aafabeeafe6L;

    public ThresholdLayer(long seed, GridOperator source) {
        super(seed);
        this.parent = source;
    }


    @Override
    public int[] generate(Object[] args) {
        int x = (Integer) args[0], y = (Integer) args[1], width = (Integer) args[2], height = (Integer) args[3];
        int[] generated = this.parent.generate(x, y, width, height);
        int[] result = ArrayUtil.newArray(width * height);
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // initCellSeed gets (j + x, i + y), the cell's absolute position, before the
                // single nextInt draw for that cell.
                this.initCellSeed(j + x, i + y);
                result[j + i * width] = generated[j + i * width] > 0 ? this.nextInt((int) seedConstant) + 2 : 0;
            }
        }
        return result;
    }
}
