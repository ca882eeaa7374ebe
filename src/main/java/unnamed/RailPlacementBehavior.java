package unnamed;

final class RailPlacementBehavior extends ShotHandler {
  private final ShotHandler delegate = new ShotHandler();

  @Override
  public ItemStack fire(Context3 context, ItemStack stack) {
    int rotationIndex = context.getRotationIndex();
    Direction direction = FacingBlock.directionFromIndex(rotationIndex);

    int useCount = ItemStack.getUseCount();

    World world = context.getWorld();
    double x = context.getX() + direction.getStepX() * 1.125;
    double y = Math.floor(context.getY()) + direction.getStepY();
    double z = context.getZ() + direction.getStepZ() * 1.125;

    BlockPos pos = context.getBlockPos().offset(direction);
    BlockState state = world.getBlockState(pos);
    AbstractBlock.Facing shape = state.getBlock() instanceof AbstractBlock
        ? state.get(((AbstractBlock) state.getBlock()).getShapeProperty())
        : AbstractBlock.Facing.NORTH_SOUTH;
    double yOffset;
    if (AbstractBlock.isRail(state) && !shape.isSloped()) {
      yOffset = 0.1;
    } else {
      yOffset = 0.6;
    }

    if (state.getBlock().getRenderRule() == BlockRenderRule.NO_RULE) {
      pos = pos.down();
      state = world.getBlockState(pos);
      if (AbstractBlock.isRail(state)) {
        state = world.getBlockState(pos);
        shape = state.getBlock() instanceof AbstractBlock
            ? state.get(((AbstractBlock) state.getBlock()).getShapeProperty())
            : AbstractBlock.Facing.NORTH_SOUTH;
        if (direction != Direction.DOWN
            && shape.isSloped()) {
          yOffset = -0.4;
        }

        BlockEntity2.EntityType entityType = RailMinecartPlacer.getEntityType((RailMinecartPlacer) stack.getItem());
        BlockEntity2 entity = BlockEntity2.create(world, x, y - 0.9, z, entityType);
        if (stack.hasCustomName()) {
          entity.setCustomName(stack.getDisplayName());
        }

        world.addEntity(entity);
        stack.shrink(1);

        return stack;
      }
    }

    return delegate.resolve(context, stack);
  }

  @Override
  protected void sendStartCooldown(Context3 context) {
    World world = context.getWorld();
    BlockPos pos = context.getBlockPos();
    world.levelEvent(1000, pos, 0);
  }
}
