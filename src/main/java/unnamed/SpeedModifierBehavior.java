package unnamed;

public class SpeedModifierBehavior extends Item3 {
  public SpeedModifierBehavior() {
    setMaxStackSize(1);
    setMaxDamage(238);
    setCreativeTab(Biome.TOOLS);
  }

  @Override
  public boolean useOnBlock(ItemStack stack, World world, Block4 block, BlockPos pos, Entity2 entity) {
    if (block.getRenderRule() == BlockRenderRule.FOLIAGE_RULE
        || block == Blocks.COBWEB
        || block == Blocks.TALL_GRASS
        || block == Blocks.VINE
        || block == Blocks.TRIPWIRE
        || block == Blocks.WOOL) {

      stack.hurtAndBreak(1, entity);
      return true;
    }

    return super.useOnBlock(stack, world, block, pos, entity);
  }

  @Override
  public boolean isSpecialBlock(Block4 block) {
    return block == Blocks.COBWEB
        || block == Blocks.REDSTONE_WIRE
        || block == Blocks.TRIPWIRE;
  }

  @Override
  public float getSpeedModifier(ItemStack stack, Block4 block) {
    if (block == Blocks.COBWEB || block.getRenderRule() == BlockRenderRule.FOLIAGE_RULE) {
      return 15.0F;
    } else if (block == Blocks.WOOL) {
      return 5.0F;
    } else {
      return super.getSpeedModifier(stack, block);
    }
  }
}
