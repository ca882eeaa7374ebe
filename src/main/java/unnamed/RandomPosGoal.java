/*
 * Goal that, after a random cooldown, searches around the mob for a block accepted by
 * isValidPosition and walks to the point above its centre. It counts ticks near and away from the
 * target to decide when to give up. Subclasses supply isValidPosition and can read hasArrived.
 */
package unnamed;

public abstract class RandomPosGoal extends Goal {
    private final TargetingTask mob;
    private final double speed;
    /**
     * It counts down by one per canUse call. When it reaches zero, a search runs and the cooldown
     * resets to 200–399.
     */
    protected int cooldown;
    /**
     * It rises while the mob is away from the target and falls while it is near. The goal ends
     * above 1200 or below minus idleLimit.
     */
    private int idleTicks;
    private int idleLimit;
    protected BlockPos targetPos = BlockPos.ORIGIN;
    private boolean arrived;
    private int searchRange;

    public RandomPosGoal(TargetingTask mob, double speed, int range) { this.mob = mob;
        this.speed = speed;
        this.searchRange = range;
        this.setFlags(new Object[]{Integer.valueOf(5)}); }

    @Override
    public boolean canUse(Object[] args) { if (this.cooldown > 0) { this.cooldown--;
            return false; }

            this.cooldown = 200 + mob.getRandom(new Object[0]).nextInt(200);
            return this.findPosition(new Object[0]); }

    @Override
    public boolean canContinueToUse(Object[] unused) { if (idleTicks < -idleLimit || idleTicks > 1200) { return false; }

        return isValidPosition(new Object[]{mob.world, targetPos}); }

    /**
     * The target is the block centre one level up: x+0.5, y+1, z+0.5.
     */
    @Override
    public void start(Object[] unused) { mob.getMoveControl(new Object[0]).setWantedPosition(new Object[]{(float) targetPos.getX(new Object[0]) + 0.5, (double) (targetPos.getY(new Object[0]) + 1), (float) targetPos.getZ(new Object[0]) + 0.5, speed});
        idleTicks = 0;
        // The inner nextInt gives a bound of 1200–2399, so idleLimit ranges from 1200 to 3598.
        int range = mob.getRandom(new Object[0]).nextInt(mob.getRandom(new Object[0]).nextInt(1200) + 1200) + 1200;
        this.idleLimit = range; }

    @Override
    public void stop(Object[] unused) {}

    @Override
    public void tick(Object[] unused) {
        Goal.syncTick();

        if (mob.distanceSqrToBlockCenter(new Object[]{targetPos.adjacent(new Object[0])}) > 1.0D) { arrived = false;
            idleTicks++;

            // While away from the target, the move target is sent again every 40 ticks, at
            // idleTicks 40, 80, 120 and so on.
            if (idleTicks % 40 == 0) { mob.getMoveControl(new Object[0]).setWantedPosition(new Object[]{(float) targetPos.getX(new Object[0]) + 0.5, (double) (targetPos.getY(new Object[0]) + 1), (float) targetPos.getZ(new Object[0]) + 0.5, speed}); }
        } else { arrived = true;
            idleTicks--; } }

    protected boolean hasArrived(Object[] unused) { return arrived; }

    // Searches outward from the mob, shell by shell, for the first valid block
    private boolean findPosition(Object[] unused) { Goal.nextSeed();
        int range = searchRange;
        BlockPos origin = new BlockPos(mob);

        // Each loop steps 0, 1, -1, 2, -2 and so on; y covers 0, 1 and -1, shifted down by one. z
        // starts at d unless x is at ±d, so only the ring of side 2d+1 is tested. For example, d=1
        // visits 8 blocks.
        for (int y = 0; y <= 1; y = y > 0 ? -y : 1 - y) { for (int d = 0; d < range; d++) { for (int x = 0; x <= d; x = x > 0 ? -x : 1 - x) { for (int z = x < d && x > -d ? d : 0; z <= d; z = z > 0 ? -z : 1 - z) {
                    BlockPos pos = origin.offset(new Object[]{x, y - 1, z});

                    if (mob.isInRange(new Object[]{pos}) && isValidPosition(new Object[]{mob.world, pos})) { targetPos = pos;
                        return true; }
                } } } }

        return false; }

    protected abstract boolean isValidPosition(Object[] args);
}
