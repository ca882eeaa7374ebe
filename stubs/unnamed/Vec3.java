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

    public Vec3 addVector(Object... args) {
        return new Vec3(this.x + ((Number) args[0]).doubleValue(), this.y + ((Number) args[1]).doubleValue(), this.z + ((Number) args[2]).doubleValue());
    }

    public Vec3 add(Object... args) {
        final Vec3 other = (Vec3) args[0];
        return this.addVector(other.x, other.y, other.z);
    }

    public Vec3 subtractReverse(Object[] args) {
        final Vec3 other = (Vec3) args[0];
        return new Vec3(other.x - this.x, other.y - this.y, other.z - this.z);
    }

    public Vec3 subtract(Object[] args) {
        final Vec3 other = (Vec3) args[0];
        return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z);
    }

    public Vec3 crossProduct(Object[] args) {
        final Vec3 o = (Vec3) args[0];
        return new Vec3(this.y * o.z - this.z * o.y, this.z * o.x - this.x * o.z, this.x * o.y - this.y * o.x);
    }

    public Vec3 normalize(Object... args) {
        final double length = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.x / length, this.y / length, this.z / length);
    }

    public double length(Object[] args) {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    public Vec3 rotateY(Object[] args) {
        final double cos = Math.cos((Float) args[0]);
        final double sin = Math.sin((Float) args[0]);
        return new Vec3(this.x * cos + this.z * sin, this.y, this.z * cos - this.x * sin);
    }

    public Vec3 rotatePitch(Object[] args) {
        final double cos = Math.cos((Float) args[0]);
        final double sin = Math.sin((Float) args[0]);
        return new Vec3(this.x, this.y * cos + this.z * sin, this.z * cos - this.y * sin);
    }

    public double dot(Object[] args) {
        final Vec3 other = (Vec3) args[0];
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }

    public double getX(Object[] args) {
        return this.x;
    }

    public double getY(Object[] args) {
        return this.y;
    }

    public double getZ(Object[] args) {
        return this.z;
    }
}
