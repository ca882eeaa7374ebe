/*
 * Small melee creature that poisons living targets it hits. The poison lasts longer on harder
 * difficulties. It gets a 12-block follow range, a 0.7 by 0.5 size and a low eye height.
 * Projectile creation returns the supplied projectile unchanged.
 */
package unnamed;

public class CreeperLikeMob extends Creature {
   public CreeperLikeMob(World world) {
      super(world);
      Object[] args = new Object[2];
      args[1] = 0.5F;
      args[0] = 0.7F;
      this.setSize(args);
   }

   @Override
   protected void registerAttributes(Object[] args) {
      super.registerAttributes(new Object[0]);
      AttributeBase follow = Attributes2.FOLLOW_RANGE;
      Object[] args1 = new Object[]{follow};
      AttributeContainer instance = this.getAttribute(args1);
      instance.setBaseValue(new Object[]{12.0D});
   }

   @Override
   public boolean attack(Object[] args) {
      Entity3 e = (Entity3) args[0];
      // The shared state is reset before each attack so that nothing from an earlier attack
      // carries into this one.
      Creature.SHARED.reset();
      boolean onHit = super.attack(new Object[]{e});
      if (onHit) {
         if (e instanceof Entity2) {
            // The duration stays 0 unless the difficulty is NORMAL (7) or HARD (15). On any other
            // difficulty, an effect with zero duration is still added.
            int seconds = 0;
            Difficulty difficulty = this.world.getDifficulty(new Object[0]);
            if (difficulty == Difficulty.NORMAL) {
               seconds = 7;
            }

            difficulty = this.world.getDifficulty(new Object[0]);
            if (difficulty == Difficulty.HARD) {
               seconds = 15;
            }

            Entity2 entity = (Entity2)e;
            // Seconds are multiplied by 20, so NORMAL gives a duration of 140 and HARD gives 300.
            DataReader effect = new DataReader(EffectType.POISON.id, seconds * 20, 0);
            entity.addEffect(new Object[]{effect});
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public Projectile createProjectile(Object[] args) {
      DifficultyMultiplier difficultyMultiplier = (DifficultyMultiplier) args[0];
      // Only the second argument is returned; the multiplier is read but ignored.
      return (Projectile) args[1];
   }

   @Override
   public float getEyeHeight(Object[] args) {
      return 0.45F;
   }
}
