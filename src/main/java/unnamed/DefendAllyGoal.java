/*
 * Sets the mob's attack target to the entity returned by asEntity, and can rally nearby mobs of
 * its own class against that entity. canUse fires only when the mob's tick count differs from the
 * one stored at the last start and canAttack accepts the entity. start sets the attack target and
 * records the tick count. When checkSight is set, it also searches a box around the mob and passes
 * each eligible neighbour to alertAlly, then hands off to TargetGoal.start.
 */
package unnamed;

import java.util.Iterator;

public class DefendAllyGoal extends TargetGoal {
   /**
    * Tick count captured in start; canUse refuses while the mob's tick count still equals it.
    */
   private int lastTickCount;
   private boolean checkSight;
   /**
    * Classes whose instances are not alerted; the match is by exact class, so subclasses are still
    * alerted.
    */
   private final Class[] targetClasses;

   public DefendAllyGoal(TargetingTask mob, boolean checkSight, Class... targetClasses) {
      super(mob, false);
      this.checkSight = checkSight;
      this.targetClasses = targetClasses;
      this.setFlags(new Object[]{Integer.valueOf(1)});
   }

   @Override
   public boolean canUse(Object[] args) {
      int tickCount = this.mob.getTickCount(new Object[0]);
      if(tickCount != this.lastTickCount) {
         Entity2 attacker = this.mob.asEntity(new Object[0]);
         Object[] attackArgs = new Object[]{attacker, Boolean.valueOf(false)};
         if(this.canAttack(attackArgs)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void start(Object[] args) {
      Goal.getTickCount();
      TargetingTask mob = this.mob;
      Entity2 attacker = this.mob.asEntity(new Object[0]);
      mob.setAttackTarget(new Object[]{attacker});
      this.lastTickCount = this.mob.getTickCount(new Object[0]);
      if(this.checkSight) {
         double followDistance = this.getFollowDistance(new Object[0]);
         World world = this.mob.world;
         Class mobClass = this.mob.getClass();
         // The search starts from a one-block cube at the mob's position, which is inflated by
         // followDistance, 10 and followDistance.
         BoundingBox box = new BoundingBox(this.mob.posX, this.mob.posY, this.mob.posZ, this.mob.posX + 1.0D, this.mob.posY + 1.0D, this.mob.posZ + 1.0D);
         Object[] inflateArgs = new Object[]{Double.valueOf(followDistance), Double.valueOf(10.0D), Double.valueOf(followDistance)};
         Object[] searchArgs = new Object[]{mobClass, box.inflate(inflateArgs)};
         // The search uses the mob's own runtime class, and each result is cast to TargetingTask.
         Iterator iterator = world.findEntities(searchArgs).iterator();
         while(iterator.hasNext()) {
            TargetingTask ally = (TargetingTask)iterator.next();
            // Skips the mob itself and any neighbour that already has a target, so existing fights
            // are not overwritten.
            if(this.mob != ally && ally.getAttackTarget(new Object[0]) == null) {
               Entity2 source = this.mob.asEntity(new Object[0]);
               if(!ally.isAllyOf(new Object[]{source})) {
                  boolean isTargetClass = false;
                  Class[] classes = this.targetClasses;
                  int length = classes.length;
                  int index = 0;
                  while(index < length) {
                     Class targetClass = classes[index];
                     // Compares exact classes; the loop does not stop at a match, but a single
                     // match is enough to set the flag.
                     if(ally.getClass() == targetClass) {
                        isTargetClass = true;
                     }

                     ++index;
                  }

                  if(!isTargetClass) {
                     Entity2 alertSource = this.mob.asEntity(new Object[0]);
                     this.alertAlly(new Object[]{ally, alertSource});
                  }
               }
            }
         }
      }

      super.start(new Object[0]);
   }

   /**
    * Overridable hook; the default points the ally's attack target at the source entity.
    */
   protected void alertAlly(Object[] args) {
      TargetingTask ally = (TargetingTask)args[0];
      Entity2 source = (Entity2)args[1];
      ally.setAttackTarget(new Object[]{source});
   }
}
