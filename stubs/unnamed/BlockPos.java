// Stand-in for the game's block position (not rebuilt here): whole-block x, y, z.
package unnamed;

public class BlockPos {
    private static Entity2[] entityArray;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX(Object[] args) {
        return this.x;
    }

    public int getY(Object[] args) {
        return this.y;
    }

    public int getZ(Object[] args) {
        return this.z;
    }

    public static Entity2[] getEntityArray() {
        return entityArray;
    }

    public static void setEntityArray(Entity2[] array) {
        entityArray = array;
    }
}
