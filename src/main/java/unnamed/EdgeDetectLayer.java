/*
 * Grid layer that marks cells whose quantized value differs from any of their four direct
 * neighbours. It samples the parent grid with a one-cell border and collapses each value with
 * quantize. It then writes -1 for uniform cells and the EDGE block id for all others.
 */
package unnamed;

public class EdgeDetectLayer extends GridOperator {

    public EdgeDetectLayer(long seed, GridOperator source) {
        super(seed);
        this.parent = source;
    }

    @Override
    public int[] generate(Object[] args) {
        int x = (Integer) args[0], y = (Integer) args[1], width = (Integer) args[2], height = (Integer) args[3];
        // Moving the origin back by one and widening by two gives every output cell a full ring of
        // neighbours in source.
        x = x - 1;
        y = y - 1;
        int horizSample = width + 2;
        int vertSample = height + 2;
        int[] source = this.parent.generate(x, y, horizSample, vertSample);
        int[] result = ArrayUtil.newArray(width * height);

        for(int i = 0; i < height; ++i) {
            for(int j = 0; j < width; ++j) {
                // For the centre cell at (j+1, i+1) of source, the four reads at offsets (0,1),
                // (2,1), (1,0) and (1,2) are its west, east, north and south neighbours.
                int up = quantize(source[j + 0 + (i + 1) * horizSample]);
                int down = quantize(source[j + 2 + (i + 1) * horizSample]);
                int left = quantize(source[j + 1 + (i + 0) * horizSample]);
                int right = quantize(source[j + 1 + (i + 2) * horizSample]);
                // This read at offset (1,1) is the centre cell itself, and it is compared with all
                // four neighbours.
                int down_right = quantize(source[j + 1 + (i + 1) * horizSample]);
                if(down_right == up && down_right == left && down_right == down && down_right == right)
                    result[j + i * width] = -1;
                else
                    result[j + i * width] = Block.EDGE.id;
            }
        }

        return result;
    }

    /**
     * Example: 5 becomes 2 + 1 = 3, 6 becomes 2, 1 stays 1, and negative values pass through
     * unchanged.
     */
    private int quantize(int sample) {
        return sample >= 2 ? 2 + (sample & 1) : sample;
    }
}
