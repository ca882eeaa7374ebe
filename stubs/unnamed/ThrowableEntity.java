// Stand-in for the game's thrown entity base: its thrower, its flight (also when shot as a projectile) and the hooks a thrown entity overrides (not rebuilt here); callers also name the item frame by it, a hanging entity.
package unnamed;

public class ThrowableEntity extends PlacementEntity implements Task {
    private Entity2 thrower;

    public ThrowableEntity(World world) {
        super(world);
    }

    /** Made as a hanging entity (the item frame callers name by it) at a block face. */
    public ThrowableEntity(World world, BlockPos pos, Direction facing) {
        super(world, pos, facing);
    }

    /** Thrown from the thrower's eyes, headed where it looks (its pitch offset by getMinHeight's degrees) at getSpeed. */
    public ThrowableEntity(World world, Entity2 thrower) {
        super(world);
        this.thrower = thrower;
        this.posX = thrower.posX;
        this.posY = thrower.posY + thrower.getEyeHeight(new Object[0]);
        this.posZ = thrower.posZ;
        final double yaw = Math.toRadians(thrower.yaw);
        final double pitch = Math.toRadians(thrower.pitch);
        this.setThrowableHeading(new Object[]{-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch + Math.toRadians(this.getMinHeight(new Object[0]))),
                Math.cos(yaw) * Math.cos(pitch), this.getSpeed(new Object[0])});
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

    /** Aims it along a direction (x, y, z) at a speed: its motion (the game's spread is left out). */
    public void setThrowableHeading(Object[] args) {
        final double x = ((Number) args[0]).doubleValue();
        final double y = ((Number) args[1]).doubleValue();
        final double z = ((Number) args[2]).doubleValue();
        final double scale = ((Number) args[3]).doubleValue() / Math.sqrt(x * x + y * y + z * z);
        this.motionX = x * scale;
        this.motionY = y * scale;
        this.motionZ = z * scale;
    }

    // Shot as a projectile (a dispenser's): aimed as thrown.
    @Override
    public void execute(Object[] args) {
        this.setThrowableHeading(args);
    }

    /**
     * Each tick a thrown entity (not a hanging one) moves by its motion, looked along in four steps: a live living entity but
     * its thrower (within 0.3 of its box) or a block that is not air on the way is its impact (throwSnowballs); otherwise it
     * slows by 0.99 and falls by its gravity (getAttackDistance).
     */
    @Override
    public void tickEntity(Object[] args) {
        super.tickEntity(args);
        if (this.pos != null || this.dead) {
            return;
        }
        for (int step = 1; step <= 4; step++) {
            final double x = this.posX + this.motionX * step / 4;
            final double y = this.posY + this.motionY * step / 4;
            final double z = this.posZ + this.motionZ * step / 4;
            for (Entity3 entity : new java.util.ArrayList<>(this.world.getLoadedEntities(new Object[0]))) {
                // Never hits its thrower; the game's throwable can after its fifth tick in the
                // air.
                if (entity instanceof Entity2 && entity != this.thrower && !entity.dead && Math.abs(entity.posX - x) < entity.width / 2 + 0.3
                        && y > entity.posY - 0.3 && y < entity.posY + entity.height + 0.3 && Math.abs(entity.posZ - z) < entity.width / 2 + 0.3) {
                    this.throwSnowballs(new Object[]{new Entity4(Entity4.HitType.ENTITY, entity)});
                    return;
                }
            }
            final BlockPos block = new BlockPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
            if (!this.world.isAirBlock(new Object[]{block})) {
                // the face against the motion's main axis
                final Direction side = Math.abs(this.motionY) >= Math.max(Math.abs(this.motionX), Math.abs(this.motionZ)) ? (this.motionY < 0 ? Direction.UP : Direction.DOWN)
                        : Math.abs(this.motionX) >= Math.abs(this.motionZ) ? (this.motionX < 0 ? Direction.EAST : Direction.WEST) : (this.motionZ < 0 ? Direction.SOUTH : Direction.NORTH);
                this.throwSnowballs(new Object[]{new Entity4(new Vec3(x, y, z), side, block)});
                return;
            }
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        // Slows by 0.99 even in water, where the game's throwable slows by 0.8.
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - this.getAttackDistance(new Object[0]);
        this.motionZ *= 0.99D;
    }
}
