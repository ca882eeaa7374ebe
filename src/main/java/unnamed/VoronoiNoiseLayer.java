/*
 * Zooms the parent grid by four in each direction using jittered nearest-point assignment. Each
 * parent corner gets a point displaced by about ±1.8 in x and y, seeded from that corner's
 * absolute coordinates. Every 4x4 block of output then takes the value of the nearest of its four
 * corner points. The result is built over a padded area and cropped to the requested window.
 */
package unnamed;

public class VoronoiNoiseLayer extends GridOperator {

    public VoronoiNoiseLayer(long seed, GridOperator source) {
        super(seed);
        this.parent = source;
    }

    @Override
    public int[] generate(Object[] args) {
        int x = (Integer) args[0], y = (Integer) args[1], width = (Integer) args[2], height = (Integer) args[3];
        // Shifting by two and then dividing by four with >> (which floors, so -5 >> 2 = -2) covers
        // the crop offset x & 3, together with the two extra parent cells.
        x -= 2;
        y -= 2;
        int parentX = x >> 2;
        int parentY = y >> 2;
        int parentWidth = (width >> 2) + 2;
        int parentHeight = (height >> 2) + 2;

        int[] generated = this.parent.generate(parentX, parentY, parentWidth, parentHeight);
        // Example: width 16 gives parentWidth (16 >> 2) + 2 = 6, and scaledWidth (6 - 1) * 4 = 20.
        int scaledWidth = (parentWidth - 1) << 2;
        int scaledHeight = (parentHeight - 1) << 2;
        int[] result = ArrayUtil.newArray(scaledWidth * scaledHeight);

        for (int row = 0; row < parentHeight - 1; row++) {
            // id0 and id1 are the left-column values of the current pair of parent rows, and they
            // slide right at the end of each column.
            int id0 = generated[0 + 0 + (row + 0) * parentWidth];
            int id1 = generated[0 + 0 + (row + 1) * parentWidth];

            for (int col = 0; col < parentWidth - 1; col++) {
                double jitterScale = 3.6D;
                // The shift binds more loosely than +, so col + parentX << 2 means (col + parentX)
                // * 4, the corner's absolute position.
                this.initCellSeed(col + parentX << 2, row + parentY << 2);
                // nextInt(1024) / 1024 - 0.5 lies in -0.5..0.499, so times 3.6 gives about
                // -1.8..1.8.
                double cornerX0 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D;
                double cornerY0 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D;
                this.initCellSeed(col + parentX + 1 << 2, row + parentY << 2);
                // Adding 4 places this corner on the right edge of the 4-wide block; the later + 4
                // on y places corners on the bottom edge.
                double cornerX1 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D + 4D;
                double cornerY1 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D;
                this.initCellSeed(col + parentX << 2, row + parentY + 1 << 2);
                double cornerX2 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D;
                double cornerY2 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D + 4D;
                this.initCellSeed(col + parentX + 1 << 2, row + parentY + 1 << 2);
                double cornerX3 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D + 4D;
                double cornerY3 = (this.nextInt(1024) / 1024D - 0.5D) * 3.6D + 4D;
                int id2 = generated[col + 1 + (row + 0) * parentWidth] & 255;
                int id3 = generated[col + 1 + (row + 1) * parentWidth] & 255;

                for (int dy = 0; dy < 4; dy++) {
                    int index = ((row << 2) + dy) * scaledWidth + (col << 2);

                    for (int dx = 0; dx < 4; dx++) {
                        double dist0 = ((double) dx - cornerX0) * ((double) dx - cornerX0) + ((double) dy - cornerY0) * ((double) dy - cornerY0);
                        double dist1 = ((double) dx - cornerX1) * ((double) dx - cornerX1) + ((double) dy - cornerY1) * ((double) dy - cornerY1);
                        double dist2 = ((double) dx - cornerX2) * ((double) dx - cornerX2) + ((double) dy - cornerY2) * ((double) dy - cornerY2);
                        double dist3 = ((double) dx - cornerX3) * ((double) dx - cornerX3) + ((double) dy - cornerY3) * ((double) dy - cornerY3);

                        // Corners 0..3 are top-left, top-right, bottom-left and bottom-right, so
                        // dist1 selects id2 and dist2 selects id1. Any tie falls to the last
                        // branch and gives id3.
                        if (dist0 < dist1 && dist0 < dist2 && dist0 < dist3)
                            result[index++] = id0;
                        else if (dist1 < dist0 && dist1 < dist2 && dist1 < dist3)
                            result[index++] = id2;
                        else if (dist2 < dist0 && dist2 < dist1 && dist2 < dist3)
                            result[index++] = id1;
                        else
                            result[index++] = id3;
                    }
                }

                // The right-hand values become the left-hand values for the next column, which
                // saves re-reading them.
                id0 = id2;
                id1 = id3;
            }
        }

        int[] result1 = ArrayUtil.newArray(width * height);

        for (int i = 0; i < height; i++) {
            // Each output row starts (y & 3) rows and (x & 3) columns into the padded result. For
            // example, a request at x = 5 becomes 3 after the shift, giving parentX 0 and offset
            // 3, that is 0 * 4 + 3 = 3.
            System.arraycopy(result, (i + (y & 3)) * scaledWidth + (x & 3), result1, i * width, width);
        }

        return result1;
    }
}
