// Stand-in for the game's position-texture vertex (not rebuilt here): its position and texture coordinates.
package unnamed;

public class Vertex {
    public final Vec3 position;
    public final float u;
    public final float v;

    public Vertex(Vec3 position, float u, float v) {
        this.position = position;
        this.u = u;
        this.v = v;
    }

    public Vertex withTexturePosition(Object[] args) {
        return new Vertex(this.position, (Float) args[0], (Float) args[1]);
    }
}
