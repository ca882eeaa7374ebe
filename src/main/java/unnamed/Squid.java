/*
 * A water mob whose swimming is driven by a repeating tentacle cycle. tickLiving advances
 * tentacleAngle each tick and, in water, turns the first half of each cycle into a jet pulse that
 * scales the jet vector chosen by RandomSwimGoal. The prev* fields keep the previous tick's
 * angles. At each cycle end the server sends status 19, which handleStatusEvent uses to restart
 * the cycle at zero. travel applies only the stored motion.
 */
package unnamed;

public class Squid extends AbstractHostileMob {
    public float pitchAngle;
    public float prevPitchAngle;
    public float rollAngle;
    public float prevRollAngle;
    public float tentacleAngle;
    public float prevTentacleAngle;
    public float tentacleBend;
    public float prevTentacleBend;
    private float jetStrength;
    private float tentacleSpeed;
    private float tentacleIntensity;
    private float jetX;
    private float jetY;
    private float jetZ;

    public Squid(World world) {
        super(world);
        this.setSize(new Object[]{0.95f, 0.95f});
        // Seeding with id + 1 ties the random sequence to this entity's id. tentacleSpeed = 0.2 /
        // (r + 1) lies in (0.1, 0.2] radians per tick.
        this.random.setSeed(1 + this.getId(new Object[0]));
        this.tentacleSpeed = 1.0f / (this.random.nextFloat() + 1.0f) * 0.2f;
        this.goalSelector.add(new Object[]{0, new RandomSwimGoal(this)});
    }

    @Override
    protected void registerAttributes(Object[] args) {
        super.registerAttributes(new Object[0]);
        AttributeBase maxHealthAttribute = Attributes2.MAX_HEALTH;
        this.getAttribute(new Object[]{maxHealthAttribute}).setBaseValue(new Object[]{10.0});
    }

    @Override
    public float getStandingEyeHeight(Object[] args) {
        return this.height * 0.5f;
    }

    @Override
    protected String getAmbientSound(Object[] args) {
        return null;
    }

    @Override
    protected String getHurtSound (Object[] args) {
        return null;
    }

    @Override
    protected String getDeathSound(Object[] args) {
        return null;
    }

    @Override
    protected float getSoundVolume(Object[] args) {
        return 0.4f;
    }

    @Override
    protected Item getLootTable(Object[] args) {
        return null;
    }

    @Override
    protected boolean canBeLeashed(Object[] args) {
        return false;
    }

    @Override
    protected void dropDeathLoot(Object[] args) {
        boolean bl = (boolean)args[0];
        int n = (int)args[1];
        Entity2[] entities = EntityArrayHolder.instance.currentArray();
        // Drops 1 to 3 + n black ink sacs one at a time; with n = 0 the count is 1 to 3.
        int n2 = this.random.nextInt(3 + n) + 1;
        Entity2[] entities2 = entities;
        int i = 0;
        while (i < n2) {
            ItemStack itemStack = new ItemStack(Items.INK_SAC, 1, DyeColor.BLACK.getMetadata(new Object[0]));
            this.dropItem(new Object[]{itemStack, 0.0f});
            ++i;
        }
    }

    @Override
    public boolean canSpawnHere(Object[] args) {
        // Checks for water in the bounding box shifted 0.6 down.
        return this.world.containsMaterial(new Object[]{this.getBoundingBox(new Object[0]).offset(new Object[]{0.0, -0.6000000238418579, 0.0}), BlockRenderRule.WATER_RULE, this});
    }

