/*
 * Runs a breeding attempt as a goal. When the entity is in love, canUse picks the nearest eligible
 * partner inside its bounding box grown by 8 on each axis. tick then turns and moves the entity
 * toward that partner. After 60 ticks, if the pair is less than 3 units apart, spawnHearts creates
 * the child, awards stats, resets both parents and emits heart particles. The mate and timer
 * fields carry state between these calls, and stop clears both so the next attempt starts fresh.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class HeartEmitGoal extends Goal {

    /**
     * The entity that owns this task.
     */
    private MobEntity entity;
    /**
     * The world the entity is in.
     */
    World world;
    /**
     * The nearby mate of the entity.
     */
    private MobEntity mate;
    /**
     * How many ticks the entity has spent moving towards its mate.
     */
    int timer = 0;
    /**
     * The speed at which the entity moves towards its mate.
     */
    double speed;
    private static final String tag = "";

    public HeartEmitGoal(MobEntity entity, double speed) {
        this.entity = entity;
        this.world = entity.world;
        this.speed = speed;
        this.setFlags(new Object[]{3});
    }

    /**
     * Whether the entity can execute this task.
     */
    @Override
    public boolean canUse(Object[] params) {
        if(!this.entity.isInLove(new Object[0])) {
            return false;
        } else {
            // The candidate is stored for tick and canContinueToUse; a null result keeps the goal
            // from starting.
            this.mate = this.findMate(new Object[0]);
            return this.mate != null;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] params) {
        // Relies on mate having been set by a successful canUse. Because the timer must stay below
        // 60, the tick that brings it to 60 ends the attempt: hearts spawn on that tick only if
        // the pair is already close enough.
        return this.mate.isAlive(new Object[0]) && this.mate.isInLove(new Object[0]) && this.timer < 60;
    }

    @Override
    public void stop(Object[] params) {
        this.mate = null;
        this.timer = 0;
    }

    /**
     * Updates the task
     */
    @Override
    public void tick(Object[] params) {
        this.entity.getLookControl(new Object[0]).setLookAt(new Object[]{this.mate, 10.0F, this.entity.getMaxHeadXRot(new Object[0])});
        this.entity.getMoveControl(new Object[0]).moveTo(new Object[]{this.mate, this.speed});
        ++this.timer;
        // A squared distance below 9.0 means less than 3 units apart, with no square root needed.
        if(this.timer >= 60 && this.entity.distanceToSqr(new Object[]{this.mate}) < 9.0D) {
            this.spawnHearts(new Object[0]);
        }

    }

    /**
     * Finds the closest nearby entity of the same class that the entity can mate with.
     */
    private MobEntity findMate(Object[] params) {
        float f = 8.0F;
        List list = this.world.getEntitiesOfClass(new Object[]{this.entity.getClass(), this.entity.getBoundingBox(new Object[0]).inflate(new Object[]{(double)f, (double)f, (double)f})});
        double d0 = Double.MAX_VALUE;
        MobEntity entityanimal = null;
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            MobEntity entityanimal1 = (MobEntity)iterator.next();
            // Only a strictly smaller distance replaces the best match, so on ties the first
            // entity in the list wins; d0 starts at Double.MAX_VALUE so the first eligible
            // candidate is always taken.
            if(this.entity.canMate(new Object[]{entityanimal1}) && this.entity.distanceToSqr(new Object[]{entityanimal1}) < d0) {
                entityanimal = entityanimal1;
                d0 = this.entity.distanceToSqr(new Object[]{entityanimal1});
            }
        }

        return entityanimal;
    }

    /**
     * Spawns the child, awards the breeding stats and spawns heart particles and experience around the entity.
     */
    private void spawnHearts(Object[] params) {
        Particle entityageable = this.entity.createChild(new Object[]{this.mate});
        Player2 entityplayer = this.entity.getLoveCause(new Object[0]);
        // The mate's love cause takes precedence when it has one; otherwise the entity's own is
        // used.
        if(this.mate.getLoveCause(new Object[0]) != null) {
            entityplayer = this.mate.getLoveCause(new Object[0]);
        }

        if(entityplayer != null) {
            entityplayer.award(new Object[]{Stats.BREED});
            if(this.entity instanceof Animal3) {
                entityplayer.award(new Object[]{Achievements.BREED_ANIMAL});
            }
        }

        // Both parents are set to 6000 ticks and the child to -24000; the child is placed at the
        // entity's position with zero rotation.
        this.entity.setTicks(new Object[]{6000});
        this.mate.setTicks(new Object[]{6000});
        this.entity.resetLove(new Object[0]);
        this.mate.resetLove(new Object[0]);
        entityageable.setTicks(new Object[]{-24000});
        entityageable.setPositionRotation(new Object[]{this.entity.posX, this.entity.posY, this.entity.posZ, 0.0F, 0.0F});
        this.world.addEntity(new Object[]{entityageable});
        Random random = this.entity.getRandom(new Object[0]);

        for(int i = 0; i < 7; ++i) {
            double d0 = random.nextGaussian() * 0.02D;
            double d1 = random.nextGaussian() * 0.02D;
            double d2 = random.nextGaussian() * 0.02D;
            // The x and z offsets are uniform in [-width, width) and y in [0.5, 0.5 + height);
            // with width 0.9 and height 1.3, x lies in [-0.9, 0.9) and y in [0.5, 1.8). Velocities
            // are Gaussian with standard deviation 0.02.
            double d3 = random.nextDouble() * (double)this.entity.width * 2.0D - (double)this.entity.width;
            double d4 = 0.5D + random.nextDouble() * (double)this.entity.height;
            double d5 = random.nextDouble() * (double)this.entity.width * 2.0D - (double)this.entity.width;
            this.world.addParticle(new Object[]{ParticleType.HEART, this.entity.posX + d3, this.entity.posY + d4, this.entity.posZ + d5, d0, d1, d2, new int[0]});
        }

        if(this.world.getLevelData(new Object[0]).isSet(new Object[]{""})) {
            // The orb's value is uniform from 1 to 7, since nextInt(7) yields 0 to 6.
            this.world.addEntity(new Object[]{new ExperienceOrb(this.world, this.entity.posX, this.entity.posY, this.entity.posZ, random.nextInt(7) + 1)});
        }

    }
}
