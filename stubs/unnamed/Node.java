// Stand-in for the game's A* path node (not rebuilt here): its block position, costs and whether the world leaves it open.
package unnamed;

public class Node {
    public static final int[][] NEIGHBOR_OFFSETS = {{1, 0, 0, 1}, {-1, 0, 0, 1}, {0, 0, 1, 1}, {0, 0, -1, 1}, {0, 1, 0, 1}, {0, -1, 0, 1}};
    private final int x;
    private final int y;
    private final int z;
    private float cost = Float.MAX_VALUE;
    private float heuristic;

    public Node(int x, int y, int z, boolean cache) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public float getCost() {
        return this.cost;
    }

    public void setCost(Object... args) {
        this.cost = (Float) args[0];
    }

    public void setHeuristic(Object... args) {
        this.heuristic = (Float) args[0];
    }

    public float getScore() {
        return this.cost + this.heuristic;
    }

    public boolean isPassable(Object... args) {
        return ((World) args[0]).isAirBlock(new Object[]{new BlockPos(this.x, this.y, this.z)});
    }

    public static int hashPosition(Object... args) {
        return ((Integer) args[1] * 31 + (Integer) args[2]) * 31 + (Integer) args[0];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node && ((Node) other).x == this.x && ((Node) other).y == this.y && ((Node) other).z == this.z;
    }

    @Override
    public int hashCode() {
        return hashPosition(this.x, this.y, this.z);
    }
}
