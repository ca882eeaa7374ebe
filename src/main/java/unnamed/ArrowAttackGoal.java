/*
 * Drives a ranged attacker toward its current attack target and fires at it on a countdown. canUse
 * caches the mob's attack target. tick measures the squared distance to the target's feet and
 * counts consecutive ticks of sight, then either halts movement or paths toward the target.
 * attackTime is a countdown kept across ticks: a shot is due when it reaches zero, and once it
 * goes negative it is reset to an interval scaled by distance. stop restores target, seeTime and
 * attackTime to their starting values, so the next run begins fresh.
 */
package unnamed;

public class ArrowAttackGoal extends Goal {
   private final TargetingTask rangedMob;
   private final RangedAttacker rangedAttacker;
   private Entity2 target;
   /**
    * -1 means no shot is scheduled; the first tick drives it to -2 and the negative branch
    * schedules a full interval before any shot.
    */
   private int attackTime = -1;
   private double speedModifier;
   private int seeTime;
   private int attackIntervalMin;
   private int attackIntervalMax;
   private float attackRadius;
   /**
    * Square of attackRadius, so tick can compare it with squared distances without taking a root.
    */
   private float attackRadiusSqr;

   /**
    * Passes the same value as minimum and maximum interval, so every shot waits the same time
    * whatever the distance.
    */
   public ArrowAttackGoal(RangedAttacker rangedMob, double speedModifier, int attackIntervalMin, float attackRadius) {
      this(rangedMob, speedModifier, attackIntervalMin, attackIntervalMin, attackRadius);
   }

   public ArrowAttackGoal(RangedAttacker rangedMob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
      if(!(rangedMob instanceof Entity2)) {
         throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
      } else {
         this.rangedAttacker = rangedMob;
         this.rangedMob = (TargetingTask)rangedMob;
         this.speedModifier = speedModifier;
         this.attackIntervalMin = attackIntervalMin;
         this.attackIntervalMax = attackIntervalMax;
         this.attackRadius = attackRadius;
         this.attackRadiusSqr = attackRadius * attackRadius;
         this.setFlags(new Object[]{Integer.valueOf(3)});
      }
   }

   @Override
   public boolean canUse(Object[] args) {
      Entity2 attackTarget = this.rangedMob.getAttackTarget(new Object[0]);
      if (attackTarget == null) {
         return false;
      }
      this.target = attackTarget;
      return true;
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      // Keeps running while an attack target exists, or while movement is still in progress after
      // the target is gone.
      return this.canUse(new Object[0]) || !this.rangedMob.getMoveControl(new Object[0]).isDone(new Object[0]);
   }

   @Override
   public void stop(Object[] args) {
      this.target = null;
      this.seeTime = 0;
      this.attackTime = -1;
   }

   @Override
   public void tick(Object[] args) {
      Goal.getTickCount();
      double distance = this.rangedMob.distanceToSqr3(new Object[]{Double.valueOf(this.target.posX), Double.valueOf(this.target.getBoundingBox(new Object[0]).minY), Double.valueOf(this.target.posZ)});
      boolean canSee = this.rangedMob.getTargetSelector(new Object[0]).checkTarget(new Object[]{this.target});
      if(canSee) {
         ++this.seeTime;
      } else {
         this.seeTime = 0;
      }
      // Movement stops only when the target is within the radius and has been seen for at least 20
      // consecutive ticks; losing sight resets seeTime and the mob closes in again.
      if(distance <= (double)this.attackRadiusSqr && this.seeTime >= 20) {
         this.rangedMob.getMoveControl(new Object[0]).stop(new Object[0]);
      } else {
         this.rangedMob.getMoveControl(new Object[0]).tryMoveTo(new Object[]{this.target, Double.valueOf(this.speedModifier)});
      }
      this.rangedMob.getLookControl(new Object[0]).setLookAt(new Object[]{this.target, Float.valueOf(30.0F), Float.valueOf(30.0F)});
      --this.attackTime;
      if(this.attackTime == 0) {
         // A shot that comes due out of range or out of sight is skipped; attackTime goes negative
         // on the next tick and a new interval is chosen.
         if(distance > (double)this.attackRadiusSqr || !canSee) {
            return;
         }

         // The second argument is distance over radius, for example 5 / 10 = 0.5; the check above
         // keeps it at or below 1.
         this.rangedAttacker.attackTarget(new Object[]{this.target, Float.valueOf(MathHelper.sqrt(new Object[]{Double.valueOf(distance)}) / this.attackRadius)});
      } else if(this.attackTime < 0) {
         // scale the next interval by how far away the target is
         float interval = MathHelper.sqrt(new Object[]{Double.valueOf(distance)}) / this.attackRadius * (float)(this.attackIntervalMax - this.attackIntervalMin) + (float)this.attackIntervalMin;
         // Example: with min 20, max 60, radius 10 and a target 5 away, 0.5 * 40 + 20 = 40 ticks.
         this.attackTime = MathHelper.round(new Object[]{Float.valueOf(interval)});
      }

   }
}
