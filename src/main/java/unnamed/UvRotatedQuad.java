/*
 * Builds a copy of a BakedQuad whose texture coordinates are recomputed from its own vertex
 * positions. The constructor copies the vertex array, so writes here never reach the source quad's
 * array, and it derives the face from those positions through QuadBaker.findNearestDirection.
 * initVertices then runs updateUv on each of the four vertices. updateUv projects the vertex
 * position onto a 0 to 16 plane chosen by the face and stores uvProvider's interpolated U and V in
 * that vertex's UV slots.
 */
package unnamed;

import java.util.Arrays;

public class UvRotatedQuad extends BakedQuad {
    private final BiomeState uvProvider;
    private static final String label;

    // Decodes the class's encoded string constant
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 21;
                    break;
                case 4:
                    key = 56;
                    break;
                case 5:
                    key = 89;
                    break;
                default:
                    key = 53;
                    break;
            }
            // Each char is XORed with 110 ^ key, with key cycling through this class's seven
            // values by position modulo 7.
            chars[index] = (char) (chars[index] ^ (110 ^ key));
            index++;
        }
        label = new String(chars).intern();
    }

    public UvRotatedQuad(BakedQuad quad, BiomeState uvProvider) {
        super(Arrays.copyOf(quad.getVertexData(), quad.getVertexData().length), quad.tintIndex, QuadBaker.findNearestDirection(new Object[]{quad.getVertexData()}));
        this.uvProvider = uvProvider;
        // Must follow the uvProvider assignment, since updateUv reads that field.
        this.initVertices();
    }

    private void initVertices(Object ... args) {
        String s = BakedQuad.getToken();
        for(int vertexIndex = 0; vertexIndex < 4; ++vertexIndex) {
            this.updateUv(vertexIndex);
        }

    }

    private void updateUv(int vertexIndex) {
        String s = BakedQuad.getToken();
        // The stride is a quarter of the array: with 28 ints per quad each vertex spans 7, so
        // vertex 2 starts at 14. Slots 0 to 2 hold x, y and z as float bits, and slots 4 and 5
        // receive U and V.
        int dataOffset = vertexIndex * (this.vertexData.length / 4);
        float dx = Float.intBitsToFloat(this.vertexData[dataOffset]);
        float dy = Float.intBitsToFloat(this.vertexData[dataOffset + 1]);
        float dwx = Float.intBitsToFloat(this.vertexData[dataOffset + 2]);
        float z = 0.0F;
        float zx = 0.0F;
        // Through FacingMap, cases 1 to 6 stand for DOWN, UP, NORTH, SOUTH, WEST and EAST. Each
        // case scales a position in 0 to 1 up to 0 to 16 and mirrors an axis where needed: for
        // NORTH, a vertex with dx 0.25 and dy 1 gives 12 and 0. A face mapped to 0 reaches default
        // and keeps both values at 0.
        switch(FacingMap.facingMap[this.face.ordinal()]) {
        case 1:
            z = dx * 16.0F;
            zx = (1.0F - dwx) * 16.0F;
            break;
        case 2:
            z = dx * 16.0F;
            zx = dwx * 16.0F;
            break;
        case 3:
            z = (1.0F - dx) * 16.0F;
            zx = (1.0F - dy) * 16.0F;
            break;
        case 4:
            z = dx * 16.0F;
            zx = (1.0F - dy) * 16.0F;
            break;
        case 5:
            z = dwx * 16.0F;
            zx = (1.0F - dy) * 16.0F;
            break;
        case 6:
            z = (1.0F - dwx) * 16.0F;
            zx = (1.0F - dy) * 16.0F;
            break;
        default:
            break;
        }

        // The float results are stored as raw int bits, matching how the positions were read
        // above.
        this.vertexData[dataOffset + 4] = Float.floatToRawIntBits(this.uvProvider.getInterpolatedU(new Object[]{(double)z}));
        this.vertexData[dataOffset + 4 + 1] = Float.floatToRawIntBits(this.uvProvider.getInterpolatedV(new Object[]{(double)zx}));
    }

    /**
     * Maps Direction ordinals to the case labels used in updateUv, and any constant not set in
     * createFacingMap stays 0. The map is built once, when this nested class is first initialised
     * during the first updateUv.
     */
    private static final class FacingMap {
        static final int[] facingMap;
        private static final String label;

        // Decodes the class's encoded string constant before building the map
        static {
            char[] chars = "".toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 101;
                        break;
                    case 2:
                        key = 121;
                        break;
                    case 3:
                        key = 87;
                        break;
                    case 4:
                        key = 3;
                        break;
                    case 5:
                        key = 47;
                        break;
                    default:
                        key = 40;
                        break;
                }
                // Each char is XORed with 115 ^ key, with key cycling through seven values by
                // position modulo 7. This runs before facingMap is built.
                chars[index] = (char) (chars[index] ^ (115 ^ key));
                index++;
            }
            label = new String(chars).intern();
            facingMap = createFacingMap();
        }

        private static int[] createFacingMap(Object ... args) {
            int[] array = new int[Direction.values().length];
            array[Direction.DOWN.ordinal()] = 1;
            array[Direction.UP.ordinal()] = 2;
            array[Direction.NORTH.ordinal()] = 3;
            array[Direction.SOUTH.ordinal()] = 4;
            array[Direction.WEST.ordinal()] = 5;
            array[Direction.EAST.ordinal()] = 6;
            return array;
        }
    }
}
