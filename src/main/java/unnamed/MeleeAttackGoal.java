/*
 * Chases the mob's attack target and strikes it when close, with a fixed cooldown between hits.
 * canUse caches the target. tick looks at the target, picks a movement speed from the squared
 * distance and paths toward it. It counts timeToRecalc down to zero before each attack, then
 * reloads it with recalcInterval.
 */
package unnamed;

public class MeleeAttackGoal extends Goal {
   TargetingTask mob;
   Entity2 target;
   private static final long recalcInterval;
   int timeToRecalc;
   World level;

   public MeleeAttackGoal(TargetingTask mob) {
      this.mob = mob;
      this.level = mob.world;
      this.setFlags(new Object[]{Integer.valueOf(3)});
   }

   @Override
   public boolean canUse(Object[] args) {
      this.target = this.mob.getAttackTarget(new Object[0]);
      return this.target != null;
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      // Gives up if the target is dead or beyond 15 blocks (225 squared); otherwise continues
      // while moving or while the mob still has an attack target.
      return !this.target.isAlive(new Object[0])?false:(this.mob.distanceToSqr(new Object[]{this.target}) > 225.0D?false:(!this.mob.getMoveControl(new Object[0]).isDone(new Object[0]) || this.canUse(new Object[0])));
   }

   @Override
   public void stop(Object[] args) {
      this.target = null;
      this.mob.getMoveControl(new Object[0]).stop(new Object[0]);
   }

   @Override
   public void tick(Object[] args) {
      Goal.getTickCount();
      this.mob.getLookControl(new Object[0]).setLookAt(new Object[]{this.target, Float.valueOf(30.0F), Float.valueOf(30.0F)});
      // Reach is (2 * width) squared; a width of 0.6 gives 1.44.
      double reach = (double)(this.mob.width * 2.0F * this.mob.width * 2.0F);
      double distance = this.mob.distanceToSqr3(new Object[]{Double.valueOf(this.target.posX), Double.valueOf(this.target.getBoundingBox(new Object[0]).minY), Double.valueOf(this.target.posZ)});
      double speed = 0.8D;
      // Example with reach 1.44: squared distance 9 gives 1.33, 100 gives 0.6 and 300 keeps 0.8;
      // anything within reach also gets 0.6.
      if(distance > reach && distance < 16.0D) {
         speed = 1.33D;
      } else if(distance < 225.0D) {
         speed = 0.6D;
      }

      this.mob.getMoveControl(new Object[0]).tryMoveTo(new Object[]{this.target, Double.valueOf(speed)});
      // Clamped at zero, so after a long approach the first tick within reach attacks at once.
      this.timeToRecalc = Math.max(this.timeToRecalc - 1, 0);
      if(distance <= reach && this.timeToRecalc <= 0) {
         this.timeToRecalc = (int)recalcInterval;
         this.mob.attack(new Object[]{this.target});
      }

   }

   static {
      recalcInterval = 0x244040d09932f4e4L ^ 0x40e31ca59932f4f0L;
   }
}
