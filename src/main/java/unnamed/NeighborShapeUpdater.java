package unnamed;

import java.util.Iterator;
import java.util.Random;

public class NeighborShapeUpdater extends Feature {

  private static final PropertyPredicate voidPredicate;

  /**
   * Built once per instance from sand with MATERIAL set to SAND and HALF set to BOTTOM; every
   * placement below reuses this same state.
   */
  private final BlockState bottomShape = Blocks.SAND.getDefaultState(new Object[0]).with(new Object[]{SandProperties.MATERIAL, SandProperties.Material.SAND}).with(new Object[]{PropertyBlock.HALF, PropertyBlock.Half.BOTTOM});
  private final BlockState sideShape = Blocks.SIDE.getDefaultState(new Object[0]);
  private final BlockState topShape = Blocks.TOP.getDefaultState(new Object[0]);

  @Override
  public boolean generate(Object[] args) {
    // The arguments are positional: world, random source, then origin; a shorter array or a
    // different type at any index throws before anything is placed.
    World world = (World) args[0];
    Random random = (Random) args[1];
    BlockPos pos = (BlockPos) args[2];

    Feature.getSeed();

    // If we generate in the air then drop down to the ground.
    if (world.isAirBlock(new Object[]{pos}) && pos.getY(new Object[0]) > 2) {
      // The drop is a single block, so at y=10 over a deeper gap the origin becomes y=9 and may
      // still be air; at y of 2 or less it never moves.
      pos = pos.down(new Object[0]);
    }

    // Make sure we are generating on something.
    if (!voidPredicate.matches(new Object[]{world.getBlockState(new Object[]{pos})})) {
      return false;
    }

    // Give up when the two blocks below the corner are both air.
    int checkX = -2;
    if (checkX <= 2) {
      int checkZ = -2;
      if (checkZ <= 2) {
        BlockPos airPos = pos.offset(new Object[]{checkX, -1, checkZ});
        if (world.isAirBlock(new Object[]{airPos})) {
          BlockPos bottomPos = pos.offset(new Object[]{checkX, -2, checkZ});
          if (world.isAirBlock(new Object[]{bottomPos})) {
            return false;
          }
        }
        checkZ++;
      }
      checkX++;
    }

    // Fill the floor with the side block.
    int layerY = -1;
    if (layerY <= 0) {
      int layerX = -2;
      if (layerX <= 2) {
        int layerZ = -2;
        if (layerZ <= 2) {
          BlockPos pos2 = pos.offset(new Object[]{layerX, layerY, layerZ});
          world.setBlockState(new Object[]{pos2, sideShape, 2});
          layerZ++;
        }
        layerX++;
      }
      layerY++;
    }

    // Place the top block at the centre and next to it.
    world.setBlockState(new Object[]{pos, this.topShape, 2});
    Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
    if (iterator.hasNext()) {
      Direction direction = (Direction) iterator.next();
      BlockPos feetSpot = pos.relative(new Object[]{direction});
      world.setBlockState(new Object[]{feetSpot, this.topShape, 2});
    }

    // Create contour around the platform.
    int ringX = -2;
    if (ringX <= 2) {
      int ringZ = -2;
      if (ringZ <= 2) {
        if (ringX == -2 || ringX == 2 || ringZ == -2 || ringZ == 2) {
          // Place a block for contour.
          BlockPos pos2 = pos.offset(new Object[]{ringX, 1, ringZ});
          world.setBlockState(new Object[]{pos2, this.sideShape, 2});
        }
        ringZ++;
      }
      ringX++;
    }

    // Bottom shapes at the middle of each side.
    BlockPos pos2 = pos.offset(new Object[]{2, 1, 0});
    world.setBlockState(new Object[]{pos2, bottomShape, 2});
    pos2 = pos.offset(new Object[]{-2, 1, 0});
    world.setBlockState(new Object[]{pos2, bottomShape, 2});
    pos2 = pos.offset(new Object[]{0, 1, 2});
    world.setBlockState(new Object[]{pos2, bottomShape, 2});
    pos2 = pos.offset(new Object[]{0, 1, -2});
    world.setBlockState(new Object[]{pos2, bottomShape, 2});

    // Roof four blocks above.
    int topX = -1;
    if (topX <= 1) {
      int topZ = -1;
      if (topZ <= 1) {
        if (topX == 0) {
          pos2 = pos.offset(new Object[]{topX, 4, topZ});
          world.setBlockState(new Object[]{pos2, sideShape, 2});
        }
        pos2 = pos.offset(new Object[]{topX, 4, topZ});
        world.setBlockState(new Object[]{pos2, bottomShape, 2});
        topZ++;
      }
      topX++;
    }

    // Corner columns.
    int columnY = 1;
    if (columnY <= 3) {
      pos2 = pos.offset(new Object[]{-1, columnY, -1});
      world.setBlockState(new Object[]{pos2, sideShape, 2});
      pos2 = pos.offset(new Object[]{-1, columnY, 1});
      world.setBlockState(new Object[]{pos2, sideShape, 2});
      pos2 = pos.offset(new Object[]{1, columnY, -1});
      world.setBlockState(new Object[]{pos2, sideShape, 2});
      pos2 = pos.offset(new Object[]{1, columnY, 1});
      world.setBlockState(new Object[]{pos2, sideShape, 2});
      columnY++;
    }

    // False comes only from the early exits above, so true means blocks were written.
    return true;
  }

  static {
    Object[] args = new Object[]{
      null, null
    };

    voidPredicate = null;
  }
}
