// Stand-in for the game's thrown entity base: its thrower and the hooks a thrown entity overrides (not rebuilt here); callers also name the item frame by it, a hanging entity.
package unnamed;

public class ThrowableEntity extends PlacementEntity {
    private Entity2 thrower;

    public ThrowableEntity(World world) {
        super(world);
    }

    /** Made as a hanging entity (the item frame callers name by it) at a block face. */
    public ThrowableEntity(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
    }

    public ThrowableEntity(World world, Entity2 thrower) {
        super(world);
        this.thrower = thrower;
        this.posX = thrower.posX;
        this.posY = thrower.posY + thrower.getEyeHeight(new Object[0]);
        this.posZ = thrower.posZ;
    }

    public ThrowableEntity(World world, double x, double y, double z) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public Entity2 getThrower(Object[] args) {
        return this.thrower;
    }

    protected float getAttackDistance(Object[] args) {
        return 0.03F;
    }

    protected float getSpeed(Object[] args) {
        return 1.5F;
    }

    protected float getMinHeight(Object[] args) {
        return 0.0F;
    }

    protected void throwSnowballs(Object[] args) {
    }

    protected void spawnSwarm(Object[] args) {
    }

    public Object[] heading;

    public void setThrowableHeading(Object[] args) {
        this.heading = args;
    }
}
