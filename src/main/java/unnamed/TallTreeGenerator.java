/*
 * Grows a tall, narrow tree with a canopy that widens downward from a point. It draws the total
 * height, bare-trunk height and canopy width up front, then checks a square at every level with
 * isValidGround. It requires dirt or rooted dirt beneath, turns that block into dirt, and then
 * writes canopy layers from the top down and a trunk through empty or foliage cells. It returns
 * true only after writing, and any failed check returns false.
 */
package unnamed;

import java.util.Random;

public class TallTreeGenerator extends AbstractTreeFeature {
    private static final BlockState leafState = null;
    
    private static final BlockState fillState = null;
    
    public TallTreeGenerator() {
        super(false);
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        boolean canPlace = true;
        // baseHeight is 7 to 11, and nonLeafHeight is baseHeight-3 or baseHeight-4, so leafHeight
        // is 3 or 4 and maxLeafDistance is 1 to leafHeight+1. For example, baseHeight 9 with
        // nextInt(2) = 1 gives nonLeafHeight 5, leafHeight 4 and a maxLeafDistance of 1 to 5.
        int baseHeight = random.nextInt(5) + 7;
        int seed = getSeed();
        int nonLeafHeight = baseHeight - random.nextInt(2) - 3;
        int leafHeight = baseHeight - nonLeafHeight;
        int maxLeafDistance = 1 + random.nextInt(leafHeight + 1);
        
        if (pos.getY(new Object[0]) >= 1 && pos.getY(new Object[0]) + baseHeight + 1 <= 256) {
            for (int y = pos.getY(new Object[0]); y <= pos.getY(new Object[0]) + 1 + baseHeight && canPlace; y++) {
                int radius = 1;
                if (y - pos.getY(new Object[0]) < nonLeafHeight) {
                    radius = 0;
                }
                radius = maxLeafDistance;
                
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
                
                // Each level is scanned over a square of side 2·radius+1, and one cell failing
                // isValidGround clears canPlace and stops the scan.
                for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius && canPlace; x++) {
                    for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius && canPlace; z++) {
                        if (y >= 256) {
                            canPlace = false;
                        } else {
                            BlockPos checkPos = mutablePos.set(new Object[]{x, y, z});
                            Block4 block = world.getBlockState(new Object[]{checkPos}).getBlock(new Object[0]);
                            
                            if (!isValidGround(new Object[]{block})) {
                                canPlace = false;
                            }
                        }
                    }
                }
            }
            
            if (!canPlace) {
                return false;
            }
            
            BlockPos downPos = pos.down(new Object[0]);
            Block4 groundBlock = world.getBlockState(new Object[]{downPos}).getBlock(new Object[0]);
            boolean isSoil = (groundBlock == Blocks.ROOTED_DIRT || groundBlock == Blocks.DIRT);
            
            // This bound, pos.y + baseHeight + 1 < 256, is one stricter than the range check at
            // the top of generate.
            if (isSoil && pos.getY(new Object[0]) < 256 - baseHeight - 1) {
                BlockPos groundPos = pos.down(new Object[0]);
                ensureSoil(new Object[]{world, groundPos});
                
                // currentRadius is 0 on the top layer and grows by one per layer downward until it
                // reaches maxLeafDistance.
                int currentRadius = 0;
                
                for (int y = pos.getY(new Object[0]) + baseHeight; y >= pos.getY(new Object[0]) + nonLeafHeight; y--) {
                    for (int x = pos.getX(new Object[0]) - currentRadius; x <= pos.getX(new Object[0]) + currentRadius; x++) {
                        int dx = x - pos.getX(new Object[0]);
                        
                        for (int z = pos.getZ(new Object[0]) - currentRadius; z <= pos.getZ(new Object[0]) + currentRadius; z++) {
                            int dz = z - pos.getZ(new Object[0]);
                            
                            // Square corners, where both |dx| and |dz| equal the radius, are
                            // skipped. At radius 0 the only cell is such a corner, so the top
                            // layer gets nothing; at radius 2, the 5x5 square loses 4 corners,
                            // leaving 21 cells.
                            if (Math.abs(dx) != currentRadius || Math.abs(dz) != currentRadius) {
                                BlockPos leafBlockPos = new BlockPos(x, y, z);
                                BlockState placeState = null;
                                
                                Block4 currentBlock = world.getBlockState(new Object[]{leafBlockPos}).getBlock(new Object[0]);
                                if (!currentBlock.isReplaceable(new Object[0])) {
                                    placeState = leafState;
                                    placeBlock(new Object[]{world, leafBlockPos, placeState});
                                }
                            }
                        }
                    }
                    
                    // On the layer just above nonLeafHeight, this decrement and the increment
                    // below cancel: radius 2 with maximum 3 goes 2 to 1 to 2, so the bottom layer
                    // keeps width 2 instead of 3.
                    if (currentRadius >= 1 && y == pos.getY(new Object[0]) + nonLeafHeight + 1) {
                        currentRadius--;
                    }
                    if (currentRadius < maxLeafDistance) {
                        currentRadius++;
                    }
                }
                
                // The trunk covers levels 0 to baseHeight-2 above the base, only where the cell is
                // empty or foliage; baseHeight 9 gives up to 8 blocks.
                for (int y = 0; y < baseHeight - 1; y++) {
                    BlockPos currentPos = pos.up(new Object[]{y});
                    Block4 currentBlock = world.getBlockState(new Object[]{currentPos}).getBlock(new Object[0]);
                    BlockRenderRule renderRule = currentBlock.getRenderRule(new Object[0]);
                    
                    if (renderRule == BlockRenderRule.NO_RULE || renderRule == BlockRenderRule.FOLIAGE_RULE) {
                        BlockPos placePos = pos.up(new Object[]{y});
                        placeBlock(new Object[]{world, placePos, fillState});
                    }
                }
                
                return true;
            } else {
                return false;
            }
        }
        
        return false;
    }
}
