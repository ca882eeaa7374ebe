/*
 * A small flying entity that heads toward a target chosen in setTargetFrom and lives for 80 server
 * ticks. Each tick it moves by its motion, eases its yaw and pitch toward its direction of travel,
 * and leaves a particle trail. On the server it also steers toward the target. When its time runs
 * out it is removed, it may leave a ThrownItem, and it fires a level event. Nothing is written to
 * or read from its save tag.
 */
package unnamed;

public class Wisp extends Entity3 {
    private double targetX;
    private double targetY;
    private double targetZ;
    private int ticksAlive;
    /**
     * Decided in setTargetFrom with a 4-in-5 chance, and read when the entity expires.
     */
    private boolean spawnsChild;

    private static final long EXPERIENCE = 0xe2201ea358372c83L ^ 0x1394e3958c72c73L;

    public Wisp(final World world) {
        super(world);
        this.setSize(new Object[] { 0.25F, 0.25F });
    }

    @Override
    protected void onCreate(final Object[] args) {

    }

    @Override
    public boolean isInRange(final Object[] array) {
        final double n = (double)array[(short)0];
        // The render range is four times the box's average edge, or 4 if that is NaN, and then
        // multiplied by 64; an average edge of 0.25 gives 1.0 × 64 = 64, so squared distances
        // below 4096 are in range.
        double n2 = this.getBoundingBox(new Object[0]).getAverageEdgeLength(new Object[0]) * 4.0;
        if (Double.isNaN(n2)) {
            n2 = 4.0;
        }
        final double n3 = n2 * 64.0;
        return n < n3 * n3;
    }

    public Wisp(final World world, final double n, final double n2, final double n3) {
        super(world);
        this.ticksAlive = 0;
        this.setSize(new Object[] { 0.25F, 0.25F });
        this.setPosition(new Object[] { n, n2, n3 });
    }

    public void setTargetFrom(final Object[] array) {
        final BlockPos blockPos = (BlockPos)array[(short)0];
        this.targetX = blockPos.getX(new Object[0]);
        this.targetY = blockPos.getY(new Object[0]);
        this.targetZ = blockPos.getZ(new Object[0]);
        final int[] swithMap = BlockEntity.EntityType.getSwitchMap();

        final double n = this.targetX - this.posX;
        final double n2 = this.targetZ - this.posZ;
        final float sqrt = MathHelper.sqrt(new Object[] {n * n + n2 * n2});
        // Targets more than 12 blocks away horizontally are pulled in to 12 blocks along the same
        // direction and raised to 8 above the current height. For example, an offset of (30, 40)
        // has length 50 and becomes (7.2, 9.6).
        if (sqrt > 12.0F) {
            this.targetX = this.posX + n / sqrt * 12.0;
            this.targetZ = this.posZ + n2 / sqrt * 12.0;
            this.targetY = this.posY + 8.0;
        }
        // Retargeting restarts the 80-tick lifetime.
        this.ticksAlive = 0;
        this.spawnsChild = (this.random.nextInt(5) > 0);
    }

    @Override
    public void setVelocity(final Object[] array) {
        final double n = (double)array[(short)0];
        final double n2 = (double)array[(short)1];
        final double n3 = (double)array[(short)2];
        this.motionX = n;
        this.motionY = n2;
        this.motionZ = n3;
        // The yaw and pitch are set from the new velocity only while both previous angles are
        // still zero, which in practice means before the first orientation.
        if (this.prevPitch == 0.0f && this.prevYaw == 0.0f) {
            final float sqrt = MathHelper.sqrt(new Object[] {n * n + n3 * n3});
            final Object[] o = new Object[2];
            o[(short)0] = n;
            o[(short)1] = n3;
            this.prevYaw = (this.yaw = (float)(MathHelper.atan2(o) * 180.0 / 3.141592653589793));
            final Object[] o2 = new Object[2];
            o2[(short)0] = n2;
            o2[(short)1] = (double)sqrt;
            this.prevPitch = (this.pitch = (float)(MathHelper.atan2(o2) * 180.0 / 3.141592653589793));
        }
    }

