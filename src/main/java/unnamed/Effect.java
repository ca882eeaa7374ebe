/*
 * A goal that, on a random roll, picks a nearby entity of a given class and makes the mob look at
 * it for 40 to 79 ticks. canUse finds the target and start sets the cooldown. tick turns the head
 * and counts down. canContinueToUse ends the goal once the target dies, leaves range or the
 * cooldown runs out, and stop clears the target.
 */
package unnamed;

public class Effect extends Goal {
   protected Mob entity;
   protected Entity3 target;
   protected float range;
   private int cooldown;
   /**
    * The chance per canUse call of trying at all. The three-argument constructor uses 0.02.
    */
   private float chance;
   protected Class targetClass;

   public Effect(Mob entity, Class targetClass, float range) {
      this.entity = entity;
      this.targetClass = targetClass;
      this.range = range;
      this.chance = 0.02F;
      this.setFlags(new Object[]{Integer.valueOf(2)});
   }

   public Effect(Mob entity, Class targetClass, float range, float chance) {
      this.entity = entity;
      this.targetClass = targetClass;
      this.range = range;
      this.chance = chance;
      this.setFlags(new Object[]{Integer.valueOf(2)});
   }

   @Override
   public boolean canUse(Object[] args) {
      prepare();
      // nextFloat is in [0, 1), so the goal proceeds with probability chance.
      if(this.entity.getRandom(new Object[0]).nextFloat() >= this.chance) {
         return false;
      } else {
         if(this.entity.getAttackTarget(new Object[0]) != null) {
            this.target = this.entity.getAttackTarget(new Object[0]);
         }

         if(this.targetClass == Player2.class) {
            this.target = this.entity.world.getClosestPlayer(new Object[]{this.entity, Double.valueOf((double)this.range)});
         }

         // This search sets the final target whatever the branches above chose. It takes the
         // nearest targetClass entity in the mob's box, grown by range on X and Z and by 3 on Y.
         this.target = this.entity.world.findNearestEntity(new Object[]{this.targetClass, this.entity.getBoundingBox(new Object[0]).inflate(new Object[]{Double.valueOf((double)this.range), Double.valueOf(3.0D), Double.valueOf((double)this.range)}), this.entity});
         return this.target != null;
      }
   }

   @Override
   public boolean canContinueToUse(Object[] args) {
      // Squared distance is compared with range squared; for example, range 8 allows up to 64.
      return !this.target.isAlive(new Object[0])?false:(this.entity.distanceSq(new Object[]{this.target}) > (double)(this.range * this.range)?false:this.cooldown > 0);
   }

   @Override
   public void start(Object[] args) {
      // The cooldown is 40 plus 0..39, so 40 to 79 ticks of looking.
      this.cooldown = 40 + this.entity.getRandom(new Object[0]).nextInt(40);
   }

   @Override
   public void stop(Object[] args) {
      this.target = null;
   }

   @Override
   public void tick(Object[] args) {
      this.entity.getLookControl(new Object[0]).setLookAt(new Object[]{Double.valueOf(this.target.posX), Double.valueOf(this.target.posY + (double)this.target.getBbHeight(new Object[0])), Double.valueOf(this.target.posZ), Float.valueOf(10.0F), Float.valueOf(this.entity.getEyeHeight(new Object[0]))});
      --this.cooldown;
   }
}
