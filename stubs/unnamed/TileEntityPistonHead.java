// Stand-in for the game's moving-piston tile entity (not rebuilt here): keeps the moved state, facing, direction and progress.
package unnamed;

public class TileEntityPistonHead extends BlockEntity {
    private final BlockState pistonState;
    private final Direction facing;
    private final boolean extending;
    private final boolean shouldHeadBeRendered;
    public float progress;
    public boolean finished;

    public TileEntityPistonHead(BlockState pistonState, Direction facing, boolean extending, boolean shouldHeadBeRendered) {
        this.pistonState = pistonState;
        this.facing = facing;
        this.extending = extending;
        this.shouldHeadBeRendered = shouldHeadBeRendered;
    }

    public BlockState getPistonState(Object... args) {
        return this.pistonState;
    }

    public Direction getFacing(Object... args) {
        return this.facing;
    }

    public boolean isExtending(Object... args) {
        return this.extending;
    }

    public boolean shouldPistonHeadBeRendered(Object... args) {
        return this.shouldHeadBeRendered;
    }

    public float getProgress(Object... args) {
        return this.progress;
    }

    public float getOffsetX(Object... args) {
        return 0.0F;
    }

    public float getOffsetY(Object... args) {
        return 0.0F;
    }

    public float getOffsetZ(Object... args) {
        return 0.0F;
    }

    public void finishMovement(Object... args) {
        this.finished = true;
    }
}