    @Override
    public void tickEntity(final Object[] array) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        final int[] swithMap = BlockEntity.EntityType.getSwitchMap();
        super.tickEntity(new Object[0]);
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        final int[] array2 = swithMap;
        final double n = this.motionX * this.motionX + this.motionZ * this.motionZ;
        final float sqrt = MathHelper.sqrt(new Object[] {n});
        final double motionX = this.motionX;
        final double motionZ = this.motionZ;
        final Object[] o = new Object[2];
        o[(short)0] = motionX;
        o[(short)1] = motionZ;
        this.yaw = (float)(MathHelper.atan2(o) * 180.0 / 3.141592653589793);
        final double motionY = this.motionY;
        final Object[] o2 = new Object[2];
        o2[(short)0] = motionY;
        o2[(short)1] = (double)sqrt;
        this.pitch = (float)(MathHelper.atan2(o2) * 180.0 / 3.141592653589793);
        // Shifts the previous angles by 360 so that each difference stays within -180 to 180,
        // which keeps the blend below turning the short way round.
        if (this.pitch - this.prevPitch < -180.0f) {
            this.prevPitch -= 360.0f;
        }
        if (this.pitch - this.prevPitch >= 180.0f) {
            this.prevPitch += 360.0f;
        }
        if (this.yaw - this.prevYaw < -180.0f) {
            this.prevYaw -= 360.0f;
        }
        if (this.yaw - this.prevYaw >= 180.0f) {
            this.prevYaw += 360.0f;
        }
        // Each tick covers 20% of the remaining angle, so the facing catches up smoothly instead
        // of snapping.
        this.pitch = this.prevPitch + (this.pitch - this.prevPitch) * 0.2f;
        this.yaw = this.prevYaw + (this.yaw - this.prevYaw) * 0.2f;
        if (!this.world.isClientSide) {
            final double n2 = this.targetX - this.posX;
            final double n3 = this.targetZ - this.posZ;
            final float n4 = (float)Math.sqrt(n2 * n2 + n3 * n3);
            final Object[] o3 = new Object[2];
            o3[(short)0] = n3;
            o3[(short)1] = n2;
            float atan2 = (float)MathHelper.atan2(o3);
            // The horizontal speed moves 0.25% of the way from the current speed toward the
            // distance. With speed 0.2 and distance 10, it becomes 0.2 + 9.8 × 0.0025 = 0.2245.
            double n5 = sqrt + (n4 - sqrt) * 0.0025;
            // Within 1 block of the target, both the horizontal speed and the vertical motion are
            // damped by 20% each tick.
            if (n4 < 1.0f) {
                n5 *= 0.8;
                this.motionY *= 0.8;
            }
            this.motionX = Math.cos(atan2) * n5;
            this.motionZ = Math.sin(atan2) * n5;
            if (this.posY < this.targetY) {
                // The vertical motion eases 1.5% per tick toward +1 below the target height and
                // toward -1 above it.
                this.motionY += (1.0 - this.motionY) * 0.014999999664723873;
            }
            else {
                this.motionY += (-1.0 - this.motionY) * 0.014999999664723873;
            }
        }
        final float n6 = 0.25f;
        if (this.isInWater(new Object[0])) {
            for (int i = 0; i < 4; ++i) {
                this.world.addParticle(new Object[] { ParticleType.WATER_BUBBLE, this.posX - this.motionX * n6, this.posY - this.motionY * n6, this.posZ - this.motionZ * n6, this.motionX, this.motionY, this.motionZ, new int[0] });
            }
        }
        // The trail starts a quarter of a tick's motion behind the entity, 0.5 lower, with a
        // random horizontal offset of up to ±0.3.
        this.world.addParticle(new Object[] { ParticleType.PORTAL, this.posX - this.motionX * n6 + this.random.nextDouble() * 0.6 - 0.3, this.posY - this.motionY * n6 - 0.5, this.posZ - this.motionZ * n6 + this.random.nextDouble() * 0.6 - 0.3, this.motionX, this.motionY, this.motionZ, new int[0] });
        if (!this.world.isClientSide) {
            this.setPosition(new Object[] { this.posX, this.posY, this.posZ });
            ++this.ticksAlive;
            // The entity expires on the 81st counted tick.
            if (this.ticksAlive > 80 && !this.world.isClientSide) {
                this.discard(new Object[0]);
                if (this.spawnsChild) {
                    this.world.addEntity(new Object[] { new ThrownItem(this.world, this.posX, this.posY, this.posZ, new ItemStack(ConstantTable.handle113)) });
                }
                // The level event fires whether or not a child item was spawned.
                this.world.levelEvent(new Object[] { 2003, new BlockPos(this), 0 });
            }
        }
    }

    @Override
    public void readSaveData(final Object[] array) {
        final CompoundTag compoundTag = (CompoundTag)array[(short)0];
    }

    @Override
    public void writeSaveData(final Object[] array) {
        final CompoundTag compoundTag = (CompoundTag)array[(short)0];
    }

    @Override
    public float getScale(final Object[] array) {
        final float floatValue = (float)array[(short)0];
        return 1.0f;
    }

    @Override
    public int getExperience(final Object[] array) {
        final float floatValue = (float)array[(short)0];
        return (int)EXPERIENCE;
    }

    /**
     * Always returns false, so the entity is never removed by despawn checks and only goes away
     * through its own lifetime.
     */
    @Override
    public boolean canDespawn(final Object[] array) {
        return false;
    }
}
