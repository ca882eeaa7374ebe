/*
 * A goal that, when the world reports active, the creature's needsShelter holds and the block at
 * its feet is exposed, looks for a nearby unexposed spot. pickSafeSpot samples up to ten random
 * blocks around the creature, and canUse stores the first one that qualifies. start sends the
 * navigator there at the stored speed. The goal then runs until navigation reports done.
 */
package unnamed;

import java.util.Random;

public class WanderTask extends Goal {

    private TargetingTask creature;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private World world;

    public WanderTask(TargetingTask entityCreature, double speed) {
        this.creature = entityCreature;
        this.speed = speed;
        this.world = entityCreature.world;
        setControlFlags(new Object[]{1});
    }

    @Override
    public boolean canUse(Object[] args) {
        boolean c;
        if (!this.world.isActive(new Object[0])) return false;

        c=this.creature.needsShelter(new Object[0]);
        if (!c) return false;

        World wtf=this.world;
        BoundingBox pos=this.creature.getBoundingBox(new Object[0]);

        // This is the feet block: the creature's x and z at the bounding box's minY, not its
        // centre height.
        BlockPos pos2=new BlockPos(this.creature.posX,pos.minY, this.creature.posZ);

        c=wtf.isExposed(new Object[]{pos2});
        if (!c) return false;
        Vec3 spot = pickSafeSpot(new Object[0]);
        if (spot == null) return false;
        this.targetX = spot.x;
        this.targetY = spot.y;
        this.targetZ = spot.z;

        return true;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // The goal continues only while the navigator is still moving; exposure is not checked
        // again.
        boolean n=this.creature.getNavigator(new Object[0]).isDone(new Object[0]);
        n=!n;
        return n;
    }

    @Override
    public void start(Object[] args) {
        this.creature.getNavigator(new Object[0]).tryMoveTo(new Object[]{(double) this.targetX, (double) this.targetY, (double) this.targetZ, this.speed});
    }

    private Vec3 pickSafeSpot(Object[] args) {
        int idle = Goal.flowFlag();

        Random rand = this.creature.getRandom(new Object[0]);
        BoundingBox pos=this.creature.getBoundingBox(new Object[0]);
        BlockPos pos2=new BlockPos(this.creature.posX,pos.minY, this.creature.posZ);

        int i = 0;
        while (i < 10) {
            // nextInt's bound is exclusive, so x and z offsets fall in -10..9 and y in -3..2; for
            // example, nextInt(20) returning 0 gives -10, and 19 gives 9.
            int j = rand.nextInt(20) - 10;
            int k = rand.nextInt(6) - 3;
            int l = rand.nextInt(20) - 10;
            BlockPos pos1=pos2.add(new Object[]{ j, k, l});
            // A candidate must be unexposed and have a negative getAttackReach; the first match is
            // returned.
            if (!this.world.isExposed(new Object[]{ (Object) pos1})
                    && this.creature.getAttackReach(new Object[]{ (Object) pos1}) < 0.0f) {
                return new Vec3(pos1.getX(new Object[0]), pos1.getY(new Object[0]), pos1.getZ(new Object[0]));
            }
            i++;
        }

        // After ten misses this returns null, and canUse then returns false for this check.
        return null;
    }
}
