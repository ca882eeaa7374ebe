/*
 * Builds LWJGL Matrix4f instances either from a flat float array or with every element set to
 * zero.
 */
package unnamed;

import org.lwjgl.util.vector.Matrix4f;

public class ArrayMatrix4f extends Matrix4f {
    /**
     * Reads the array row by row, so index 4*r + c goes to field m{r}{c} (index 6 goes to m12).
     * The array needs at least 16 elements or an ArrayIndexOutOfBoundsException is thrown, and any
     * extra elements are ignored.
     */
    public ArrayMatrix4f(float[] matrix4fData) {
        this.m00 = matrix4fData[0];
        this.m01 = matrix4fData[1];
        this.m02 = matrix4fData[2];
        this.m03 = matrix4fData[3];
        this.m10 = matrix4fData[4];
        this.m11 = matrix4fData[5];
        this.m12 = matrix4fData[6];
        this.m13 = matrix4fData[7];
        this.m20 = matrix4fData[8];
        this.m21 = matrix4fData[9];
        this.m22 = matrix4fData[10];
        this.m23 = matrix4fData[11];
        this.m30 = matrix4fData[12];
        this.m31 = matrix4fData[13];
        this.m32 = matrix4fData[14];
        this.m33 = matrix4fData[15];
        // As a side effect of construction, sets the shared StateFlags flag to the negation of
        // StateFlags.isSecondary().
        StateFlags.setFlag(!StateFlags.isSecondary());
    }

    /**
     * Produces the all-zero matrix, not the identity that Matrix4f's no-argument constructor sets
     * up.
     */
    public ArrayMatrix4f() {
        m33 = 0.0F;
        m32 = 0.0F;
        m31 = 0.0F;
        m30 = 0.0F;
        m23 = 0.0F;
        m22 = 0.0F;
        m21 = 0.0F;
        m20 = 0.0F;
        m13 = 0.0F;
        m12 = 0.0F;
        m11 = 0.0F;
        m10 = 0.0F;
        m03 = 0.0F;
        m02 = 0.0F;
        m01 = 0.0F;
        m00 = 0.0F;
    }
}
