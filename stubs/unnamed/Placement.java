// Stand-in for the game's rail placement helper (not rebuilt here): keeps the world, position and state it was made for; under the same name, the foliage colour at a position, the tree's ColorAverager's.
package unnamed;

public class Placement {
    public final World world;
    public final BlockPos pos;
    public final BlockState state;

    public Placement(World world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    /**
     * Always 0; the game's helper counts the rails beside it.
     */
    public int countNeighbors(Object... args) {
        return 0;
    }

    public static int getColorAt(Object... args) {
        return ColorAverager.averageWithAlt(args);
    }

    public static class Target {
        public final BlockPos pos;
        public final Direction direction;

        public Target(BlockPos pos, Direction direction) {
            this.pos = pos;
            this.direction = direction;
        }
    }
}
