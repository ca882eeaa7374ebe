/*
 * Builds a small shelter on the ground below the given position. It first lowers the position
 * through air, then stops without changing the world if any of the 25 columns under the 5x5
 * footprint has air two blocks deep. It lays a floor, marks the centre with the top block, adds a
 * raised rim with slabs at the middle of each side, puts up four corner posts and adds a roof four
 * blocks up. Later steps overwrite blocks placed earlier, so their order matters.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class NeighborShapeUpdater extends FeatureBase {

  private static final PropertyPredicate voidPredicate;

  /**
   * Sand stone slab in the bottom half. It is used for the rim midpoints and the outer roof rows.
   */
  private final BlockState bottomShape = Blocks.STONE_SLAB.getDefaultState(new Object[0]).with(new Object[]{SandProperties.MATERIAL, SandProperties.Material.SAND}).with(new Object[]{PropertyBlock.HALF, PropertyBlock.Half.BOTTOM});
  private final BlockState sideShape = Blocks.SIDE.getDefaultState(new Object[0]);
  private final BlockState topShape = Blocks.TOP.getDefaultState(new Object[0]);

  @Override
  public boolean generate(Object[] args) {
    World world = (World) args[0];
    Random random = (Random) args[1];
    BlockPos pos = (BlockPos) args[2];

    FeatureBase.getSeed();

    // If we generate in the air then drop down to the ground.
    while (world.isAirBlock(new Object[]{pos}) && pos.getY(new Object[0]) > 2) {
      pos = pos.down(new Object[0]);
    }

    // Make sure we are generating on something.
    if (voidPredicate != null && !voidPredicate.matches(new Object[]{world.getBlockState(new Object[]{pos})})) {
      return false;
    }

    // Give up when the two blocks below the corner are both air.
    int checkX = -2;
    while (checkX <= 2) {
      int checkZ = -2;
      while (checkZ <= 2) {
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
    while (layerY <= 0) {
      int layerX = -2;
      while (layerX <= 2) {
        int layerZ = -2;
        while (layerZ <= 2) {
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
    while (iterator.hasNext()) {
      Direction direction = (Direction) iterator.next();
      BlockPos feetSpot = pos.offset(new Object[]{direction});
      world.setBlockState(new Object[]{feetSpot, this.topShape, 2});
    }

    // Create contour around the platform.
    int ringX = -2;
    while (ringX <= 2) {
      int ringZ = -2;
      while (ringZ <= 2) {
        // Keeps only the border cells of the 5x5, which is 25 minus the inner 9, so 16 blocks at
        // y+1.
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
    while (topX <= 1) {
      int topZ = -1;
      while (topZ <= 1) {
        // The x 0 row gets 3 side blocks and the other two rows get 6 slabs.
        if (topX == 0) {
          pos2 = pos.offset(new Object[]{topX, 4, topZ});
          world.setBlockState(new Object[]{pos2, sideShape, 2});
        } else {
          pos2 = pos.offset(new Object[]{topX, 4, topZ});
          world.setBlockState(new Object[]{pos2, bottomShape, 2});
        }
        topZ++;
      }
      topX++;
    }

    // Corner columns.
    int columnY = 1;
    while (columnY <= 3) {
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

    // Reached only after every placement has been made.
    return true;
  }

  static {
    Object[] args = new Object[]{
      null, null
    };

    voidPredicate = null;
  }
}
