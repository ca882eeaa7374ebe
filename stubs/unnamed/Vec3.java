// Stand-in for the game's 3D vector (not rebuilt here): x, y, z.
package unnamed;

public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
