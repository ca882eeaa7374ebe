package unnamed;

public class RailMinecartPlacer extends Item3 {
  private static final Resolver placeholder = null;

  private final BlockEntity2.EntityType entityType;

  public RailMinecartPlacer(BlockEntity2.EntityType type) {
    maxStackSize = 1;
    entityType = type;
    setCreativeTab(Biome.TRANSPORTATION);

    FacingBlock.tickChooser.register(this, placeholder);
  }

  @Override
  public boolean tryPlace(ItemStack stack, Player2 player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
    BlockState state = world.getBlockState(pos);
    if (AbstractBlock.isRail(state)) {
      if (!world.isRemote) {
        AbstractBlock.Facing direction = state.getBlock() instanceof AbstractBlock
            ? state.get(((AbstractBlock) state.getBlock()).getShapeProperty())
            : AbstractBlock.Facing.NORTH_SOUTH;

        double yOffset = 0.0;
        if (direction.isSloped()) {
          yOffset = 0.5;
        }

        BlockEntity2 entity = BlockEntity2.create(world, pos.getX() + 0.5, (pos.getY() + 0.0625) + yOffset, pos.getZ() + 0.5, entityType);
        if (stack.hasCustomName()) {
          entity.setCustomName(stack.getDisplayName());
        }

        world.addEntity(entity);
      }

      stack.count--;
      return true;
    } else {
      return false;
    }
  }

  static BlockEntity2.EntityType getEntityType(RailMinecartPlacer placer) {
    return placer.entityType;
  }
}
