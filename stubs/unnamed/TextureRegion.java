// Stand-in for the game's block-face UV (not rebuilt here): its u/v rectangle, read at each corner of the face turned by its rotation.
package unnamed;

public class TextureRegion {
    // The rectangle entry each corner reads: u from {u1, u2}, v from {v1, v2}.
    private static final int[] CORNER_U = {0, 0, 2, 2};
    private static final int[] CORNER_V = {1, 3, 3, 1};
    public final float[] uvs;
    public final int rotation;

    public TextureRegion(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }

    public float vertexU(Object[] args) {
        return this.uvs[CORNER_U[this.rotatedIndex((Integer) args[0], this.rotation / 90)]];
    }

    public float vertexV(Object[] args) {
        return this.uvs[CORNER_V[this.rotatedIndex((Integer) args[0], this.rotation / 90)]];
    }

    public int rotatedVertexIndex(Object[] args) {
        return this.rotatedIndex((Integer) args[0], 4 - this.rotation / 90);
    }

    private int rotatedIndex(int corner, int turns) {
        return (corner + turns) % 4;
    }
}
