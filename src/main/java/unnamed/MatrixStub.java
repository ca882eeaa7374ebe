/*
 * Provides a class whose constructor always throws NotImplementedException, plus a static int
 * array reachable through a getter and setter. Class initialization also XOR-transforms a
 * character string into label.
 */
package unnamed;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class MatrixStub {

    private static int[] tracked;
    private static final String label;

    static {
        // The three-element array is created only if tracked is already non-null; at class
        // initialization the field holds null, so it stays null until setTracked is called.
        if(getTracked() != null)
            MatrixStub.setTracked(new int[3]);



        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        // Each character is XORed with seed ^ mask, which is 49 ^ 94 = 111 at position 0; the mask
        // repeats every 7 characters.
        int seed = 49;
        // XOR-decodes the characters in place
        while (i < length) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 94;
                    break;
                case 1:
                    mask = 34;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 25;
                    break;
                case 4:
                    mask = 85;
                    break;
                case 5:
                    mask = 57;
                    break;
                default:
                    mask = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ mask));
            i++;
        }
        label = new String(chars).intern();
    }
    /**
     * No instance can be created, because every call throws.
     */
    public MatrixStub(Matrix4f matrix) {
        throw new NotImplementedException("Forge dummy class");
    }

    /**
     * Stores the caller's reference as it is, so later changes to that array show through
     * getTracked.
     */
    public static void setTracked(int[] tracked) {
        MatrixStub.tracked = tracked;
    }
    public static int[] getTracked() {
        return tracked;
    }
}
