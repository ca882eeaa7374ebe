/*
 * Places blockType in a cell between grass blocks above and below, when exactly three of its four
 * side neighbours are grass and one is air. The cell itself must be empty or grass. A match writes
 * the block with flag 2 and calls world.notifyPlaced. generate returns false when the above, below
 * or cell test fails; otherwise it returns true even if nothing was placed.
 */
package unnamed;

import java.util.Random;

public class SurroundedBlockGenerator extends FeatureBase {
    private Block4 blockType;
    
    public SurroundedBlockGenerator(Block4 blockType) {
        this.blockType = blockType;
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        BlockPos abovePos = pos.up(new Object[0]);
        if (world.getBlockState(new Object[]{abovePos}).getBlock(new Object[0]) != Blocks.GRASS_BLOCK) {
            return false;
        }
        
        // Both vertical neighbours must be grass, and either one failing returns before any side
        // counting.
        BlockPos belowPos = pos.down(new Object[0]);
        if (world.getBlockState(new Object[]{belowPos}).getBlock(new Object[0]) != Blocks.GRASS_BLOCK) {
            return false;
        }
        
        Block4 currentBlock = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        // A cell with any render rule other than NO_RULE passes only if it is a grass block.
        if (currentBlock.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE &&
            world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) != Blocks.GRASS_BLOCK) {
            return false;
        }
        
        int grassCount = 0;
        
        BlockPos northPos = pos.north(new Object[0]);
        if (world.getBlockState(new Object[]{northPos}).getBlock(new Object[0]) == Blocks.GRASS_BLOCK) {
            grassCount++;
        }
        
        BlockPos southPos = pos.south(new Object[0]);
        if (world.getBlockState(new Object[]{southPos}).getBlock(new Object[0]) == Blocks.GRASS_BLOCK) {
            grassCount++;
        }
        
        BlockPos eastPos = pos.east(new Object[0]);
        if (world.getBlockState(new Object[]{eastPos}).getBlock(new Object[0]) == Blocks.GRASS_BLOCK) {
            grassCount++;
        }
        
        BlockPos westPos = pos.west(new Object[0]);
        if (world.getBlockState(new Object[]{westPos}).getBlock(new Object[0]) == Blocks.GRASS_BLOCK) {
            grassCount++;
        }
        
        // Air is counted over the same four side cells as grassCount.
        int airCount = 0;
        
        BlockPos northAirPos = pos.north(new Object[0]);
        if (world.isAirBlock(new Object[]{northAirPos})) {
            airCount++;
        }
        
        BlockPos southAirPos = pos.south(new Object[0]);
        if (world.isAirBlock(new Object[]{southAirPos})) {
            airCount++;
        }
        
        BlockPos eastAirPos = pos.east(new Object[0]);
        if (world.isAirBlock(new Object[]{eastAirPos})) {
            airCount++;
        }
        
        BlockPos westAirPos = pos.west(new Object[0]);
        if (world.isAirBlock(new Object[]{westAirPos})) {
            airCount++;
        }
        
        // Grass to the north, south and east with air to the west gives 3 and 1, so the block is
        // placed; four grass sides give 4 and 0, so nothing is placed, yet generate still returns
        // true.
        if (grassCount == 3 && airCount == 1) {
            BlockState blockState = blockType.getDefaultState(new Object[0]);
            world.setBlockState(new Object[]{pos, blockState, 2});
            
            world.notifyPlaced(new Object[]{blockType, pos, random});
        }
        
        return true;
    }
}
