/*
 * Picks an attack target of a given class for a mob: canUse, at a random rate set by interval,
 * lists entities of targetType near the mob that pass targetSelector and a shared filter, sorts
 * them by distance and keeps the nearest in target. start hands that entity to the mob as its
 * attack target before the base start runs. targetSelector applies the caller's optional
 * predicate, shrinks the detection range for sneaking or invisible players, and then defers to
 * canAttack. DistanceSorter is the comparator that orders candidates nearest first.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassTargetGoal extends TargetGoal {
    protected final Class targetType;
    private final int interval;
    protected final DistanceSorter sorter;
    protected Predicate targetSelector;
    protected Entity2 target;

    public ClassTargetGoal(TargetingTask mob, Class targetType, boolean checkForSight) {
        this(mob, targetType, checkForSight, false);
    }

    /**
     * Uses a random interval of 10 and no extra predicate.
     */
    public ClassTargetGoal(TargetingTask mob, Class targetType, boolean checkForSight, boolean nearbyOnly) {
        this(mob, targetType, 10, checkForSight, nearbyOnly, (Predicate) null);
    }

    public ClassTargetGoal(TargetingTask mob, Class targetType, int targetIntervall, boolean mustSee, boolean nearbyOnly, Predicate targetPredicate) {
        super(mob, mustSee, nearbyOnly);
        this.targetType = targetType;
        this.interval = targetIntervall;
        this.sorter = new DistanceSorter(mob);
        this.setMutexFlags(new Object[]{Integer.valueOf(1)});
        this.targetSelector = new Predicate() {
            public boolean matches(Object[] args) {
                double d;
                Entity2 entity = (Entity2) args[0];
                // A null targetPredicate adds no restriction.
                if (targetPredicate != null && !targetPredicate.apply(entity)) {
                    return false;
                }
                // Only players get the range reduction; other entities go straight to canAttack.
                if (entity instanceof Player2) {
                    d = ClassTargetGoal.this.getFollowDistance(new Object[0]);
                    if (entity.isSneaking(new Object[0])) {
                        // Sneaking cuts the range to 80%, for example 16.0 becomes 12.8.
                        d *= (double) 0.8f;
                    }
                    if (entity.isInvisible(new Object[0])) {
                        float f = ((Player2) entity).getArmorCoverPercentage(new Object[0]);
                        // Armor cover is floored at 0.1, so an invisible unarmored player still
                        // has a range of 7% of the base, for example 16.0 × 0.07 = 1.12.
                        if (f < 0.1f) {
                            f = 0.1f;
                        }
                        d *= (double) (0.7f * f);
                    }
                    TargetingTask targetingTask = ClassTargetGoal.this.mob;
                    // The player is rejected when its visibility value exceeds the reduced range.
                    if (entity.getVisibilityPercent(new Object[]{targetingTask}) > d) {
                        return false;
                    }
                }
                ClassTargetGoal goal = ClassTargetGoal.this;
                Object[] attackArgs = new Object[2];
                attackArgs[1] = false;
                attackArgs[0] = entity;
                return goal.canAttack(attackArgs);
            }

            @Override
            public boolean apply(Object object) {
                Entity2 entity = (Entity2) object;
                return this.matches(new Object[]{entity});
            }
        };
    }

    @Override
    public boolean canUse(Object[] args) {
        // With interval 10 the search runs on about one call in ten, when nextInt returns 0. An
        // interval of 0 or less skips the roll and searches every call.
        if (this.interval > 0 && this.mob.getRandom(new Object[0]).nextInt(this.interval) != 0) {
            return false;
        }
        double d = this.getFollowDistance(new Object[0]);
        World world = this.mob.world;
        Class targetClass = this.targetType;
        Object[] inflateArgs = new Object[3];
        inflateArgs[2] = d;
        inflateArgs[1] = 4.0;
        inflateArgs[0] = d;
        // Search box is the follow distance on X and Z and 4 on Y.
        BoundingBox boundingBox = this.mob.getBoundingBox(new Object[0]).inflate(inflateArgs);
        Object[] queryArgs = new Object[3];
        queryArgs[2] = Predicates.and(this.targetSelector, EntityPredicates.INVALID);
        queryArgs[1] = boundingBox;
        queryArgs[0] = targetClass;
        List list = world.getEntitiesWithPredicate(queryArgs);
        // After the sort, index 0 is the closest candidate. Collections.sort is stable, so equally
        // distant entities keep the query's order.
        Collections.sort(list, this.sorter);
        if (list.isEmpty()) {
            return false;
        }
        this.target = (Entity2) list.get(0);
        return true;
    }

    @Override
    public void start(Object[] args) {
        TargetingTask targetingTask = this.mob;
        Entity2 entity = this.target;
        // The target must be set before the base start runs.
        targetingTask.setAttackTarget(new Object[]{entity});
        super.start(new Object[0]);
    }

    /**
     * Orders entities by ascending distance from origin, returning -1, 1 or 0 for equal distances.
     */
    public static class DistanceSorter
    implements Comparator {
        private final Entity3 origin;

        public DistanceSorter(Entity3 origin) {
            this.origin = origin;
        }

        public int compareDistance(Object[] args) {
            Entity3 first = (Entity3) args[0];
            Entity3 second = (Entity3) args[1];
            double d = this.origin.distanceTo(new Object[]{first});
            double d2 = this.origin.distanceTo(new Object[]{second});
            return d < d2 ? -1 : (d > d2 ? 1 : 0);
        }

        @Override
        public int compare(Object object, Object object2) {
            Entity3 first = (Entity3) object;
            Entity3 second = (Entity3) object2;
            Object[] args = new Object[2];
            args[1] = second;
            args[0] = first;
            return this.compareDistance(args);
        }
    }
}
