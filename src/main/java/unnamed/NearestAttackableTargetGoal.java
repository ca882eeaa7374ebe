/*
 * Picks an entity of targetType near the mob and makes it the mob's attack target. canUse asks the
 * world for entities of that class in a box around the mob, filters them with targetPredicate,
 * sorts them with DistanceSorter and keeps the first. start passes that choice to the mob.
 * canContinueToUse then follows the mob's own attack target until it is null or dead.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestAttackableTargetGoal extends Goal{
   private static final Logger LOGGER;
   private TargetingTask mob;
   private final Predicate targetPredicate;
   private final NearestTargetGoal.DistanceSorter targetSorter;
   private Entity2 target;
   private Class targetType;

   public NearestAttackableTargetGoal(TargetingTask mob, Class targetType) {
      this.targetType = targetType;
      this.mob = mob;
      if(mob instanceof TargetingTask) {
         LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
      }

      this.targetPredicate = new Predicate() {
         public boolean matches(Object[] args) {
            Entity2 candidate = (Entity2)args[0];
            double range = NearestAttackableTargetGoal.this.getFollowDistance(new Object[0]);
            // Sneaking candidates are noticed only within 80% of the range, for example 12.8 of
            // 16.
            if(candidate.isSneaking(new Object[0])) {
               range *= 0.800000011920929D;
            }

            // Invisible or out-of-range candidates are rejected before the shared isValidTarget
            // check.
            return candidate.isInvisible(new Object[0])?false:(candidate.distanceTo(new Object[]{NearestAttackableTargetGoal.this.mob}) > range?false:TargetGoal.isValidTarget(new Object[]{NearestAttackableTargetGoal.this.mob, candidate, Boolean.valueOf(false), Boolean.valueOf(true)}));
         }

         @Override
         public boolean apply(Object candidate) {
            return this.matches(new Object[]{(Entity2)candidate});
         }
      };
      this.targetSorter = new NearestTargetGoal.DistanceSorter(mob);
   }

   @Override
   public boolean canUse(Object[] args) {
      double range = this.getFollowDistance(new Object[0]);
      // The box is the mob's bounding box inflated by range horizontally and 4 vertically; the
      // predicate then applies the exact distance limit.
      List candidates = this.mob.world.getEntitiesOfClass(new Object[]{this.targetType, this.mob.getBoundingBox(new Object[0]).inflate(new Object[]{Double.valueOf(range), Double.valueOf(4.0D), Double.valueOf(range)}), this.targetPredicate});
      // Sorting an empty list is harmless; when candidates exist, index 0 is the first in
      // DistanceSorter's order.
      Collections.sort(candidates, this.targetSorter);
      if(candidates.isEmpty()) {
         return false;
      } else {
         target = (Entity2)candidates.get(0);
         return true;
      }
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      Entity2 target = this.mob.getAttackTarget(new Object[0]);
      return target != null && target.isAlive(new Object[0]);
   }

   @Override
   public void start(Object[] args) {
      mob.setAttackTarget(new Object[]{target});
      super.start(new Object[0]);
   }

   @Override
   public void stop(Object[] args) {
      mob.setAttackTarget(new Object[]{null});
      super.start(new Object[0]);
   }

   /**
    * Returns a fixed 16, which both the search box and the predicate's range use.
    */
   protected double getFollowDistance(Object[] args) {
      this.mob.getAttribute(new Object[]{Attributes2.FOLLOW_RANGE});
      return 16.0D;
   }

   static {
      LOGGER = LogManager.getLogger();
   }
}
