/*
 * Grows a small oak or birch tree from a base position. It checks vertical room, then clearance
 * for the trunk on the lower four levels and a 7x7 square above them, then that the block below is
 * rooted dirt, dirt or mycelium. Only after all three checks pass does it write the canopy and
 * then the trunk. Both use the trunk block's default state with a TreeShapes leaf-position
 * property, written through placeBlock. Any failed check returns false before anything is written.
 */
package unnamed;

import java.util.Random;

public class LargeTreeGenerator extends FeatureBase {
    /**
     * Stays null when the no-argument constructor is used, and generate then picks the log type
     * itself.
     */
    private Block4 trunkType;
    
    public LargeTreeGenerator(Block4 trunkType) {
        super(true);
        this.trunkType = trunkType;
    }
    
    /**
     * trunkType stays null here; each generate call chooses one for that tree only.
     */
    public LargeTreeGenerator() {
        super(false);
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        getSeed();
        boolean canPlace = true;
        
        Block4 trunkType = this.trunkType;
        if (trunkType == null) {
            trunkType = random.nextBoolean() ? Blocks.OAK_LOG : Blocks.BIRCH_LOG;
        }
        
        // treeHeight is 4, 5 or 6.
        int treeHeight = random.nextInt(3) + 4;
        
        // 检查高度空间
        if (pos.getY(new Object[0]) < 1 || pos.getY(new Object[0]) + treeHeight + 1 >= 256) {
            // Rejects a base below y 1 or one where the top plus one reaches 256; with treeHeight
            // 6, the highest accepted base is y 248 (248 + 7 = 255).
            return false;
        }
        
        // 检查树干空间
        for (int y = pos.getY(new Object[0]); y <= pos.getY(new Object[0]) + 1 + treeHeight && canPlace; y++) {
            // Levels up to three above the base check only the trunk cell, and higher levels check
            // a 7x7 square; with treeHeight 5, levels base+4 to base+6 are wide.
            int radius = (y - pos.getY(new Object[0])) <= 3 ? 0 : 3;
            
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
            
            for (int x = pos.getX(new Object[0]) - radius; x <= pos.getX(new Object[0]) + radius && canPlace; x++) {
                for (int z = pos.getZ(new Object[0]) - radius; z <= pos.getZ(new Object[0]) + radius && canPlace; z++) {
                    if (y >= 256) {
                        canPlace = false;
                        break;
                    }
                    
                    BlockPos checkPos = mutablePos.set(new Object[]{x, y, z});
                    Block4 block = world.getBlockState(new Object[]{checkPos}).getBlock(new Object[0]);
                    BlockRenderRule renderRule = block.getRenderRule(new Object[0]);
                    
                    // Any block that is neither empty nor foliage blocks the tree; the && canPlace
                    // in each loop condition then ends all three loops.
                    if (renderRule != BlockRenderRule.NO_RULE && renderRule != BlockRenderRule.FOLIAGE_RULE) {
                        canPlace = false;
                        break;
                    }
                }
            }
        }
        
        if (!canPlace) {
            return false;
        }
        
        // 检查地面
        BlockPos downPos = pos.down(new Object[0]);
        Block4 groundBlock = world.getBlockState(new Object[]{downPos}).getBlock(new Object[0]);
        // This soil set differs from isValidGround: mycelium is accepted, but coarse dirt, podzol
        // and sand are not.
        boolean isSoil = (groundBlock == Blocks.ROOTED_DIRT || groundBlock == Blocks.DIRT || groundBlock == Blocks.MYCELIUM);
        
        if (!isSoil) {
            return false;
        }
        
        // 放置树叶
        int canopyStart = pos.getY(new Object[0]) + treeHeight;
        // Oak gets a single canopy layer at base+treeHeight, while birch starts three lower and
        // gets four layers.
        if (trunkType == Blocks.BIRCH_LOG) {
            canopyStart = pos.getY(new Object[0]) + treeHeight - 3;
        }
        
        for (int y = canopyStart; y <= pos.getY(new Object[0]) + treeHeight; y++) {
            // offset is the canopy half-width: 1 on the top layer and 2 below it for birch, and
            // always 3 (a 7x7 layer) for oak.
            int offset = 1;
            if (y < pos.getY(new Object[0]) + treeHeight) {
                offset++;
            }
            
            if (trunkType == Blocks.OAK_LOG) {
                offset = 3;
            }
            
            int minX = pos.getX(new Object[0]) - offset;
            int maxX = pos.getX(new Object[0]) + offset;
            int minZ = pos.getZ(new Object[0]) - offset;
            int maxZ = pos.getZ(new Object[0]) + offset;
            
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // sideIndex numbers a 3x3 grid from 1 to 9 with 5 at the centre: x edges add
                    // ∓1 and z edges add ∓3. For example, minX,minZ gives 1, maxX,maxZ gives 9,
                    // and any inner cell gives 5.
                    int sideIndex = 5;
                    if (x == minX) {
                        sideIndex--;
                    }
                    if (x == maxX) {
                        sideIndex++;
                    }
                    if (z == minZ) {
                        sideIndex -= 3;
                    }
                    if (z == maxZ) {
                        sideIndex += 3;
                    }
                    
                TreeShapes.LeafPosition leafPos = TreeShapes.LeafPosition.fromIndex(new Object[]{sideIndex});
                    
                    // This corner shaping applies to every oak layer and to birch layers below the
                    // top.
                    if (trunkType == Blocks.OAK_LOG || y < pos.getY(new Object[0]) + treeHeight) {
                        // Only the two corners on the minZ row are dropped, and the maxZ corners
                        // remain.
                        if ((x == minX || x == maxX) && z == minZ) {
                            continue;
                        }
                        
                        // An edge cell next to a corner takes that corner's diagonal position;
                        // with offset 2 and centre x 0, the cell at x -1 on the minZ row becomes
                        // NORTH_WEST.
                        if (x == pos.getX(new Object[0]) - (offset - 1) && z == minZ) {
                            leafPos = TreeShapes.LeafPosition.NORTH_WEST;
                        }
                        
                        if (x == minX && z == pos.getZ(new Object[0]) - (offset - 1)) {
                            leafPos = TreeShapes.LeafPosition.NORTH_WEST;
                        }
                        
                        if (x == pos.getX(new Object[0]) + (offset - 1) && z == minZ) {
                            leafPos = TreeShapes.LeafPosition.NORTH_EAST;
                        }
                        
                        if (x == maxX && z == pos.getZ(new Object[0]) - (offset - 1)) {
                            leafPos = TreeShapes.LeafPosition.NORTH_EAST;
                        }
                        
                        if (x == pos.getX(new Object[0]) - (offset - 1) && z == maxZ) {
                            leafPos = TreeShapes.LeafPosition.SOUTH_WEST;
                        }
                        
                        if (x == minX && z == pos.getZ(new Object[0]) + (offset - 1)) {
                            leafPos = TreeShapes.LeafPosition.SOUTH_WEST;
                        }
                        
                        if (x == pos.getX(new Object[0]) + (offset - 1) && z == maxZ) {
                            leafPos = TreeShapes.LeafPosition.SOUTH_EAST;
                        }
                        
                        if (x == maxX && z == pos.getZ(new Object[0]) + (offset - 1)) {
                            leafPos = TreeShapes.LeafPosition.SOUTH_EAST;
                        }
                    }
                    
                    // Centre-indexed cells below the top layer are relabelled ALL_INSIDE.
                    if (leafPos == TreeShapes.LeafPosition.CENTER && y < pos.getY(new Object[0]) + treeHeight) {
                        leafPos = TreeShapes.LeafPosition.ALL_INSIDE;
                    }
                    
                    if (pos.getY(new Object[0]) >= pos.getY(new Object[0]) + treeHeight - 1 ||
                        leafPos != TreeShapes.LeafPosition.ALL_INSIDE) {
                        BlockPos placePos = new BlockPos(x, y, z);
                        
                        Block4 blockAtPos = world.getBlockState(new Object[]{placePos}).getBlock(new Object[0]);
                        if (!blockAtPos.isReplaceable(new Object[0])) {
                            // The canopy block is the trunk block's own default state, tagged with
                            // the cell's leaf position.
                            BlockState leafState = trunkType.getDefaultState(new Object[0])
                                .withProperty(new Object[]{TreeShapes.LEAF_POSITION_KEY, leafPos});
                            
                            placeBlock(new Object[]{world, placePos, leafState});
                        }
                    }
                }
            }
        }
        
        // 放置树干
        for (int y = 0; y < treeHeight; y++) {
            // The trunk runs from the base to treeHeight-1 above it, one block per level tagged
            // STEM, ending just under the top canopy layer.
            BlockPos currentPos = pos.up(new Object[]{y});
            Block4 currentBlock = world.getBlockState(new Object[]{currentPos}).getBlock(new Object[0]);
            
            if (!currentBlock.isReplaceable(new Object[0])) {
                BlockState trunkState = trunkType.getDefaultState(new Object[0])
                    .withProperty(new Object[]{TreeShapes.LEAF_POSITION_KEY, TreeShapes.LeafPosition.STEM});
                
                placeBlock(new Object[]{world, pos.up(new Object[]{y}), trunkState});
            }
        }
        
        return true;
    }
}
