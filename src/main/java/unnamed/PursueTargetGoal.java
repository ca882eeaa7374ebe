/*
 * Chases the mob's attack target, repathing on a randomised schedule and attacking when it is
 * within reach. An optional targetClass limits which targets can start the goal. start issues
 * moveTo with the stored path and resets ticksLeft. tick looks at the target and repaths when
 * ticksLeft runs out and either the target has moved or a random roll succeeds; it counts
 * cooldownTicks down between attacks. The last* fields hold the target's position at the last
 * repath.
 */
package unnamed;

public class PursueTargetGoal extends Goal {
   protected TargetingTask mob;
   World level;
   double speed;
   /**
    * All three at zero counts as never repathed, which forces the first repath.
    */
   private double lastX;
   private double lastY;
   private double lastZ;
   /**
    * When true, sight of the target is not needed before repathing.
    */
   boolean canSeeTarget;
   private int ticksLeft;
   private static final long recalcTicks;
   /**
    * Attack cooldown, reloaded with recalcTicks after each attack.
    */
   int cooldownTicks;
   Class targetClass;
   SlotCursor path;

   public PursueTargetGoal(TargetingTask mob, Class targetClass, double pursuitSpeed, boolean canSee) {
      this(mob, pursuitSpeed, canSee);
      this.targetClass = targetClass;
   }

   public PursueTargetGoal(TargetingTask mob, double pursuitSpeed, boolean canSee) {
      this.mob = mob;
      this.level = mob.world;
      this.speed = pursuitSpeed;
      this.canSeeTarget = canSee;
      this.setFlags(new Object[]{Integer.valueOf(3)});
   }

   @Override
   public boolean canUse(Object[] args) {
      Entity2 target = this.mob.getAttackTarget(new Object[0]);
      return target != null && target.isAlive(new Object[0]) && (this.targetClass == null || this.targetClass.isInstance(target));
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      Entity2 target = this.mob.getAttackTarget(new Object[0]);
      return target != null && target.isAlive(new Object[0]);
   }

   @Override
   public void start(Object[] args) {
      MoveControl moveControl = this.mob.getMoveControl(new Object[0]);
      SlotCursor path = this.path;
      double speed = this.speed;
      moveControl.moveTo(new Object[]{path, Double.valueOf(speed)});
      this.ticksLeft = 0;
   }

   @Override
   public void stop(Object[] args) {
      MoveControl moveControl = this.mob.getMoveControl(new Object[0]);
      moveControl.stop(new Object[0]);
   }

   @Override
   public void tick(Object[] args) {
      Entity2 target = this.mob.getAttackTarget(new Object[0]);
      Goal.getTickCount();
      this.mob.getLookControl(new Object[0]).setLookAt(new Object[]{target, Float.valueOf(30.0F), Float.valueOf(30.0F)});
      double distance = this.mob.distanceToSqr3(new Object[]{Double.valueOf(target.posX), Double.valueOf(target.getBoundingBox(new Object[0]).minY), Double.valueOf(target.posZ)});
      double reach = this.getAttackReachSqr(new Object[]{target});
      --this.ticksLeft;
      // repath when the target has moved, or now and then at random
      if((this.canSeeTarget || this.mob.getTargetSelector(new Object[0]).checkTarget(new Object[]{target})) && this.ticksLeft <= 0
            && (this.lastX == 0.0D && this.lastY == 0.0D && this.lastZ == 0.0D
               || target.distanceToSqr3(new Object[]{Double.valueOf(this.lastX), Double.valueOf(this.lastY), Double.valueOf(this.lastZ)}) >= 1.0D
               || this.mob.getRandom(new Object[0]).nextFloat() < 0.05F)) {
         this.lastX = target.posX;
         this.lastY = target.getBoundingBox(new Object[0]).minY;
         this.lastZ = target.posZ;
         // Base delay is 4 to 10 ticks, since nextInt(7) yields 0 to 6.
         this.ticksLeft = 4 + this.mob.getRandom(new Object[0]).nextInt(7);
         // The two penalties stack: beyond 32 blocks (1024 squared) both apply, making the delay
         // 19 to 25; between 16 and 32 blocks only 5 is added.
         if(distance > 1024.0D) {
            this.ticksLeft += 10;
         }

         if(distance > 256.0D) {
            this.ticksLeft += 5;
         }

         // A failed path adds 15 more ticks, so an unreachable target is not retried every few
         // ticks.
         if(!this.mob.getMoveControl(new Object[0]).tryMoveTo(new Object[]{target, Double.valueOf(this.speed)})) {
            this.ticksLeft += 15;
         }
      }

      this.cooldownTicks = Math.max(this.cooldownTicks - 1, 0);
      if(distance <= reach && this.cooldownTicks <= 0) {
         this.cooldownTicks = (int)recalcTicks;
         // Clears any current path before striking.
         if(this.mob.getPath(new Object[0]) != null) {
            this.mob.resetPath(new Object[0]);
         }

         this.mob.attack(new Object[]{target});
      }

   }

   protected double getAttackReachSqr(Object[] args) {
      Entity2 target = (Entity2)args[0];
      // Reach is (2 * mob width) squared plus the target's width, which is not squared; with both
      // widths at 0.6 it is 1.44 + 0.6 = 2.04.
      return (double)(this.mob.width * 2.0F * this.mob.width * 2.0F + target.width);
   }

   static {
      recalcTicks = 0xbd83e9751c4eaac3L ^ 0x6009c94f1c4eaad7L;
   }
}
