/*
 * Carves a cavity up to 16 by 16 by 8 blocks into the first non-air block found by descending from
 * origin offset by (-8, 0, -8). It fills the cavity's lower half with surfaceState and its upper
 * half with Blocks.upperBlock. The boolean grid of cells built from random ellipsoids is the
 * shared state that every later pass reads. One pass checks the shell around the cells before
 * anything is written, so a rejected site returns false with the world untouched. Later passes
 * write the cells, retop exposed groundBlock, and make extra changes chosen by surfaceState's
 * render rule.
 */
package unnamed;

import java.util.Random;

public class CavernFeature extends FeatureBase {
    
    /**
     * Supplies the state written into lower-half cells. Its render rule picks the optional
     * GLASS_RULE and LEAVES_RULE passes, and the shell check accepts it as a neighbour in the
     * bottom half.
     */
    private Block4 surfaceState;
    
    public CavernFeature(Block4 surfaceState) {
        this.surfaceState = surfaceState;
    }
    /**
     * Expects args in the order world, random, origin, and returns true only once the cavity has
     * been written.
     */
    @Override
    public boolean generate(Object ... args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos origin = (BlockPos) args[2];
        FeatureBase.getDefaultHeight();
        BlockPos base;
        // Descends one block at a time while the position is air and y is above 5, so base ends on
        // the first non-air block or at y 5.
        for(base = origin.offset(new Object[]{Integer.valueOf(-8), Integer.valueOf(0), Integer.valueOf(-8)}); base.getY(new Object[0]) > 5 && world.isAirBlock(new Object[]{base}); base = base.down(new Object[0])) {
            ;
        }
        // The descent never goes below y 5, so this rejects only an origin that starts at y 4 or
        // lower.
        if (base.getY(new Object[0]) <= 4) {
            return false;
        }
        // Lowering base by 4 puts cell layer 4 level with the block found, so layers 0 to 3 lie
        // beneath it.
        base = base.down(new Object[]{Integer.valueOf(4)});
        // 16 x 16 x 8 grid of cells to hollow out, indexed as (x * 16 + z) * 8 + y
        boolean[] cells = new boolean[2048];
        // Produces between 4 and 7 ellipsoids.
        int blobCount = random.nextInt(4) + 4;
        int blob = 0;
        while(blob < blobCount) {
            // Diameters are 3 to 9 on x and z and 2 to 6 on y.
            double sizeX = random.nextDouble() * 6.0 + 3.0;
            double sizeY = random.nextDouble() * 4.0 + 2.0;
            double sizeZ = random.nextDouble() * 6.0 + 3.0;
            // The center stays between 1 + size/2 and 15 - size/2, so the blob fits inside the
            // grid's inner region; for example sizeX 6 keeps centerX between 4 and 12.
            double centerX = random.nextDouble() * (16.0 - sizeX - 2.0) + 1.0 + sizeX / 2.0;
            double centerY = random.nextDouble() * (8.0 - sizeY - 4.0) + 2.0 + sizeY / 2.0;
            double centerZ = random.nextDouble() * (16.0 - sizeZ - 2.0) + 1.0 + sizeZ / 2.0;
            // Only inner cells (x and z 1 to 14, y 1 to 6) can be marked, so the outer layer of
            // the grid is always free to act as shell.
            int x = 1;
            while(x < 15) {
                int z = 1;
                while(z < 15) {
                    int y = 1;
                    while(y < 7) {
                        // Each axis is normalised by its half-diameter; x 5 against centerX 7 with
                        // sizeX 6 gives dx of about -0.67.
                        double dx = (x - centerX) / (sizeX / 2.0);
                        double dy = (y - centerY) / (sizeY / 2.0);
                        double dz = (z - centerZ) / (sizeZ / 2.0);
                        if (dx * dx + dy * dy + dz * dz < 1.0) {
                            // For example x 2, z 3, y 1 gives (32 + 3) * 8 + 1 = 281, and the
                            // largest index is 2047.
                            cells[((x * 16 + z) * 8 + y)] = true;
                        }
                        ++y;
                    }
                    ++z;
                }
                ++x;
            }
            ++blob;
        }
        int x = 0;
        while(x < 16) {
            int z = 0;
            while(z < 16) {
                int y = 0;
                while(y < 8) {
                    // An edge cell is unmarked but shares a face with a marked cell; the bound
                    // checks stop x or z at 15 from reading into the next column.
                    boolean edge = false;
                    if (!cells[((x * 16 + z) * 8 + y)] && (x < 15 && cells[(((x + 1) * 16 + z) * 8 + y)] || x > 0 && cells[(((x - 1) * 16 + z) * 8 + y)] || z < 15 && cells[((x * 16 + z + 1) * 8 + y)] || z > 0 && cells[((x * 16 + (z - 1)) * 8 + y)] || y < 7 && cells[((x * 16 + z) * 8 + y + 1)] || y > 0 && cells[((x * 16 + z) * 8 + (y - 1))])) {
                        edge = true;
                    }
                    BlockPos cellPos = base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)});
                    BlockRenderRule rule = world.getBlockState(new Object[]{cellPos}).getBlock(new Object[0]).getRenderRule(new Object[0]);
                    // This pass checks only the shell cells bordering the cavern, before anything is written.
                    // A solid block in the top half, or a non-occluding block other than
                    // surfaceState in the bottom half, aborts with no changes.
                    if (edge && y >= 4 && rule.isSolid(new Object[0])) {
                        return false;
                    }
                    // The block is looked up again at the same position to compare it with
                    // surfaceState.
                    if (edge && y < 4 && !rule.isOccluding(new Object[0]) && world.getBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})}).getBlock(new Object[0]) != surfaceState) {
                        return false;
                    }
                    ++y;
                }
                ++z;
            }
            ++x;
        }
        x = 0;
        while(x < 16) {
            int z = 0;
            while(z < 16) {
                int y = 0;
                while(y < 8) {
                    if (cells[((x * 16 + z) * 8 + y)]) {
                        BlockPos cellPos = base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)});
                        // Cells at layer 4 and above get upperBlock, and lower cells get
                        // surfaceState.
                        BlockState state = y >= 4 ? Blocks.upperBlock.getDefaultState(new Object[0]) : surfaceState.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{cellPos, state, Integer.valueOf(2)});
                    }
                    ++y;
                }
                ++z;
            }
            ++x;
        }
        x = 0;
        while(x < 16) {
            int z = 0;
            while(z < 16) {
                int y = 4;
                while(y < 8) {
                    // Scans only the upper half, looking for a written cell that has sky light and
                    // sits on groundBlock. That block underneath is then replaced.
                    if (cells[((x * 16 + z) * 8 + y)] && world.getBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)})}).getBlock(new Object[0]) == Blocks.groundBlock && world.getLightFor(new Object[]{LightType.SKY, base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})}) > 0) {
                        // Uses coverBlock when the biome's top block at that position is
                        // coverBlock, and fillBlock otherwise.
                        if (world.getBiome(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)})}).topBlock.getBlock(new Object[0]) == Blocks.coverBlock) {
                            world.setBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)}), Blocks.coverBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                        } else {
                            world.setBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)}), Blocks.fillBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                        }
                    }
                    ++y;
                }
                ++z;
            }
            ++x;
        }
        // Because of short-circuiting, random is drawn only for edge cells in the top half.
        if (surfaceState.getRenderRule(new Object[0]) == BlockRenderRule.GLASS_RULE) {
            x = 0;
            while(x < 16) {
                int z = 0;
                while(z < 16) {
                    int y = 0;
                    while(y < 8) {
                        boolean edge = false;
                        if (!cells[((x * 16 + z) * 8 + y)] && (x < 15 && cells[(((x + 1) * 16 + z) * 8 + y)] || x > 0 && cells[(((x - 1) * 16 + z) * 8 + y)] || z < 15 && cells[((x * 16 + z + 1) * 8 + y)] || z > 0 && cells[((x * 16 + (z - 1)) * 8 + y)] || y < 7 && cells[((x * 16 + z) * 8 + y + 1)] || y > 0 && cells[((x * 16 + z) * 8 + (y - 1))])) {
                            edge = true;
                        }
                        // Runs only for GLASS_RULE. It covers the cavern's shell cells: all of those
                        // in the bottom half and about half of those in the top, turning occluding
                        // blocks into targetBlock.
                        if (edge && (y < 4 || random.nextInt(2) != 0)) {
                            BlockRenderRule rule = world.getBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})}).getBlock(new Object[0]).getRenderRule(new Object[0]);
                            if (rule.isOccluding(new Object[0])) {
                                world.setBlockState(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)}), Blocks.targetBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                            }
                        }
                        ++y;
                    }
                    ++z;
                }
                ++x;
            }
        }
        // Checks layer 4 of every column, not only cavity cells, and puts mossBlock wherever that
        // position can see the sky.
        if (surfaceState.getRenderRule(new Object[0]) == BlockRenderRule.LEAVES_RULE) {
            x = 0;
            while(x < 16) {
                int z = 0;
                while(z < 16) {
                    int y = 4;
                    if (world.canSeeSky(new Object[]{base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})})) {
                        BlockPos cellPos = base.offset(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)});
                        BlockState state = Blocks.mossBlock.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{cellPos, state, Integer.valueOf(2)});
                    }
                    ++z;
                }
                ++x;
            }
        }
        return true;
    }
}
