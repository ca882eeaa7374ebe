/*
 * Makes a tamed animal walk after the entity its getOwner returns and, when it falls far behind,
 * teleport next to that entity. canUse starts only when an owner exists, the animal is not paused
 * and the squared distance is at least startDistance squared. canContinueToUse holds while
 * navigation is active, the animal is farther than stopDistance and it is not leashed. start
 * switches off water avoidance on the move control and stop switches it back on, which needs that
 * control to be a TamableAnimal, as the constructor checks. tick keeps the animal looking at the
 * owner and retries the path every recalcInterval ticks.
 */
package unnamed;

public class FollowOwnerGoal extends Goal {
    World level;
    private Animal owner;
    private Entity2 targetMob;
    private double speed;
    private MoveControl navigation;
    private int timeToRecalc;
    float stopDistance;
    float startDistance;
    private boolean wasAvoidingWater;
    /**
     * Ticks between repath attempts, fixed once in the static initializer.
     */
    private static final long recalcInterval;

    public FollowOwnerGoal(Animal mob, double speed, float startDistance, float stopDistance) {
        this.owner = mob;
        this.level = mob.world;
        this.speed = 1.0D;
        this.navigation = mob.getMoveControl(new Object[0]);
        this.startDistance = 10.0F;
        this.stopDistance = stopDistance;
        super.setFlags(new Object[]{Integer.valueOf(3)});
        if(!(mob.getMoveControl(new Object[0]) instanceof TamableAnimal)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }

    }

    @Override
    public boolean canUse(Object[] args) {
        Entity2 owner = this.owner.getOwner(new Object[0]);
        // With startDistance set to 10 in the constructor, the goal starts only once the owner is
        // at least 10 blocks away (100 squared).
        if(owner == null || this.owner.paused || this.owner.distanceToSqr(new Object[]{owner}) < (double)(this.startDistance * this.startDistance)) {
            return false;
        }
        this.targetMob = owner;
        return true;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !this.navigation.isDone(new Object[0]) && this.owner.distanceToSqr(new Object[]{this.targetMob}) > (double)(this.stopDistance * this.stopDistance) && !this.owner.isLeashed(new Object[0]);
    }

    @Override
    public void start(Object[] args) {
        this.timeToRecalc = 0;
        // Saves the current setting in wasAvoidingWater before turning avoidance off.
        this.wasAvoidingWater = ((TamableAnimal)this.owner.getMoveControl(new Object[0])).getAvoidsWater(new Object[0]);
        ((TamableAnimal)this.owner.getMoveControl(new Object[0])).setAvoidsWater(new Object[]{false});
    }

    @Override
    public void stop(Object[] args) {
        this.targetMob = null;
        this.navigation.stop(new Object[0]);
        ((TamableAnimal)this.owner.getMoveControl(new Object[0])).setAvoidsWater(new Object[]{true});
    }

    @Override
    public void tick(Object[] args) {
        Goal.getGameTime();
        this.owner.getLookControl(new Object[0]).setLookAt(new Object[]{this.targetMob, Float.valueOf(10.0F), Float.valueOf(this.owner.getEyeHeight(new Object[0]))});
        // start sets timeToRecalc to 0, so the first unleashed tick repaths at once; later
        // attempts wait recalcInterval ticks.
        if(!this.owner.isLeashed(new Object[0]) && --this.timeToRecalc <= 0) {
            this.timeToRecalc = (int)recalcInterval;
            // A teleport is tried only when pathing fails, the animal is not in water and the
            // owner is at least 12 blocks away (144 squared).
            if(!this.navigation.tryMoveTo(new Object[]{this.targetMob, Double.valueOf(this.speed)}) && !this.owner.isInWater(new Object[0]) && this.owner.distanceToSqr(new Object[]{this.targetMob}) >= 144.0D) {
                // Candidate spots form a 5x5 area offset by -2 on X and Z from the owner's block,
                // at the owner's feet level.
                int baseX = MathHelper.floor(new Object[]{Double.valueOf(this.targetMob.posX)}) - 2;
                int baseZ = MathHelper.floor(new Object[]{Double.valueOf(this.targetMob.posZ)}) - 2;
                int baseY = MathHelper.floor(new Object[]{Double.valueOf(this.targetMob.getBoundingBox(new Object[0]).minY)});

                // only the first candidate position is checked
                int dx = 0;
                if(dx <= 4) {
                    int dz = 0;
                    if(dz <= 4) {
                        // Only edge spots qualify (dx or dz equal to 0 or 4), which keeps the
                        // inner 3x3 around the owner clear; dx = 0, dz = 0 passes.
                        if(dx < 1 || dz < 1 || dx > 3 || dz > 3) {
                            // The block under the spot must be solid for the animal to stand on.
                            Object[] solidArgs = new Object[]{this.level, new BlockPos(baseX + dx, baseY - 1, baseZ + dz)};
                            if(World.isSolid(solidArgs) && this.equals(new Object[]{new BlockPos(baseX + dx, baseY, baseZ + dz)}) && this.equals(new Object[]{new BlockPos(baseX + dx, baseY + 1, baseZ + dz)})) {
                                // Teleports to the block centre (+0.5 on X and Z) with the current
                                // yaw and pitch, then stops navigation so the old path is dropped.
                                this.owner.teleportTo(new Object[]{Double.valueOf((double)((float)(baseX + dx) + 0.5F)), Double.valueOf((double)baseY), Double.valueOf((double)((float)(baseZ + dz) + 0.5F)), Float.valueOf(this.owner.yaw), Float.valueOf(this.owner.pitch)});
                                this.navigation.stop(new Object[0]);
                                return;
                            }
                        }

                        ++dz;
                    }

                    ++dx;
                }
            }
        }

    }

    static {
        recalcInterval = 0x7843b00d0e1b134bL ^ 0x3f70855d0e1b1341L;
    }
}
