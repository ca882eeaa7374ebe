// Stand-in for the game's structure bounding box (not rebuilt here): keeps its six bounds; the box queries its pieces make.
package unnamed;

public class StateTracker {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public StateTracker(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Reads the six entries with no length check, so a shorter array throws; the game's box takes
     * the six bounds only when the array holds exactly six.
     */
    public StateTracker(int[] bounds) {
        this(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
    }

    public StateTracker(Palette tag) {
        int[] bounds = tag.getIntArray();
        if (bounds.length == 6) {
            this.minX = bounds[0];
            this.minY = bounds[1];
            this.minZ = bounds[2];
            this.maxX = bounds[3];
            this.maxY = bounds[4];
            this.maxZ = bounds[5];
        }
    }

    public Vec3 center(Object[] args) {
        return new Vec3(this.minX + (this.maxX - this.minX + 1) / 2, this.minY + (this.maxY - this.minY + 1) / 2, this.minZ + (this.maxZ - this.minZ + 1) / 2);
    }

    public boolean intersects(Object[] args) {
        StateTracker other = (StateTracker) args[0];
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ
                && this.maxY >= other.minY && this.minY <= other.maxY;
    }

    public boolean contains(Object[] args) {
        BlockPos pos = (BlockPos) args[0];
        int x = pos.getX(new Object[0]);
        int y = pos.getY(new Object[0]);
        int z = pos.getZ(new Object[0]);
        return x >= this.minX && x <= this.maxX && z >= this.minZ && z <= this.maxZ && y >= this.minY && y <= this.maxY;
    }

    public void offset(Object[] args) {
        int dx = (Integer) args[0];
        int dy = (Integer) args[1];
        int dz = (Integer) args[2];
        this.minX += dx;
        this.minY += dy;
        this.minZ += dz;
        this.maxX += dx;
        this.maxY += dy;
        this.maxZ += dz;
    }

    public Palette toPalette(Object[] args) {
        return new Palette(new int[]{this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ});
    }

    private static int state;

    public static int getState() {
        return state;
    }

    public static void setState(int value) {
        state = value;
    }

    public static void snapshot() {
    }
}
