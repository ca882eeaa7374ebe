/*
 * Spawns a cart one block ahead of a BlockContext along its facing direction. It uses either a
 * rail in the block ahead or, when that block has BlockRenderRule.NO_RULE, a rail one block lower.
 * The cart type comes from the stack's RailMinecartPlacer, and one item is split off the stack.
 * When no rail is found, the context and stack go to a plain ShotHandler.
 */
package unnamed;

final class RailPlacementBehavior extends ShotHandler {
  private final ShotHandler delegate = new ShotHandler();

  @Override
  public ItemStack fire(Object[] args) {
    BlockContext context = (BlockContext) args[0];
    ItemStack stack = (ItemStack) args[1];
    int rotationIndex = context.getIndex(new Object[0]);
    Direction direction = FacingBlock.directionFromIndex(new Object[]{rotationIndex});

    int useCount = ItemStack.getUseCount();

    World world = context.getWorld(new Object[0]);
    // The horizontal position moves 1.125 blocks along the direction from the context point. The
    // vertical base is the floored context y plus the direction's y step.
    double x = context.getX(new Object[0]) + direction.getStepX(new Object[0]) * 1.125;
    double y = Math.floor(context.getY(new Object[0])) + direction.getStepY(new Object[0]);
    double z = context.getZ(new Object[0]) + direction.getStepZ(new Object[0]) * 1.125;

    BlockPos pos = context.getPos(new Object[0]).offset(new Object[]{direction});
    BlockState state = world.getBlockState(new Object[]{pos});
    AbstractBlock.Facing shape = state.getBlock(new Object[0]) instanceof AbstractBlock
        ? (AbstractBlock.Facing) state.getValue(new Object[]{((AbstractBlock) state.getBlock(new Object[0])).getShapeProperty(new Object[0])})
        : AbstractBlock.Facing.NORTH_SOUTH;
    // Spawn offset above the base height: 0.1 for a flat rail ahead, otherwise 0.6.
    double yOffset;
    if (AbstractBlock.isRail(new Object[]{state}) && !shape.isSloped(new Object[0])) {
      yOffset = 0.1;
    } else {
      yOffset = 0.6;
    }

    // Air in front: the cart goes on a rail below it.
    if (!AbstractBlock.isRail(new Object[]{state}) && state.getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
      // Drops to the block below, with an offset of -0.9. For an eastward direction and a context
      // y of 64.7, the base is 64, so a flat rail below gives 63.1.
      pos = pos.down(new Object[0]);
      state = world.getBlockState(new Object[]{pos});
      yOffset = -0.9;
    }
      // The state and shape are read again because pos may have moved down one block.
      if (AbstractBlock.isRail(new Object[]{state})) {
        state = world.getBlockState(new Object[]{pos});
        shape = state.getBlock(new Object[0]) instanceof AbstractBlock
            ? (AbstractBlock.Facing) state.getValue(new Object[]{((AbstractBlock) state.getBlock(new Object[0])).getShapeProperty(new Object[0])})
            : AbstractBlock.Facing.NORTH_SOUTH;
        // A negative offset means the rail is below the block ahead. If that rail is sloped and
        // the direction is not DOWN, the offset becomes -0.4, giving 63.6 in the example above.
        if (yOffset < 0.0 && direction != Direction.DOWN
            && shape.isSloped(new Object[0])) {
          yOffset = -0.4;
        }

        // The cast requires the stack's item to be a RailMinecartPlacer.
        BlockEntity2.EntityType entityType = RailMinecartPlacer.getEntityType((RailMinecartPlacer) stack.getItem(new Object[0]));
        BlockEntity2 entity = BlockEntity2.create(new Object[]{world, x, y + yOffset, z, entityType});
        if (stack.hasDisplayName(new Object[0])) {
          entity.setCustomName(new Object[]{stack.getDisplayName(new Object[0])});
        }

        world.spawnEntity(new Object[]{entity});
        // Removes one item from the stack and returns the same stack object.
        stack.split(new Object[]{1});

        return stack;
      }

    // No rail was found either ahead or below it.
    return delegate.resolve(new Object[]{context, stack});
  }

  @Override
  protected void sendStartCooldown(Object[] args) {
    BlockContext context = (BlockContext) args[0];
    World world = context.getWorld(new Object[0]);
    BlockPos pos = context.getPos(new Object[0]);
    world.playEvent(new Object[]{1000, pos, 0});
  }
}
