/*
 * Keeps one shared frustum that is refreshed from the current GL projection and modelview
 * matrices. updateFrustum reads both matrices into float buffers and copies them into the
 * inherited arrays. It multiplies them into clipMatrix and derives the six planes from that
 * product, normalizing each one. getInstance runs this refresh on every call, so callers always
 * get planes for the matrices bound at that moment.
 */
package unnamed;

import java.nio.FloatBuffer;

public class FrustumUpdater extends Frustum {

    /**
     * Single shared instance; every getInstance call overwrites its planes, so holding an older
     * reference still sees the latest refresh.
     */
    private static FrustumUpdater instance = new FrustumUpdater();
    /**
     * Each buffer holds 16 floats, one 4x4 matrix.
     */
    private FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(new Object[]{16});
    private FloatBuffer modelviewBuffer = BufferUtil.createFloatBuffer(new Object[]{16});
    private FloatBuffer scratchBuffer = BufferUtil.createFloatBuffer(new Object[]{16});

    /**
     * os is ignored; the matrix read happens here on every call, not once.
     */
    public static Frustum getInstance(Object[] os) {
        instance.updateFrustum(new Object[0]);
        return instance;
    }

    /**
     * Divides all four terms by the length of the normal (a, b, c), so planeDistance gives true
     * distances. Example: (0, 3, 4, 10) has length 5 and becomes (0, 0.6, 0.8, 2).
     */
    private void normalizePlane(float[] plane) {
        var p = plane[0] * plane[0];
        var p1 = p + plane[1] * plane[1] + plane[2] * plane[2];
        var length = MathUtil.sqrt(new Object[]{p1});
        plane[0] = plane[0] / length;
        plane[1] = plane[1] / length;
        plane[2] = plane[2] / length;
        plane[3] = plane[3] / length;
    }

