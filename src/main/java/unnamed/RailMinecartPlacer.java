/*
 * Places a cart entity of the type given to the constructor onto a rail block the item is used on.
 * The constructor also registers one shared RailPlacementBehavior for this item in
 * FacingBlock.tickChooser, so that behavior can spawn the same cart type through getEntityType.
 */
package unnamed;

public class RailMinecartPlacer extends Item3 {
  private static final Resolver placeholder = new RailPlacementBehavior();

  private final BlockEntity2.EntityType entityType;

  public RailMinecartPlacer(BlockEntity2.EntityType type) {
    // Each stack holds at most one of this item.
    maxStackSize = 1;
    entityType = type;
    setCreativeTab(new Object[]{Biome.TRANSPORTATION});

    FacingBlock.tickChooser.register(new Object[]{this, placeholder});
  }

  @Override
  public boolean tryPlace(Object[] args) {
    ItemStack stack = (ItemStack) args[0];
    World world = (World) args[2];
    BlockPos pos = (BlockPos) args[3];
    BlockState state = world.getBlockState(new Object[]{pos});
    if (AbstractBlock.isRail(new Object[]{state})) {
      // The entity is spawned only when the world is not remote, but the stack is still reduced by
      // one and true is returned on both sides.
      if (!world.isRemote) {
        AbstractBlock.Facing direction = state.getBlock(new Object[0]) instanceof AbstractBlock
            ? (AbstractBlock.Facing) state.getValue(new Object[]{((AbstractBlock) state.getBlock(new Object[0])).getShapeProperty(new Object[0])})
            : AbstractBlock.Facing.NORTH_SOUTH;

        // Sloped rails lift the spawn point by half a block, so a rail at y=64 gives a spawn
        // height of 64.0625, or 64.5625 when sloped.
        double yOffset = 0.0;
        if (direction.isSloped(new Object[0])) {
          yOffset = 0.5;
        }

        BlockEntity2 entity = BlockEntity2.create(new Object[]{world, pos.getX(new Object[0]) + 0.5, (pos.getY(new Object[0]) + 0.0625) + yOffset, pos.getZ(new Object[0]) + 0.5, entityType});
        if (stack.hasDisplayName(new Object[0])) {
          entity.setCustomName(new Object[]{stack.getDisplayName(new Object[0])});
        }

        world.spawnEntity(new Object[]{entity});
      }

      stack.count--;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Gives RailPlacementBehavior, which only has the stack, the cart type stored in the item.
   */
  static BlockEntity2.EntityType getEntityType(RailMinecartPlacer placer) {
    return placer.entityType;
  }
}
