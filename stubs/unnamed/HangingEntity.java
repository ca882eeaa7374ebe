// Stand-in for the game's hanging entity base (not rebuilt here): the block it hangs on, its persistence flag and its hooks with plain defaults.
package unnamed;

public class HangingEntity extends Entity3 {
    public BlockPos hangingPos;
    public boolean persistent;
    private BoundingBox boundingBox;

    public HangingEntity(World world) {
        super(world);
    }

    public HangingEntity(World world, BlockPos pos) {
        this(world);
        this.hangingPos = pos;
    }

    public BlockPos getPos(Object[] args) {
        return this.hangingPos;
    }

    public void setBoundingBox(Object[] args) {
        this.boundingBox = (BoundingBox) args[0];
    }

    @Override
    public BoundingBox getBoundingBox(Object... args) {
        return this.boundingBox != null ? this.boundingBox : super.getBoundingBox(args);
    }

    protected void onLoad(Object[] args) {
    }

    public void onInteract(Object[] args) {
    }

    public int getTrackingRange(Object[] args) {
        return 0;
    }

    public int getUpdateInterval(Object[] args) {
        return 0;
    }

    public float getStandingEyeHeight(Object[] args) {
        return 0.0F;
    }

    public boolean isWithinRenderDistance(Object[] args) {
        return false;
    }

    public void onCollide(Object[] args) {
    }

    public boolean canBeTargetedBy(Object[] args) {
        return false;
    }

    public void onEntityEnter(Object[] args) {
    }

    public void onEntityLeave(Object[] args) {
    }

    public boolean onPlayerInteract(Object[] args) {
        return false;
    }
}
