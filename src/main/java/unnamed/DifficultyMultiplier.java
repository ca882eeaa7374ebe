/*
 * Computes a difficulty multiplier once, in the constructor, from the difficulty, elapsed ticks,
 * time spent in the zone and expected mob density, and caches it. getProgress maps the cached
 * value onto a 0..1 scale between multipliers 2 and 4.
 */
package unnamed;

public class DifficultyMultiplier {
   private final Difficulty difficulty;
   private final float multiplier;

   public DifficultyMultiplier(Difficulty difficulty, long inTicks, long timeInZone, float expectedMobDensity) {
      this.difficulty = difficulty;
      this.multiplier = this.computeMultiplier(new Object[]{difficulty, inTicks, timeInZone, expectedMobDensity});
   }

   public float getMultiplier(Object[] args) {
      return this.multiplier;
   }

   public float getProgress(Object[] args) {
      // Linear ramp clamped at both ends: a multiplier of 3 gives (3 - 2) / 2 = 0.5, below 2 gives
      // 0 and above 4 gives 1.
      return this.multiplier < 2.0F ? 0.0F : (this.multiplier > 4.0F ? 1.0F : (this.multiplier - 2.0F) / 2.0F);
   }

   private float computeMultiplier(Object[] args) {
      Difficulty difficulty = (Difficulty)args[0];
      long inTicks = (Long)args[1];
      long timeInZone = (Long)args[2];
      float expectedMobDensity = (Float)args[3];
      // Peaceful short-circuits to 0, so getProgress also returns 0 for it.
      if (difficulty == Difficulty.PEACEFUL) {
         return 0.0F;
      } else {
         boolean hardcore = difficulty == Difficulty.HARD;
         float value = 0.75F;
         // Grows from 0 at 72000 ticks to a cap of 0.25 at 1512000 ticks; for example, 792000
         // ticks gives 0.5 * 0.25 = 0.125.
         float timeFactor = MathHelper.clampFloat(new Object[]{((float)inTicks + -72000.0F) / 1440000.0F, 0.0F, 1.0F}) * 0.25F;
         value += timeFactor;
         float playerFactor = 0.0F;
         // Time in the zone adds up to 1, reaching the full amount at 3600000.
         playerFactor += MathHelper.clampFloat(new Object[]{(float)timeInZone / 3600000.0F, 0.0F, 1.0F}) * 1.0F;
         // Density adds a quarter of its value but never more than timeFactor, so it contributes
         // nothing before 72000 ticks.
         playerFactor += MathHelper.clampFloat(new Object[]{expectedMobDensity * 0.25F, 0.0F, timeFactor});
         if (difficulty == Difficulty.EASY) {
            playerFactor *= 0.5F;
         }

         value += playerFactor;
         // Before scaling, value ranges from 0.75 to 2.25; the difficulty's own factor then sets
         // the final size.
         return difficulty.getFactor(new Object[0]) * value;
      }
   }
}
