/*
 * Makes a young animal go to the nearest adult of its own class and follow it while that adult
 * stays within a set distance band. canUse searches for the adult and stores it in target,
 * canContinueToUse re-checks age, life and distance each time, and stop clears target. tick sends
 * a move order toward target whenever cooldown runs out, and start zeroes cooldown so the first
 * tick moves at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AvoidTargetGoal
extends Goal {
    /**
     * Truncated to int in tick and used as the number of ticks between move orders.
     */
    private static final long COOLDOWN_SEED;

    static {
        COOLDOWN_SEED = 0xea4075e14382f79eL ^ 0xc9a7ab34382f794L;
    }

    Animal2 owner;
    Animal2 target;
    double speed;
    private int cooldown;

    public AvoidTargetGoal(Animal2 owner, double speedIn) {
        this.owner = owner;
        this.speed = speedIn;
    }

    @Override
    public boolean canUse(Object[] args) {
        Goal.prepare();
        // Only an owner with negative age passes, so adults never run this goal.
        if (this.owner.getAge(new Object[0]) >= 0) {
            return false;
        }
        World world = this.owner.world;
        Class ownerClass = this.owner.getClass();
        Object[] inflateArgs = new Object[3];
        inflateArgs[2] = 8.0;
        inflateArgs[1] = 4.0;
        inflateArgs[0] = 8.0;
        // Search box grows 8 on X and Z and 4 on Y around the owner.
        BoundingBox boundingBox = this.owner.getBoundingBox(new Object[0]).inflate(inflateArgs);
        Object[] queryArgs = new Object[2];
        queryArgs[1] = boundingBox;
        queryArgs[0] = ownerClass;
        List list = world.getEntitiesOfClass(queryArgs);
        Animal2 nearest = null;
        double d = Double.MAX_VALUE;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Animal2 candidate = (Animal2) iterator.next();
            // Only candidates with age zero or more are kept, which also excludes the young owner
            // if it is in the list.
            if (candidate.getAge(new Object[0]) >= 0) {
                double distance = this.owner.distanceTo(new Object[]{candidate});
                // Uses <= so on equal distances the later candidate in the list wins.
                if (distance <= d) {
                    d = distance;
                    nearest = candidate;
                }
            }
        }
        // A nearest adult closer than 9.0 is already close enough, so the goal does not start.
        if (nearest == null || d < 9.0) {
            return false;
        }
        this.target = nearest;
        return true;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        if (this.owner.getAge(new Object[0]) >= 0) {
            return false;
        }
        if (!this.target.isAlive(new Object[0])) {
            return false;
        }
        double d = this.owner.distanceTo(new Object[]{this.target});
        // Holds only inside [9.0, 256.0], for example 9.0 and 256.0 themselves both pass while 8.9
        // stops the goal.
        return d >= 9.0 && d <= 256.0;
    }

    @Override
    public void start(Object[] args) {
        this.cooldown = 0;
    }

    @Override
    public void stop(Object[] args) {
        this.target = null;
    }

    @Override
    public void tick(Object[] args) {
        // After start, cooldown goes from 0 to -1 on the first tick, so a move order is sent
        // immediately.
        if (--this.cooldown <= 0) {
            this.cooldown = (int) COOLDOWN_SEED;
            MoveControl moveControl = this.owner.getMoveControl(new Object[0]);
            Animal2 target = this.target;
            double d = this.speed;
            Object[] moveArgs = new Object[2];
            moveArgs[1] = d;
            moveArgs[0] = target;
            moveControl.moveTo(moveArgs);
        }
    }
}
