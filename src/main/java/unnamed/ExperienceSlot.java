/*
 * Slot that rejects placed items and tallies how many items are taken from it. The tally is turned
 * into experience orbs and crafting callbacks when items are taken. On the server side the tally
 * is scaled by a per-item weight from ItemWeightRegistry, rounded randomly and spawned as orbs at
 * the player. Taking two particular items also adds an attribute modifier to the player.
 */
package unnamed;

public class ExperienceSlot extends Slot {
   private Player2 player;
   private int experienceCount;

   public ExperienceSlot(Player2 player, Container inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
   }

   @Override
   public boolean acceptsItem(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      // Always false, so nothing can be put into this slot.
      return false;
   }

   @Override
   public ItemStack takeStack(Object[] args) {
      int amount = (Integer)args[0];
      if (this.canTakeExperience(new Object[0])) {
         // Counts at most what the stack actually holds: asking for 64 from a stack of 10 adds 10.
         this.experienceCount += Math.min(amount, this.getStack(new Object[0]).count);
      }

      return super.takeStack(new Object[]{amount});
   }

   @Override
   public void onTakeItem(Object[] args) {
      Player2 player = (Player2)args[0];
      ItemStack stack = (ItemStack)args[1];
      // Experience is dropped before the base class handles the take.
      this.dropExperience(new Object[]{stack});
      super.onTakeItem(new Object[]{player, stack});
   }

   @Override
   protected void increaseCount(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      int amount = (Integer)args[1];
      // Adds to the running tally and converts it immediately.
      this.experienceCount += amount;
      this.dropExperience(new Object[]{stack});
   }

   @Override
   protected void dropExperience(Object[] args) {
       ItemStack stack = (ItemStack) args[0];
       int[] ids = AbstractContainerMenu.getIds();

       World world = this.player.world;
       Player2 player = this.player;
       int amount = this.experienceCount;

       stack.onCraftedBy(new Object[]{world, player, amount});
        
       int[] idsCopy = ids;
       // Orbs are spawned only when the world is not remote; the client side skips straight to
       // resetting the tally.
       if (!this.player.world.isRemote) {
           int xp = this.experienceCount;
           float weight = ItemWeightRegistry.getInstance(new Object[0]).getWeight(new Object[]{stack});
           // A weight of 0 yields no experience at all.
           if (weight == 0.0F) {
               xp = 0;
           }

           // Round the scaled experience randomly up or down
           if (weight < 1.0F) {
               // Example: 3 xp at weight 0.5 gives 1.5, so floor is 1 and ceil is 2. With
               // probability 0.5 the result becomes 2, otherwise it stays 1. Weights of 1 or more
               // leave xp unscaled.
               int rounded = MathHelper.floor(new Object[]{(float) xp * weight});
               if (rounded < MathHelper.ceil(new Object[]{(float) xp * weight}) && Math.random() < (double) ((float) xp * weight - (float) rounded)) {
                   ++rounded;
               }

               xp = rounded;
           }

           // Splits the total into orbs, each sized by splitExperience, until nothing remains.
           // Each orb spawns at the player's position, raised 0.5 on y and shifted 0.5 on z.
           while (xp > 0) {
           int orbValue = ExperienceOrb.splitExperience(new Object[]{xp});
           xp -= orbValue;
           this.player.world.spawnEntity(new Object[]{new ExperienceOrb(this.player.world, this.player.posX, this.player.posY + 0.5D, this.player.posZ + 0.5D, orbValue)});
           }
       }

       // Reset on both sides, so a tally is never converted twice.
       this.experienceCount = 0;
       if (stack.getItem(new Object[0]) == ConstantTable.handle09) {
           this.player.addAttributeModifier(new Object[]{Attributes.rewardModifier});
       }

       if (stack.getItem(new Object[0]) == ConstantTable.handle78) {
           this.player.addAttributeModifier(new Object[]{Attributes.altRewardModifier});
       }
   }
   
   
}
