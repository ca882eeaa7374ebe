/*
 * Builds a grid the size of the request in which each cell copies the parent's value, and a zero
 * cell may be turned into one. The parent is asked for an area with a one-cell border, and each
 * cell reseeds from its world coordinates before its draw.
 */
package unnamed;

public class SmoothingLayer extends GridOperator {

    public SmoothingLayer(long seed, GridOperator parent) {
        super(seed);
        this.parent = parent;
    }
    @Override
    public int[] generate(Object[] ops) {
        int x      = (int) ops[0];
        int y      = (int) ops[1];
        int width  = (int) ops[2];
        int height = (int) ops[3];
        // One cell of border per side: a 4x3 request at (x, y) asks the parent for 6x5 starting at
        // (x-1, y-1).
        int boundsX = x - 1;
        int boundsY = y - 1;
        int boundsWidth  = width + 2;
        int boundsHeight = height + 2;
        boolean st = GridOperator.isStrict();
        int[] bytes = parent.generate(new Object[]{boundsX, boundsY, boundsWidth, boundsHeight});
        boolean strictCopy = st;
        int[] src = ArrayUtil.newArray(new Object[]{width * height});
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // neighbours in the one-tile-padded parent grid
                int north  = bytes[((j + 1) + (i + 1 - 1) * (width + 2))];
                int east   = bytes[((j + 1 + 1) + (i + 1) * (width + 2))];
                int west   = bytes[((j + 1 - 1) + (i + 1) * (width + 2))];
                int south  = bytes[((j + 1) + (i + 1 + 1) * (width + 2))];
                // With width 4, output cell (0,0) reads padded index 1 + 1*6 = 7.
                int center = bytes[((j + 1) + (i + 1) * boundsWidth)];
                src[j + i * width] =
                                center;
                this.initCellSeed(new Object[]{(long) (j + x), (long) (i + y)});
                if (center == 0 && nextInt(new Object[]{2}) == 0) {
                    src[j + i * width] = 0x1;
                }
            }
        }
        return src;
    }

}
