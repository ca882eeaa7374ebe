// Stand-in for the game's moving-piston tile entity (not rebuilt here): keeps the moved state, facing, direction and progress (this tick's and the last); the moved block's offset follows them.
package unnamed;

public class TileEntityPistonHead extends BlockEntity {
    private final BlockState pistonState;
    private final Direction facing;
    private final boolean extending;
    private final boolean shouldHeadBeRendered;
    public float progress;
    public float lastProgress;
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

    // The progress between the last tick's and this one's by the partial tick (at most 1).
    public float getProgress(Object... args) {
        return this.lastProgress + (this.progress - this.lastProgress) * Math.min((Float) args[0], 1.0F);
    }

    // The moved block's offset from its end place along its facing, by the progress at the partial tick.
    public float getOffsetX(Object... args) {
        return (this.extending ? this.getProgress(args) - 1.0F : 1.0F - this.getProgress(args)) * this.facing.getXOffset(new Object[0]);
    }

    public float getOffsetY(Object... args) {
        return (this.extending ? this.getProgress(args) - 1.0F : 1.0F - this.getProgress(args)) * this.facing.getYOffset(new Object[0]);
    }

    public float getOffsetZ(Object... args) {
        return (this.extending ? this.getProgress(args) - 1.0F : 1.0F - this.getProgress(args)) * this.facing.getZOffset(new Object[0]);
    }

    /**
     * Only marks it finished; the game's also sets progress to 1, removes it and places the moved
     * block.
     */
    public void finishMovement(Object... args) {
        this.finished = true;
    }
}
