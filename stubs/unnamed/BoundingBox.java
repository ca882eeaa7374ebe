// Stand-in for the game's axis-aligned box (not rebuilt here): its six bounds.
package unnamed;

public class BoundingBox {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public static BoundingBox create(Object... args) {
        return new BoundingBox(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue(), ((Number) args[2]).doubleValue(),
                ((Number) args[3]).doubleValue(), ((Number) args[4]).doubleValue(), ((Number) args[5]).doubleValue());
    }

    public BoundingBox offset(Object... args) {
        final double x = ((Number) args[0]).doubleValue();
        final double y = ((Number) args[1]).doubleValue();
        final double z = ((Number) args[2]).doubleValue();
        return new BoundingBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersectsWith(Object... args) {
        final BoundingBox other = (BoundingBox) args[0];
        return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    @Override
    public String toString() {
        return "box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }

    public BoundingBox grow(Object[] args) {
        final double x = ((Number) args[0]).doubleValue();
        final double y = ((Number) args[1]).doubleValue();
        final double z = ((Number) args[2]).doubleValue();
        return new BoundingBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersects(Object[] args) {
        final BoundingBox other = (BoundingBox) args[0];
        return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    public BoundingBox inflate(Object[] args) {
        return this.grow(args);
    }

    public BoundingBox move(Object[] args) {
        return this.offset(args);
    }

    public double getAverageEdgeLength(Object... args) {
        return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
    }
}
