package unnamed;

import java.util.Random;

public class RepeaterBlock extends Block4 {
   public RepeaterBlock(BlockRenderRule rule) {
      super(rule);
      this.setBiome(new Object[]{Biome.standard});
   }

   @Override
   public int getRandomDelay(Object[] args) {
      return 2 + ((Random)args[0]).nextInt(2);
   }

   @Override
   public int getBonusDropCount(Object[] args) {
      int bonus = ((Integer)args[0]).intValue();
      Random random = (Random)args[1];
      int amount = this.getRandomDelay(new Object[]{random}) + random.nextInt(bonus + 1);
      return MathHelper.clamp(new Object[]{Integer.valueOf(amount), Integer.valueOf(1), Integer.valueOf(5)});
   }

   @Override
   public Item3 getDropItem(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      ((Integer)args[2]).intValue();
      return Items.repeaterDrop;
   }

   @Override
   public IndexTable getUpdateSound(Object[] args) {
      BlockState state = (BlockState)args[0];
      return IndexTable.repeaterEntry;
   }

   protected boolean isAlwaysOn(Object[] args) {
      return true;
   }
}
