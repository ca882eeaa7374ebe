/*
 * Builds a cylindrical pillar of PILLAR_BLOCK up from an air position whose block below is the
 * configured base block, then caps it with PILLAR_CAP and spawns a CrystalEntity on top. It first
 * checks that the whole disc-shaped footprint rests on the base block, and returns false without
 * changing anything otherwise. It returns true only when the pillar is built.
 */
package unnamed;

import java.util.Random;

public class TreeFeature2 extends FeatureBase {
  private Block4 baseBlock;

  public TreeFeature2(Block4 baseBlock) {
    this.baseBlock = baseBlock;
  }

  @Override
  public boolean generate(Object[] args) {
    World world = (World)args[0];
    Random random = (Random)args[1];
    BlockPos pos = (BlockPos)args[2];
    FeatureBase.getDefaultHeight();
    if (world.isAirBlock(new Object[]{pos})) {
      BlockPos below = pos.down(new Object[0]);
      if (world.getBlockState(new Object[]{below}).getBlock(new Object[0]) == baseBlock) {
        // Height is 6 to 37 and radius is 1 to 4.
        int height = random.nextInt(32) + 6;
        int radius = random.nextInt(4) + 1;
        // This one mutable position is reused for every footprint lookup.
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        int z;
        // the whole footprint must rest on the base block
        for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
          for (z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
            int dx = x - pos.getX(new Object[0]);
            int dz = z - pos.getZ(new Object[0]);
            // The disc allows a squared distance up to radius squared plus 1; for radius 2, (2,1)
            // gives 5, which is included, while (2,2) gives 8, which is not.
            if (dx * dx + dz * dz <= radius * radius + 1) {
              Block4 ground = world.getBlockState(new Object[]{mutable.setPos(new Object[]{x, pos.getY(new Object[0]) - 1, z})}).getBlock(new Object[0]);
              if (ground != this.baseBlock) {
                return false;
              }
            }
          }
        }

        // Placement stops below y 256 even when the height would reach further, but the cap and
        // crystal below still use the full height.
        for (int y = pos.getY(new Object[0]); y < pos.getY(new Object[0]) + height && y < 256; ++y) {
          for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius; ++x) {
            for (z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius; ++z) {
              int dx = x - pos.getX(new Object[0]);
              int dz = z - pos.getZ(new Object[0]);
              if (dx * dx + dz * dz <= radius * radius + 1) {
                BlockPos target = new BlockPos(x, y, z);
                world.setBlockState(new Object[]{target, Blocks.PILLAR_BLOCK.getDefaultState(new Object[0]), 2});
              }
            }
          }
        }

        Entity3 crystal = new CrystalEntity(world);
        // The crystal is centred on the column at x+0.5 and z+0.5, at the same y as the cap block,
        // with a random yaw of 0 to 360 and pitch 0.
        crystal.setPositionAndRotation(new Object[]{(double)((float)pos.getX(new Object[0]) + 0.5F), (double)(pos.getY(new Object[0]) + height), (double)((float)pos.getZ(new Object[0]) + 0.5F), random.nextFloat() * 360.0F, 0.0F});
        world.addEntity(new Object[]{crystal});
        BlockPos top = pos.up(new Object[]{height});
        world.setBlockState(new Object[]{top, Blocks.PILLAR_CAP.getDefaultState(new Object[0]), 2});
        return true;
      }
    }

    return false;
  }
}