    @Override
    public void tickLiving(Object[] args) {
        Entity2[] entities = EntityArrayHolder.instance.currentArray();
        super.tickLiving(new Object[0]);
        this.prevPitchAngle = this.pitchAngle;
        Entity2[] entities2 = entities;
        this.prevRollAngle = this.rollAngle;
        this.prevTentacleAngle = this.tentacleAngle;
        this.prevTentacleBend = this.tentacleBend;
        this.tentacleAngle += this.tentacleSpeed;
        // One full tentacle cycle completed
        if (this.tentacleAngle > Math.PI * 2) {
            // On the client the angle is first pinned to 2π, so the next line restarts it at
            // exactly 0; on the server the overshoot past 2π carries into the next cycle.
            if (this.world.isClientSide) {
                this.tentacleAngle = (float)Math.PI * 2;
            }
            this.tentacleAngle = (float)((double)this.tentacleAngle - 6.283185307179586);
            // One cycle in ten re-rolls the tentacle speed with the constructor's formula.
            if (this.random.nextInt(10) == 0) {
                this.tentacleSpeed = 1.0f / (this.random.nextFloat() + 1.0f) * 0.2f;
            }
            this.world.sendEntityStatus(new Object[]{this, 19});
        }
        if (this.inWater) {
            // In the first half-cycle the bend follows sin(f²π)·π/4 with f = angle/π. Once f
            // passes 0.75, jet strength and intensity reset to 1, then intensity decays by 0.8 per
            // tick. In the second half the bend is zero and the jet decays by 0.9 per tick.
            if (this.tentacleAngle < (float)Math.PI) {
                float f = this.tentacleAngle / (float)Math.PI;
                this.tentacleBend = MathHelper.sin(new Object[]{f * f * (float)Math.PI}) * (float)Math.PI * 0.25f;
                if ((double)f > 0.75) {
                    this.jetStrength = 1.0f;
                    this.tentacleIntensity = 1.0f;
                }
                this.tentacleIntensity *= 0.8f;
            } else {
                this.tentacleBend = 0.0f;
                this.jetStrength *= 0.9f;
                this.tentacleIntensity *= 0.99f;
            }
            // Only the server sets motion, as the jet vector times jetStrength; a zero jet vector
            // leaves the squid still at any strength.
            if (!this.world.isClientSide) {
                this.motionX = this.jetX * this.jetStrength;
                this.motionY = this.jetY * this.jetStrength;
                this.motionZ = this.jetZ * this.jetStrength;
            }
            double d = this.motionX * this.motionX + this.motionZ * this.motionZ;
            float f = MathHelper.sqrt(new Object[]{d});
            // Body yaw moves 10% per tick toward the heading of horizontal motion in degrees, and
            // yaw copies it. Roll grows by 1.5π times intensity, and pitch moves 10% toward the
            // angle of motion from vertical.
            this.bodyYaw = this.bodyYaw + (-((float)MathHelper.atan2(new Object[]{this.motionX, this.motionZ})) * 180.0f / (float)Math.PI - this.bodyYaw) * 0.1f;
            this.yaw = this.bodyYaw;
            this.rollAngle = (float)((double)this.rollAngle + Math.PI * (double)this.tentacleIntensity * 1.5);
            this.pitchAngle = this.pitchAngle + (-((float)MathHelper.atan2(new Object[]{(double)f, this.motionY})) * 180.0f / (float)Math.PI - this.pitchAngle) * 0.1f;
        } else {
            this.tentacleBend = MathHelper.abs(new Object[]{MathHelper.sin(new Object[]{this.tentacleAngle})}) * (float)Math.PI * 0.25f;
            // Out of water the server clears horizontal motion and applies 0.08 gravity, then 0.98
            // drag, each tick.
            if (!this.world.isClientSide) {
                this.motionX = 0.0;
                this.motionY -= 0.08;
                this.motionY *= 0.9800000190734863;
                this.motionZ = 0.0;
            }
            // Out of water, pitch drifts 2% per tick toward -90.
            this.pitchAngle = (float)((double)this.pitchAngle + (double)(-90.0f - this.pitchAngle) * 0.02);
        }
    }

    @Override
    public void travel(Object[] args) {
        float f = (float)args[0];
        float f2 = (float)args[1];
        // The input values in args are read but do not affect movement, which uses only the
        // entity's own motion.
        this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
    }

    @Override
    public boolean isAggressive(Object[] args) {
        // Aggressive only strictly between height 45 and sea level, and only if the superclass
        // also agrees.
        return this.posY > 45.0 && this.posY < (double)this.world.getSeaLevel(new Object[0]) && super.isAggressive(new Object[0]);
    }

    @Override
    public void handleStatusEvent(Object[] args) {
        int n = (int)args[0];
        EntityArrayHolder.instance.currentArray();
        if (n == 19) {
            this.tentacleAngle = 0.0f;
        }
        super.handleStatusEvent(new Object[]{n});
    }

    public void setJetVelocity(Object[] args) {
        float f = (float)args[0];
        float f2 = (float)args[1];
        float f3 = (float)args[2];
        this.jetX = f;
        this.jetY = f2;
        this.jetZ = f3;
    }

    public boolean hasJetVelocity(Object[] args) {
        return this.jetX != 0.0f || this.jetY != 0.0f || this.jetZ != 0.0f;
    }

    static class RandomSwimGoal extends Goal {
        private Squid squid;

        public RandomSwimGoal(Squid squid) {
            this.squid = squid;
        }

        @Override
        public boolean canUse(Object[] args) {
            return true;
        }

        @Override
        public void tick(Object[] args) {
            // After more than 100 idle ticks the jet is cleared. A zero jet fails hasJetVelocity,
            // so a new one is picked in the same tick; a new jet is also picked 1 time in 50, or
            // whenever out of water.
            Entity2[] entities = EntityArrayHolder.instance.currentArray();
            int n = this.squid.getIdleTicks(new Object[0]);
            Entity2[] entities2 = entities;
            if (n > 100) {
                this.squid.setJetVelocity(new Object[]{0.0f, 0.0f, 0.0f});
            }
            if (this.squid.getRandom(new Object[0]).nextInt(50) == 0 || !this.squid.inWater || !this.squid.hasJetVelocity(new Object[0])) {
                // The new jet has a random horizontal direction of length 0.2 and a vertical part
                // in [-0.1, 0.1).
                float f = this.squid.getRandom(new Object[0]).nextFloat() * (float)Math.PI * 2.0f;
                float f2 = MathHelper.cos(new Object[]{f}) * 0.2f;
                float f3 = -0.1f + this.squid.getRandom(new Object[0]).nextFloat() * 0.2f;
                float f4 = MathHelper.sin(new Object[]{f}) * 0.2f;
                this.squid.setJetVelocity(new Object[]{f2, f3, f4});
            }
        }
    }
}