    public void updateFrustum(Object[] os) {
        // clear resets position and limit, so each GL read writes from the start of the buffer.
        this.projectionBuffer.clear();
        this.modelviewBuffer.clear();
        this.scratchBuffer.clear();
        // 2983 = GL_PROJECTION_MATRIX, 2982 = GL_MODELVIEW_MATRIX
        GlState.getFloat(new Object[]{2983, this.projectionBuffer});
        GlState.getFloat(new Object[]{2982, this.modelviewBuffer});
        float[] mv = this.modelview;
        float[] pr = this.projection;
        String cached = getCachedString();
        // flip makes the 16 written floats readable from position 0, and get(float[]) then copies
        // exactly 16 values, the length of the target array.
        this.projectionBuffer.flip().limit(16);
        this.projectionBuffer.get(mv);
        this.modelviewBuffer.flip().limit(16);
        this.modelviewBuffer.get(pr);
        // Flat matrix product: entry [r*4 + c] is the sum over k of pr[r*4 + k] * mv[k*4 + c].
        this.clipMatrix[0] = pr[0] * mv[0] + pr[1] * mv[4] + pr[2] * mv[8] + pr[3] * mv[12];
        this.clipMatrix[1] = pr[0] * mv[1] + pr[1] * mv[5] + pr[2] * mv[9] + pr[3] * mv[13];
        this.clipMatrix[2] = pr[0] * mv[2] + pr[1] * mv[6] + pr[2] * mv[10] + pr[3] * mv[14];
        this.clipMatrix[3] = pr[0] * mv[3] + pr[1] * mv[7] + pr[2] * mv[11] + pr[3] * mv[15];
        this.clipMatrix[4] = pr[4] * mv[0] + pr[5] * mv[4] + pr[6] * mv[8] + pr[7] * mv[12];
        this.clipMatrix[5] = pr[4] * mv[1] + pr[5] * mv[5] + pr[6] * mv[9] + pr[7] * mv[13];
        this.clipMatrix[6] = pr[4] * mv[2] + pr[5] * mv[6] + pr[6] * mv[10] + pr[7] * mv[14];
        this.clipMatrix[7] = pr[4] * mv[3] + pr[5] * mv[7] + pr[6] * mv[11] + pr[7] * mv[15];
        this.clipMatrix[8] = pr[8] * mv[0] + pr[9] * mv[4] + pr[10] * mv[8] + pr[11] * mv[12];
        this.clipMatrix[9] = pr[8] * mv[1] + pr[9] * mv[5] + pr[10] * mv[9] + pr[11] * mv[13];
        this.clipMatrix[10] = pr[8] * mv[2] + pr[9] * mv[6] + pr[10] * mv[10] + pr[11] * mv[14];
        this.clipMatrix[11] = pr[8] * mv[3] + pr[9] * mv[7] + pr[10] * mv[11] + pr[11] * mv[15];
        this.clipMatrix[12] = pr[12] * mv[0] + pr[13] * mv[4] + pr[14] * mv[8] + pr[15] * mv[12];
        this.clipMatrix[13] = pr[12] * mv[1] + pr[13] * mv[5] + pr[14] * mv[9] + pr[15] * mv[13];
        this.clipMatrix[14] = pr[12] * mv[2] + pr[13] * mv[6] + pr[14] * mv[10] + pr[15] * mv[14];
        this.clipMatrix[15] = pr[12] * mv[3] + pr[13] * mv[7] + pr[14] * mv[11] + pr[15] * mv[15];
        // Each plane combines the entries at 3, 7, 11, 15 with one of the x, y or z column sets
        // (0/4/8/12, 1/5/9/13, 2/6/10/14). Subtracting gives the planes stored at 0, 3 and 4,
        // adding gives those at 1, 2 and 5, so a point is on the positive side when that clip
        // coordinate lies between -w and w.
        float[] rightPlane = this.planes[0];
        rightPlane[0] = this.clipMatrix[3] - this.clipMatrix[0];
        rightPlane[1] = this.clipMatrix[7] - this.clipMatrix[4];
        rightPlane[2] = this.clipMatrix[11] - this.clipMatrix[8];
        rightPlane[3] = this.clipMatrix[15] - this.clipMatrix[12];
        this.normalizePlane(rightPlane);
        float[] leftPlane = this.planes[1];
        leftPlane[0] = this.clipMatrix[3] + this.clipMatrix[0];
        leftPlane[1] = this.clipMatrix[7] + this.clipMatrix[4];
        leftPlane[2] = this.clipMatrix[11] + this.clipMatrix[8];
        leftPlane[3] = this.clipMatrix[15] + this.clipMatrix[12];
        this.normalizePlane(leftPlane);
        float[] bottomPlane = this.planes[2];
        bottomPlane[0] = this.clipMatrix[3] + this.clipMatrix[1];
        bottomPlane[1] = this.clipMatrix[7] + this.clipMatrix[5];
        bottomPlane[2] = this.clipMatrix[11] + this.clipMatrix[9];
        bottomPlane[3] = this.clipMatrix[15] + this.clipMatrix[13];
        this.normalizePlane(bottomPlane);
        float[] topPlane = this.planes[3];
        topPlane[0] = this.clipMatrix[3] - this.clipMatrix[1];
        topPlane[1] = this.clipMatrix[7] - this.clipMatrix[5];
        topPlane[2] = this.clipMatrix[11] - this.clipMatrix[9];
        topPlane[3] = this.clipMatrix[15] - this.clipMatrix[13];
        this.normalizePlane(topPlane);
        float[] farPlane = this.planes[4];
        farPlane[0] = this.clipMatrix[3] - this.clipMatrix[2];
        farPlane[1] = this.clipMatrix[7] - this.clipMatrix[6];
        farPlane[2] = this.clipMatrix[11] - this.clipMatrix[10];
        farPlane[3] = this.clipMatrix[15] - this.clipMatrix[14];
        this.normalizePlane(farPlane);
        float[] nearPlane = this.planes[5];
        nearPlane[0] = this.clipMatrix[3] + this.clipMatrix[2];
        nearPlane[1] = this.clipMatrix[7] + this.clipMatrix[6];
        nearPlane[2] = this.clipMatrix[11] + this.clipMatrix[10];
        nearPlane[3] = this.clipMatrix[15] + this.clipMatrix[14];
        this.normalizePlane(nearPlane);
        // Flips this flag on every refresh.
        Entity3.setMarked(!Entity3.isMarked());
    }
}
