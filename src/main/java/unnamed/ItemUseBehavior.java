/*
 * Lets an item rename a Mob it is used on: the stack's display name becomes the mob's custom name,
 * the mob is made persistent and one item is used up.
 */
package unnamed;

public class ItemUseBehavior extends Item3 {
  public ItemUseBehavior() {
    setCreativeTab(new Object[]{Biome.TOOLS});
  }

  @Override
  public boolean handleInteract(Object[] args) {
    ItemStack stack = (ItemStack) args[0];
    Player2 player = (Player2) args[1];
    Entity2 entity = (Entity2) args[2];
    // A stack without a display name does nothing and returns false, even for a Mob.
    if (!stack.hasDisplayName(new Object[0])) {
      return false;
    } else if (entity instanceof Mob) {
      Mob mobEntity = (Mob) entity;
      mobEntity.setCustomName(new Object[]{stack.getDisplayName(new Object[0])});
      mobEntity.persist(new Object[0]);
      stack.count--;
      return true;
    } else {
      // Non-mob entities fall back to the parent's handling.
      return super.handleInteract(new Object[]{stack, player, entity});
    }
  }
}
