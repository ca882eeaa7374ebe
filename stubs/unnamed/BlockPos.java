// Stand-in for the game's block position (not rebuilt here): whole-block x, y, z.
package unnamed;

/**
 * Whole-block coordinates in three ints, floored from doubles; every move and box walk gives a new
 * position, while MutableBlockPos is set in place and copied out by toImmutable.
 */
public class BlockPos {
    private static Entity2[] entityArray;

    int x;
    int y;
    int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(Entity3 entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    // A particle is an entity in the game: its block is where it stands.
    public BlockPos(Particle2 particle) {
        this(particle.x, particle.y, particle.z);
    }

    public BlockPos(Vec3 vec) {
        this(vec.x, vec.y, vec.z);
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

    /**
     * Always builds a new position, where the game's returns the same one for a zero offset;
     * equals and hashCode still match, so only identity checks see the difference.
     */
    public BlockPos add(Object... args) {
        return new BlockPos(this.getX(new Object[0]) + ((Number) args[0]).intValue(), this.getY(new Object[0]) + ((Number) args[1]).intValue(), this.getZ(new Object[0]) + ((Number) args[2]).intValue());
    }

    public BlockPos offset(Object... args) {
        if (args.length == 3) {
            return this.add(args);
        }
        if (args[0] instanceof BlockPos) {
            final BlockPos vector = (BlockPos) args[0];
            return this.add(vector.x, vector.y, vector.z);
        }
        final Direction direction = (Direction) args[0];
        final int n = args.length > 1 ? (Integer) args[1] : 1;
        // A count of 0 still gives a new, equal position through add, where the game's returns
        // this one.
        return this.add(direction.getXOffset() * n, direction.getYOffset() * n, direction.getZOffset() * n);
    }

    public BlockPos offsetBy(Object... args) {
        return this.offset(args);
    }

    public BlockPos up(Object... args) {
        return this.offset(Direction.UP, args.length > 0 ? args[0] : 1);
    }

    public BlockPos down(Object... args) {
        return this.offset(Direction.DOWN, args.length > 0 ? args[0] : 1);
    }

    public BlockPos downBy(Object... args) {
        return this.down(args);
    }

    public BlockPos north(Object... args) {
        return this.offset(Direction.NORTH, args.length > 0 ? args[0] : 1);
    }

    public BlockPos south(Object... args) {
        return this.offset(Direction.SOUTH, args.length > 0 ? args[0] : 1);
    }

    public BlockPos west(Object... args) {
        return this.offset(Direction.WEST, args.length > 0 ? args[0] : 1);
    }

    public BlockPos east(Object... args) {
        return this.offset(Direction.EAST, args.length > 0 ? args[0] : 1);
    }

    public BlockPos getNeighbor(Object... args) {
        return this.offset(args[0], 1);
    }

    /**
     * Every position of the box between two corners, as separate positions.
     */
    public static Iterable getAllInBox(Object... args) {
        final BlockPos[] box = corners(args);
        return new ImmutableBlockRange(box[0], box[1]);
    }

    /**
     * Every position of the box between two corners, through one position moved along.
     */
    public static Iterable allInBox(Object... args) {
        final BlockPos[] box = corners(args);
        return new BlockRange(box[0], box[1]);
    }

    private static BlockPos[] corners(Object[] args) {
        final BlockPos a = (BlockPos) args[0];
        final BlockPos b = (BlockPos) args[1];
        return new BlockPos[]{
                new BlockPos(Math.min(a.getX(new Object[0]), b.getX(new Object[0])), Math.min(a.getY(new Object[0]), b.getY(new Object[0])), Math.min(a.getZ(new Object[0]), b.getZ(new Object[0]))),
                new BlockPos(Math.max(a.getX(new Object[0]), b.getX(new Object[0])), Math.max(a.getY(new Object[0]), b.getY(new Object[0])), Math.max(a.getZ(new Object[0]), b.getZ(new Object[0])))};
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockPos)) {
            return false;
        }
        final BlockPos pos = (BlockPos) other;
        return this.getX(new Object[0]) == pos.getX(new Object[0]) && this.getY(new Object[0]) == pos.getY(new Object[0]) && this.getZ(new Object[0]) == pos.getZ(new Object[0]);
    }

    @Override
    public int hashCode() {
        return (this.getY(new Object[0]) + this.getZ(new Object[0]) * 31) * 31 + this.getX(new Object[0]);
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.getX(new Object[0]) + ", y=" + this.getY(new Object[0]) + ", z=" + this.getZ(new Object[0]) + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public BlockPos.MutableBlockPos set(Object... args) {
            final BlockPos self = this;
            self.x = ((Number) args[0]).intValue();
            self.y = ((Number) args[1]).intValue();
            self.z = ((Number) args[2]).intValue();
            return this;
        }

        public BlockPos.MutableBlockPos setPos(Object... args) {
            return this.set(args);
        }

        public BlockPos toImmutable(Object... args) {
            return new BlockPos(this.getX(new Object[0]), this.getY(new Object[0]), this.getZ(new Object[0]));
        }
    }

    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    public BlockPos adjacent(Object[] args) {
        return new BlockPos(this.x, this.y + 1, this.z);
    }

    public BlockPos below(Object[] args) {
        return new BlockPos(this.x, this.y - 1, this.z);
    }

    public double distanceSq(Object[] args) {
        final BlockPos other = (BlockPos) args[0];
        final double dx = this.x - other.x;
        final double dy = this.y - other.y;
        final double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos above(Object[] args) {
        return new BlockPos(this.x, this.y + (args.length > 0 ? (Integer) args[0] : 1), this.z);
    }

    public BlockPos toImmutable(Object... args) {
        return this;
    }

    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
}
