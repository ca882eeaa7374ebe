/*
 * Scatters grass plants of one kind around a point. It first walks down to the ground, then makes
 * 128 random tries at offsets of -7 to 7 across and -3 to 3 up or down. A try places the prepared
 * state with flag 2 where the cell is air and Blocks.GRASS_PLANT.canSurvive accepts it, and
 * generate always returns true.
 */
package unnamed;

import java.util.Random;

public class RandomScatterGenerator extends FeatureBase {
    /**
     * Built once in the constructor from the given kind, and reused for every survival check and
     * placement.
     */
    private final BlockState blockState;
    
    public RandomScatterGenerator(BlockSetter.Kind kind) {
        this.blockState = Blocks.GRASS_PLANT.getDefaultState(new Object[0]).withProperty(new Object[]{BlockSetter.KIND, kind});
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        getSeed();
        Block4 block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        // Steps down through empty blocks and foliage, so the scatter centres on the ground; the
        // y > 0 test keeps the result at zero or above.
        while ((block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE ||
             block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) && pos.getY(new Object[0]) > 0) {
            pos = pos.down(new Object[0]);
            block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        }
        
        // Tries are independent, so the same cell can be drawn twice; once it is filled, the air
        // test rejects it.
        for (int i = 0; i < 128; i++) {
            int x = random.nextInt(8) - random.nextInt(8);
            int y = random.nextInt(4) - random.nextInt(4);
            int z = random.nextInt(8) - random.nextInt(8);
            BlockPos target = pos.add(new Object[]{x, y, z});
            if (world.isAirBlock(new Object[]{target}) &&
                Blocks.GRASS_PLANT.canSurvive(new Object[]{world, target, blockState})) {
                world.setBlockState(new Object[]{target, blockState, 2});
            }
        }
        
        return true;
    }
}
