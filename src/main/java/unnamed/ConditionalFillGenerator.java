/*
 * Places blockType in a cell that sits under a cactus and is itself empty or cactus, once enough
 * of its five neighbours (four sides and below) are cactus and air. Cactus and air are counted
 * over the same five cells, and a match writes the block with flag 2 and then calls
 * world.notifyPlaced with the block, position and random. generate returns false only when the
 * cactus-above or cell test fails; otherwise it returns true even if nothing was placed.
 */
package unnamed;

import java.util.Random;

public class ConditionalFillGenerator extends FeatureBase {
    private final Block4 blockType;
    /**
     * When true, the four-cactus-plus-one-air case is turned off, leaving only the case where all
     * five neighbours are cactus.
     */
    private final boolean requireMatch;
    
    public ConditionalFillGenerator(Block4 blockType, boolean requireMatch) {
        this.blockType = blockType;
        this.requireMatch = requireMatch;
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        BlockPos abovePos = pos.up(new Object[0]);
        if (world.getBlockState(new Object[]{abovePos}).getBlock(new Object[0]) != Blocks.CACTUS) {
            return false;
        }
        
        Block4 currentBlock = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        // A cell whose render rule is anything other than NO_RULE passes only if it is a cactus
        // itself.
        if (currentBlock.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE &&
            world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) != Blocks.CACTUS) {
            return false;
        }
        
        int cactusCount = 0;
        
        BlockPos northPos = pos.north(new Object[0]);
        if (world.getBlockState(new Object[]{northPos}).getBlock(new Object[0]) == Blocks.CACTUS) {
            cactusCount++;
        }
        
        BlockPos southPos = pos.south(new Object[0]);
        if (world.getBlockState(new Object[]{southPos}).getBlock(new Object[0]) == Blocks.CACTUS) {
            cactusCount++;
        }
        
        BlockPos eastPos = pos.east(new Object[0]);
        if (world.getBlockState(new Object[]{eastPos}).getBlock(new Object[0]) == Blocks.CACTUS) {
            cactusCount++;
        }
        
        BlockPos westPos = pos.west(new Object[0]);
        if (world.getBlockState(new Object[]{westPos}).getBlock(new Object[0]) == Blocks.CACTUS) {
            cactusCount++;
        }
        
        BlockPos belowPos = pos.down(new Object[0]);
        if (world.getBlockState(new Object[]{belowPos}).getBlock(new Object[0]) == Blocks.CACTUS) {
            cactusCount++;
        }
        
        // Air is counted over the same five neighbours as cactusCount: north, south, east, west
        // and below.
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
        
        BlockPos downAirPos = pos.down(new Object[0]);
        if (world.isAirBlock(new Object[]{downAirPos})) {
            airCount++;
        }
        
        // && binds tighter than ||, so five cactus neighbours place the block whatever
        // requireMatch is. With requireMatch false, cactus on all four sides and air below give
        // counts 4 and 1, which also places it.
        if (!requireMatch && cactusCount == 4 && airCount == 1 || cactusCount == 5) {
            BlockState blockState = blockType.getDefaultState(new Object[0]);
            world.setBlockState(new Object[]{pos, blockState, 2});
            
            world.notifyPlaced(new Object[]{blockType, pos, random});
        }
        
        return true;
    }
}
