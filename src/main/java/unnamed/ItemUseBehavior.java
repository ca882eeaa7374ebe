package unnamed;

public class ItemUseBehavior extends Item3 {
  public ItemUseBehavior() {
    setCreativeTab(Biome.TOOLS);
  }

  @Override
  public boolean handleInteract(ItemStack stack, Player2 player, Entity2 entity) {
    if (!stack.hasCustomName()) {
      return false;
    } else if (entity instanceof Mob) {
      Mob mobEntity = (Mob) entity;
      mobEntity.setCustomName(stack.getDisplayName());
      mobEntity.persist();
      stack.count--;
      return true;
    } else {
      return super.handleInteract(stack, player, entity);
    }
  }
}
