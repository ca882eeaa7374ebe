/*
 * Float helpers for 4x4 matrices stored as flat 16-element arrays: a product of two matrices, a
 * matrix applied to a 4-component vector, and an inverse by cofactors, plus a wrapper that moves
 * that inverse between FloatBuffers. Each method writes into a caller-supplied output array and
 * allocates nothing. The output must be a different array from every input, because inputs are
 * still read after output slots have been written. A successful inversion also flips Entity3's
 * toggled flag.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Arrays;

public class MatrixUtil {
	/**
	 * Arguments are out, a and b. Entry j*4+k of out is row j of a times column k of b, with both
	 * read at index row*4+column. For example, out[1] = a[0]*b[1] + a[1]*b[5] + a[2]*b[9] +
	 * a[3]*b[13].
	 */
	static void multiplyMatrices(Object[] paramArrayOfObject) {
		float[] arrayOfFloat1 = (float[]) paramArrayOfObject[0];
		float[] arrayOfFloat2 = (float[]) paramArrayOfObject[1];
		float[] arrayOfFloat3 = (float[]) paramArrayOfObject[2];
		
		StateFlags.getPrimary();
		int j = 0;
		while (j < 4) {
			int k = 0;
			while (k < 4) {
				arrayOfFloat1[(j * 4 + k)] = (arrayOfFloat2[(j * 4 + 0)] * arrayOfFloat3[(0 + k)]
						+ arrayOfFloat2[(j * 4 + 1)] * arrayOfFloat3[(4 + k)]
						+ arrayOfFloat2[(j * 4 + 2)] * arrayOfFloat3[(8 + k)]
						+ arrayOfFloat2[(j * 4 + 3)] * arrayOfFloat3[(12 + k)]);
				k++;
			}
			j++;
		}
	}
	
	/**
	 * Arguments are out, m and v. Unlike multiplyMatrices, m is read at index column*4+row: out[i]
	 * sums m[i + 4c] * v[c] over c. So m[12], m[13] and m[14] are scaled by v[3], and when v[3] is
	 * 1 they are added as a translation.
	 */
	static void multiplyVector(Object[] paramArrayOfObject) {
		float[] arrayOfFloat1 = (float[]) paramArrayOfObject[0];
		float[] arrayOfFloat2 = (float[]) paramArrayOfObject[1];
		float[] arrayOfFloat3 = (float[]) paramArrayOfObject[2];
		
		arrayOfFloat1[0] = (arrayOfFloat2[0] * arrayOfFloat3[0] + arrayOfFloat2[4] * arrayOfFloat3[1]
				+ arrayOfFloat2[8] * arrayOfFloat3[2] + arrayOfFloat2[12] * arrayOfFloat3[3]);
		arrayOfFloat1[1] = (arrayOfFloat2[1] * arrayOfFloat3[0] + arrayOfFloat2[5] * arrayOfFloat3[1]
				+ arrayOfFloat2[9] * arrayOfFloat3[2] + arrayOfFloat2[13] * arrayOfFloat3[3]);
		arrayOfFloat1[2] = (arrayOfFloat2[2] * arrayOfFloat3[0] + arrayOfFloat2[6] * arrayOfFloat3[1]
				+ arrayOfFloat2[10] * arrayOfFloat3[2] + arrayOfFloat2[14] * arrayOfFloat3[3]);
		arrayOfFloat1[3] = (arrayOfFloat2[3] * arrayOfFloat3[0] + arrayOfFloat2[7] * arrayOfFloat3[1]
				+ arrayOfFloat2[11] * arrayOfFloat3[2] + arrayOfFloat2[15] * arrayOfFloat3[3]);
	}
	
	/**
	 * Arguments are out and m. Each out entry is a signed cofactor of m, arranged so that out
	 * holds the adjugate; dividing by the determinant then turns it into the inverse.
	 */
	static void invertMatrix(Object[] paramArrayOfObject) {
		float[] arrayOfFloat1 = (float[]) paramArrayOfObject[0];
		float[] arrayOfFloat2 = (float[]) paramArrayOfObject[1];
		
		arrayOfFloat1[0] = (arrayOfFloat2[5] * arrayOfFloat2[10] * arrayOfFloat2[15]
				- arrayOfFloat2[5] * arrayOfFloat2[11] * arrayOfFloat2[14]
				- arrayOfFloat2[9] * arrayOfFloat2[6] * arrayOfFloat2[15]
				+ arrayOfFloat2[9] * arrayOfFloat2[7] * arrayOfFloat2[14]
				+ arrayOfFloat2[13] * arrayOfFloat2[6] * arrayOfFloat2[11]
				- arrayOfFloat2[13] * arrayOfFloat2[7] * arrayOfFloat2[10]);
		
		arrayOfFloat1[1] = (-arrayOfFloat2[1] * arrayOfFloat2[10] * arrayOfFloat2[15]
				+ arrayOfFloat2[1] * arrayOfFloat2[11] * arrayOfFloat2[14]
				+ arrayOfFloat2[9] * arrayOfFloat2[2] * arrayOfFloat2[15]
				- arrayOfFloat2[9] * arrayOfFloat2[3] * arrayOfFloat2[14]
				- arrayOfFloat2[13] * arrayOfFloat2[2] * arrayOfFloat2[11]
				+ arrayOfFloat2[13] * arrayOfFloat2[3] * arrayOfFloat2[10]);
		
		arrayOfFloat1[2] = (arrayOfFloat2[1] * arrayOfFloat2[6] * arrayOfFloat2[15]
				- arrayOfFloat2[1] * arrayOfFloat2[7] * arrayOfFloat2[14]
				- arrayOfFloat2[5] * arrayOfFloat2[2] * arrayOfFloat2[15]
				+ arrayOfFloat2[5] * arrayOfFloat2[3] * arrayOfFloat2[14]
				+ arrayOfFloat2[13] * arrayOfFloat2[2] * arrayOfFloat2[7]
				- arrayOfFloat2[13] * arrayOfFloat2[3] * arrayOfFloat2[6]);
		
		arrayOfFloat1[3] = (-arrayOfFloat2[1] * arrayOfFloat2[6] * arrayOfFloat2[11]
				+ arrayOfFloat2[1] * arrayOfFloat2[7] * arrayOfFloat2[10]
				+ arrayOfFloat2[5] * arrayOfFloat2[2] * arrayOfFloat2[11]
				- arrayOfFloat2[5] * arrayOfFloat2[3] * arrayOfFloat2[10]
				- arrayOfFloat2[9] * arrayOfFloat2[2] * arrayOfFloat2[7]
				+ arrayOfFloat2[9] * arrayOfFloat2[3] * arrayOfFloat2[6]);
		
		arrayOfFloat1[4] = (-arrayOfFloat2[4] * arrayOfFloat2[10] * arrayOfFloat2[15]
				+ arrayOfFloat2[4] * arrayOfFloat2[11] * arrayOfFloat2[14]
				+ arrayOfFloat2[8] * arrayOfFloat2[6] * arrayOfFloat2[15]
				- arrayOfFloat2[8] * arrayOfFloat2[7] * arrayOfFloat2[14]
				- arrayOfFloat2[12] * arrayOfFloat2[6] * arrayOfFloat2[11]
				+ arrayOfFloat2[12] * arrayOfFloat2[7] * arrayOfFloat2[10]);
		
		arrayOfFloat1[5] = (arrayOfFloat2[0] * arrayOfFloat2[10] * arrayOfFloat2[15]
				- arrayOfFloat2[0] * arrayOfFloat2[11] * arrayOfFloat2[14]
				- arrayOfFloat2[8] * arrayOfFloat2[2] * arrayOfFloat2[15]
				+ arrayOfFloat2[8] * arrayOfFloat2[3] * arrayOfFloat2[14]
				+ arrayOfFloat2[12] * arrayOfFloat2[2] * arrayOfFloat2[11]
				- arrayOfFloat2[12] * arrayOfFloat2[3] * arrayOfFloat2[10]);
		
		arrayOfFloat1[6] = (-arrayOfFloat2[0] * arrayOfFloat2[6] * arrayOfFloat2[15]
				+ arrayOfFloat2[0] * arrayOfFloat2[7] * arrayOfFloat2[14]
				+ arrayOfFloat2[4] * arrayOfFloat2[2] * arrayOfFloat2[15]
				- arrayOfFloat2[4] * arrayOfFloat2[3] * arrayOfFloat2[14]
				- arrayOfFloat2[12] * arrayOfFloat2[2] * arrayOfFloat2[7]
				+ arrayOfFloat2[12] * arrayOfFloat2[3] * arrayOfFloat2[6]);
		
		StateFlags.getSecondary();
		
		arrayOfFloat1[7] = (arrayOfFloat2[0] * arrayOfFloat2[6] * arrayOfFloat2[11]
				- arrayOfFloat2[0] * arrayOfFloat2[7] * arrayOfFloat2[10]
				- arrayOfFloat2[4] * arrayOfFloat2[2] * arrayOfFloat2[11]
				+ arrayOfFloat2[4] * arrayOfFloat2[3] * arrayOfFloat2[10]
				+ arrayOfFloat2[8] * arrayOfFloat2[2] * arrayOfFloat2[7]
				- arrayOfFloat2[8] * arrayOfFloat2[3] * arrayOfFloat2[6]);
		
		arrayOfFloat1[8] = (arrayOfFloat2[4] * arrayOfFloat2[9] * arrayOfFloat2[15]
				- arrayOfFloat2[4] * arrayOfFloat2[11] * arrayOfFloat2[13]
				- arrayOfFloat2[8] * arrayOfFloat2[5] * arrayOfFloat2[15]
				+ arrayOfFloat2[8] * arrayOfFloat2[7] * arrayOfFloat2[13]
				+ arrayOfFloat2[12] * arrayOfFloat2[5] * arrayOfFloat2[11]
				- arrayOfFloat2[12] * arrayOfFloat2[7] * arrayOfFloat2[9]);
		
		arrayOfFloat1[9] = (-arrayOfFloat2[0] * arrayOfFloat2[9] * arrayOfFloat2[15]
				+ arrayOfFloat2[0] * arrayOfFloat2[11] * arrayOfFloat2[13]
				+ arrayOfFloat2[8] * arrayOfFloat2[1] * arrayOfFloat2[15]
				- arrayOfFloat2[8] * arrayOfFloat2[3] * arrayOfFloat2[13]
				- arrayOfFloat2[12] * arrayOfFloat2[1] * arrayOfFloat2[11]
				+ arrayOfFloat2[12] * arrayOfFloat2[3] * arrayOfFloat2[9]);
		
		arrayOfFloat1[10] = (arrayOfFloat2[0] * arrayOfFloat2[5] * arrayOfFloat2[15]
				- arrayOfFloat2[0] * arrayOfFloat2[7] * arrayOfFloat2[13]
				- arrayOfFloat2[4] * arrayOfFloat2[1] * arrayOfFloat2[15]
				+ arrayOfFloat2[4] * arrayOfFloat2[3] * arrayOfFloat2[13]
				+ arrayOfFloat2[12] * arrayOfFloat2[1] * arrayOfFloat2[7]
				- arrayOfFloat2[12] * arrayOfFloat2[3] * arrayOfFloat2[5]);
		
		arrayOfFloat1[11] = (-arrayOfFloat2[0] * arrayOfFloat2[5] * arrayOfFloat2[11]
				+ arrayOfFloat2[0] * arrayOfFloat2[7] * arrayOfFloat2[9]
				+ arrayOfFloat2[4] * arrayOfFloat2[1] * arrayOfFloat2[11]
				- arrayOfFloat2[4] * arrayOfFloat2[3] * arrayOfFloat2[9]
				- arrayOfFloat2[8] * arrayOfFloat2[1] * arrayOfFloat2[7]
				+ arrayOfFloat2[8] * arrayOfFloat2[3] * arrayOfFloat2[5]);
		
		arrayOfFloat1[12] = (-arrayOfFloat2[4] * arrayOfFloat2[9] * arrayOfFloat2[14]
				+ arrayOfFloat2[4] * arrayOfFloat2[10] * arrayOfFloat2[13]
				+ arrayOfFloat2[8] * arrayOfFloat2[5] * arrayOfFloat2[14]
				- arrayOfFloat2[8] * arrayOfFloat2[6] * arrayOfFloat2[13]
				- arrayOfFloat2[12] * arrayOfFloat2[5] * arrayOfFloat2[10]
				+ arrayOfFloat2[12] * arrayOfFloat2[6] * arrayOfFloat2[9]);
		
		arrayOfFloat1[13] = (arrayOfFloat2[0] * arrayOfFloat2[9] * arrayOfFloat2[14]
				- arrayOfFloat2[0] * arrayOfFloat2[10] * arrayOfFloat2[13]
				- arrayOfFloat2[8] * arrayOfFloat2[1] * arrayOfFloat2[14]
				+ arrayOfFloat2[8] * arrayOfFloat2[2] * arrayOfFloat2[13]
				+ arrayOfFloat2[12] * arrayOfFloat2[1] * arrayOfFloat2[10]
				- arrayOfFloat2[12] * arrayOfFloat2[2] * arrayOfFloat2[9]);
		
		arrayOfFloat1[14] = (-arrayOfFloat2[0] * arrayOfFloat2[5] * arrayOfFloat2[14]
				+ arrayOfFloat2[0] * arrayOfFloat2[6] * arrayOfFloat2[13]
				+ arrayOfFloat2[4] * arrayOfFloat2[1] * arrayOfFloat2[14]
				- arrayOfFloat2[4] * arrayOfFloat2[2] * arrayOfFloat2[13]
				- arrayOfFloat2[12] * arrayOfFloat2[1] * arrayOfFloat2[6]
				+ arrayOfFloat2[12] * arrayOfFloat2[2] * arrayOfFloat2[5]);
		
		arrayOfFloat1[15] = (arrayOfFloat2[0] * arrayOfFloat2[5] * arrayOfFloat2[10]
				- arrayOfFloat2[0] * arrayOfFloat2[6] * arrayOfFloat2[9]
				- arrayOfFloat2[4] * arrayOfFloat2[1] * arrayOfFloat2[10]
				+ arrayOfFloat2[4] * arrayOfFloat2[2] * arrayOfFloat2[9]
				+ arrayOfFloat2[8] * arrayOfFloat2[1] * arrayOfFloat2[6]
				- arrayOfFloat2[8] * arrayOfFloat2[2] * arrayOfFloat2[5]);
		
		// The determinant expands along m's first four entries against the matching cofactors
		// already stored in out[0], out[4], out[8] and out[12]. For m equal to twice the identity,
		// out[0] = 2*2*2 = 8 and the other three are 0. That gives f1 = 2*8 = 16, and out[0]
		// becomes 8/16 = 0.5.
		float f1 = arrayOfFloat2[0] * arrayOfFloat1[0] + arrayOfFloat2[1] * arrayOfFloat1[4]
				+ arrayOfFloat2[2] * arrayOfFloat1[8] + arrayOfFloat2[3] * arrayOfFloat1[12];
		
		// Only an exact zero is rejected. A nearly singular matrix is still divided and can yield
		// very large or infinite entries.
		if (f1 != 0.0D) {
			for (int k = 0; k < 16; k++) {
				arrayOfFloat1[k] /= f1;
			}
			Entity3.setToggled(!Entity3.isToggled());
			return;
		}
		// An all-zero result reports a singular input, since no real inverse is the zero matrix.
		Arrays.fill(arrayOfFloat1, 0F);
	}
	
	/**
	 * Arguments are the destination buffer, the source buffer, then scratch arrays for the inverse
	 * and for the input. Both arrays need 16 floats, because get and put transfer each array's
	 * whole length.
	 */
	static void invertToBuffer(Object[] paramArrayOfObject) {
		FloatBuffer localFloatBuffer1 = (FloatBuffer) paramArrayOfObject[0];
		FloatBuffer localFloatBuffer2 = (FloatBuffer) paramArrayOfObject[1];
		float[] arrayOfFloat1 = (float[]) paramArrayOfObject[2];
		float[] arrayOfFloat2 = (float[]) paramArrayOfObject[3];
		
		// The relative get reads one array length from the source's position and advances it. If
		// too few floats remain, it throws BufferUnderflowException and reads nothing.
		localFloatBuffer2.get(arrayOfFloat2);
		invertMatrix(new Object[] { arrayOfFloat1, arrayOfFloat2 });
		// The relative put advances the destination position by 16, so a caller must flip or
		// rewind the buffer before reading the result. Too little room throws
		// BufferOverflowException.
		localFloatBuffer1.put(arrayOfFloat1);
	}
}
