/*
 * A single-item tool with 238 durability. It loses one point on foliage, cobweb, tall grass, vine,
 * tripwire or wool. It breaks cobweb and foliage at speed 15 and wool at speed 5.
 */
package unnamed;

public class SpeedModifierBehavior extends Item3 {
  public SpeedModifierBehavior() {
    setMaxStackSize(new Object[]{1});
    setMaxDamage(new Object[]{238});
    setCreativeTab(new Object[]{Biome.TOOLS});
  }

  @Override
  public boolean useOnBlock(Object[] args) {
    ItemStack stack = (ItemStack) args[0];
    World world = (World) args[1];
    Block4 block = (Block4) args[2];
    BlockPos pos = (BlockPos) args[3];
    Entity2 entity = (Entity2) args[4];
    // Any of these blocks costs one durability, charged through the entity that used the tool.
    if (block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE
        || block == Blocks.COBWEB
        || block == Blocks.TALL_GRASS
        || block == Blocks.VINE
        || block == Blocks.TRIPWIRE
        || block == Blocks.WOOL) {

      stack.damageItem(new Object[]{1, entity});
      return true;
    }

    // Other blocks fall back to the parent's handling.
    return super.useOnBlock(new Object[]{stack, world, block, pos, entity});
  }

  @Override
  public boolean isSpecialBlock(Object[] args) {
    Block4 block = (Block4) args[0];
    // Redstone wire counts here even though useOnBlock does not charge durability for it.
    return block == Blocks.COBWEB
        || block == Blocks.REDSTONE_WIRE
        || block == Blocks.TRIPWIRE;
  }

  @Override
  public float getSpeedModifier(Object[] args) {
    ItemStack stack = (ItemStack) args[0];
    Block4 block = (Block4) args[1];
    // Cobweb and foliage are checked before wool, and any other block gets the parent's speed.
    if (block == Blocks.COBWEB || block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
      return 15.0F;
    } else if (block == Blocks.WOOL) {
      return 5.0F;
    } else {
      return super.getSpeedModifier(new Object[]{stack, block});
    }
  }
}
