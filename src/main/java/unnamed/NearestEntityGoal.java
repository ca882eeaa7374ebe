/*
 * Goal that looks around the mob's bounding box, grown by range sideways and 3 vertically, for
 * entities of targetType. Candidates must pass EntityPredicates.INVALID, filter and selector.
 * canUse takes the first match, asks BestPositionFinder for a spot seeded from the mob and that
 * entity's position, and paths there. start follows the path at speed, tick switches to nearSpeed
 * close to the target, and the goal ends when the navigator reports arrival.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class NearestEntityGoal extends Goal {
    /**
     * It accepts only living entities that the mob's own selector also matches; apply adapts it to
     * Guava's Predicate for Predicates.and.
     */
    private final Predicate filter = new Predicate() {
        public boolean matches(Object[] args) { Entity3 entity = (Entity3) args[0];

            return entity.isAlive(new Object[0]) && mob.getSelector(new Object[0]).matches(new Object[]{entity}); }

        @Override
        public boolean apply(Object input) { Entity3 entity = (Entity3) input;

            return matches(new Object[]{entity}); }
    };

    protected TargetingTask mob;
    private double speed;
    private double nearSpeed;
    protected Entity3 target;
    private float range;
    private SlotCursor path;
    private MoveControl navigator;
    private Class targetType;
    private Predicate selector;

    /**
     * With an always-true selector, only filter and EntityPredicates.INVALID narrow the
     * candidates.
     */
    public NearestEntityGoal(TargetingTask mob, Class targetType, float range, double speed, double nearSpeed) { this(mob, targetType, Predicates.alwaysTrue(), range, speed, nearSpeed); }

    public NearestEntityGoal(TargetingTask mob, Class targetType, Predicate selector, float range, double speed, double nearSpeed) { this.mob = mob;
        this.targetType = targetType;
        this.selector = selector;
        this.range = range;
        this.speed = speed;
        this.nearSpeed = nearSpeed;
        this.navigator = mob.getMoveControl(new Object[0]);
        this.setFlags(new Object[]{Integer.valueOf(1)}); }

    @Override
    public boolean canUse(Object[] args) { List list = mob.world.getEntitiesOfClass(new Object[]{targetType, mob.getBoundingBox(new Object[0]).grow(new Object[]{(double) range, 3.0D, (double) range}), Predicates.and(EntityPredicates.INVALID, filter, selector)});

        if (list.isEmpty()) { return false; }

        // The entity chosen is whatever comes first in the order getEntitiesOfClass returns;
        // nothing here sorts the list by distance.
        target = (Entity3) list.get(0);
        Vec3 away = BestPositionFinder.seedFrom(new Object[]{mob, 16, 7, new Vec3(target.posX, target.posY, target.posZ)});
        if (away == null) { return false; }

        path = navigator.setPath(new Object[]{new BlockPos(away.x, away.y, away.z)});
        return path != null; }

    @Override
    public boolean canContinueToUse(Object[] unused) { return !navigator.isReached(new Object[0]); }

    @Override
    public void start(Object[] unused) { navigator.setPath(new Object[]{path, this.speed}); }

    @Override
    public void stop(Object[] unused) { target = null; }

    @Override
    public void tick(Object[] unused) {
        Goal.syncTick();

        // 49.0 is a squared distance, so nearSpeed applies within 7 blocks of the target and speed
        // applies beyond that.
        if (mob.distanceSqrTo(new Object[]{target}) < 49.0D) { mob.getMoveControl(new Object[0]).setSpeed(new Object[]{nearSpeed}); } else { mob.getMoveControl(new Object[0]).setSpeed(new Object[]{speed}); } }
}
