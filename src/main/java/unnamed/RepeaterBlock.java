/*
 * Block with fixed drops: it sets the standard biome when built, always drops Items.repeaterDrop
 * whatever its state, and reports Item4.repeaterEntry as its map color.
 */
package unnamed;

import java.util.Random;

public class RepeaterBlock extends Block4 {
   public RepeaterBlock(BlockRenderRule rule) {
      super(rule);
      this.setBiome(new Object[]{Biome.standard});
   }

   @Override
   public int quantityDropped(Object[] args) {
      // Returns 2 or 3, because nextInt(2) adds 0 or 1.
      return 2 + ((Random)args[0]).nextInt(2);
   }

   @Override
   public int quantityDroppedWithBonus(Object[] args) {
      int bonus = ((Integer)args[0]).intValue();
      Random random = (Random)args[1];
      int amount = this.quantityDropped(new Object[]{random}) + random.nextInt(bonus + 1);
      return MathHelper.clamp(new Object[]{Integer.valueOf(amount), Integer.valueOf(1), Integer.valueOf(5)});
   }

   @Override
   public Item3 getItemDropped(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      ((Integer)args[2]).intValue();
      return Items.repeaterDrop;
   }

   @Override
   public Item4 getMapColor(Object[] args) {
      BlockState state = (BlockState)args[0];
      return Item4.repeaterEntry;
   }

   protected boolean isAlwaysOn(Object[] args) {
      return true;
   }
}
