// Stand-in for the game's living entity placing or using a block (not rebuilt here): the facing follows its yaw.
package unnamed;

public class BlockContext extends Entity2 {
    public BlockContext(World world) {
        super(world);
    }

    public BlockContext getEntity(Object... args) {
        return this;
    }

    public BlockContext getPlacer(Object... args) {
        return this;
    }

    public Direction getHorizontalFacing(Object... args) {
        return Direction.fromAngle(this.yaw);
    }

    public Direction getHorizontalDirection(Object... args) {
        return this.getHorizontalFacing();
    }

    public Direction getPlacementDirection(Object... args) {
        return this.getHorizontalFacing();
    }
}
