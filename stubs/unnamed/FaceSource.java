// Stand-in for the game's model transformation interface (not rebuilt here): its matrix, a face turned, a face corner turned.
package unnamed;

public interface FaceSource {
    javax.vecmath.Matrix4f getMatrix(Object[] args);

    Direction rotate(Object[] args);

    int rotateAngle(Object[] args);
}
