/*
 * Makes a mob target the nearest suitable player. canUse queries Player2 entities in a box around
 * the mob, filters them with targetPredicate, sorts them with the shared distance sorter and keeps
 * the closest. start sets it as the mob's attack target, and stop clears it. canContinueToUse
 * clears the target and ends the goal on its first check, so each use lasts one start.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestAttackableTargetGoal2 extends Goal {
    private static final Logger LOGGER;
    private static final String DECODED_TEXT;

    // Decodes the obfuscated text constant
    static {
        char[] source = "".toCharArray();
        int length = source.length;
        int index = 0;
        int limit = length;
        char[] buffer = source;
        int seed = 118;
        boolean decoded = length > 1;
        while (true) {
            if (!decoded && index < limit) {
                int mask = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 23;
                            break;
                        case 1:
                            key = 71;
                            break;
                        case 2:
                            key = 4;
                            break;
                        case 3:
                            key = 106;
                            break;
                        case 4:
                            key = 80;
                            break;
                        case 5:
                            key = 117;
                            break;
                        default:
                            key = 67;
                            break;
                    }
                    target[position] = (char) (target[position] ^ (mask ^ key));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    mask = seed;
                    target = buffer;
                    position = seed;
                }
                decoded = true;
                continue;
            }
            if (limit <= index) {
                DECODED_TEXT = new String(buffer).intern();
                LOGGER = LogManager.getLogger();
                break;
            }
            decoded = false;
        }
    }

    private Mob mob;
    private final Predicate targetPredicate;
    private final ClassTargetGoal.DistanceSorter targetSorter;
    private Entity2 target;

    public NearestAttackableTargetGoal2(Mob mob) {
        this.mob = mob;
        if (mob instanceof TargetingTask) {
            // Only logs a warning for TargetingTask mobs; construction still goes on.
            LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
        }
        this.targetPredicate = new Predicate() {
            public boolean matches(Object[] args) {
                Entity3 entity = (Entity3) args[0];
                // Non-players and players in creative mode are never chosen.
                if (!(entity instanceof Player2)) {
                    return false;
                }
                if (((Player2) entity).abilities.creative) {
                    return false;
                }
                double d = NearestAttackableTargetGoal2.this.getFollowDistance(new Object[0]);
                if (entity.isSneaking(new Object[0])) {
                    // Sneaking scales the range by 0.8, for example 16.0 becomes 12.8.
                    d *= (double) 0.8f;
                }
                if (entity.isInvisible(new Object[0])) {
                    float f = ((Player2) entity).getArmorCoverPercentage(new Object[0]);
                    // Armor cover is floored at 0.1. An invisible player with cover 0.5 has range
                    // 16.0 × 0.7 × 0.5 = 5.6.
                    if (f < 0.1f) {
                        f = 0.1f;
                    }
                    d *= (double) (0.7f * f);
                }
                Mob owner = NearestAttackableTargetGoal2.this.mob;
                Entity2 candidate = (Entity2) entity;
                Object[] targetArgs = new Object[4];
                targetArgs[3] = true;
                targetArgs[2] = false;
                targetArgs[1] = candidate;
                targetArgs[0] = owner;
                // Rejects a player whose visibility value exceeds the scaled range, then defers to
                // TargetGoal.isSuitableTarget with the mob, the candidate, false and true.
                return !(entity.getVisibilityPercent(new Object[]{owner}) > d) && TargetGoal.isSuitableTarget(targetArgs);
            }

            @Override
            public boolean apply(Object object) {
                Entity3 entity = (Entity3) object;
                return this.matches(new Object[]{entity});
            }
        };
        this.targetSorter = new ClassTargetGoal.DistanceSorter(mob);
    }

    @Override
    public boolean canUse(Object[] args) {
        // Unlike ClassTargetGoal, there is no random interval, so the search runs on every call.
        double d = this.getFollowDistance(new Object[0]);
        World world = this.mob.world;
        Class targetClass = Player2.class;
        Object[] inflateArgs = new Object[3];
        inflateArgs[2] = d;
        inflateArgs[1] = 4.0;
        inflateArgs[0] = d;
        BoundingBox boundingBox = this.mob.getBoundingBox(new Object[0]).inflate(inflateArgs);
        Object[] queryArgs = new Object[3];
        queryArgs[2] = this.targetPredicate;
        queryArgs[1] = boundingBox;
        queryArgs[0] = targetClass;
        List list = world.getEntitiesWithPredicate(queryArgs);
        // Nearest player first; equal distances keep the query's order because the sort is stable.
        Collections.sort(list, this.targetSorter);
        if (list.isEmpty()) {
            return false;
        }
        this.target = (Entity2) list.get(0);
        return true;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // Always returns false after clearing the target, so the goal stops at its first
        // continuation check.
        this.mob.clearTarget(new Object[0]);
        return false;
    }

    @Override
    public void start(Object[] args) {
        Mob mob = this.mob;
        Entity2 entity = this.target;
        mob.setAttackTarget(new Object[]{entity});
        super.start(new Object[0]);
    }

    @Override
    public void stop(Object[] args) {
        Entity2 entity = null;
        Mob mob = this.mob;
        // Passing null as the attack target clears it.
        mob.setAttackTarget(new Object[]{entity});
        super.start(new Object[0]);
    }

    /**
     * Always returns 16.0, which sets the search box size and the base range the predicate scales.
     */
    protected double getFollowDistance(Object[] args) {
        AttributeBase attributeBase = Attributes2.FOLLOW_RANGE;
        this.mob.getAttribute(new Object[]{attributeBase});
        return 16.0;
    }
}
