/*
 * Scatters blockSource's default state around a point over 64 random tries. A try writes the block
 * with flag 2 when the cell is air, lies below y 255 if the dimension has a ceiling, and
 * blockSource.isSupported accepts it. generate returns true whether or not anything was placed.
 */
package unnamed;

import java.util.Random;

public class RandomPatchGenerator extends FeatureBase {
    private PlantBlock blockSource;
    
    public RandomPatchGenerator(PlantBlock blockSource) {
        this.blockSource = blockSource;
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        int attempts = FeatureDefaults.getDefaultValue();
        int attemptsRemaining = attempts;
        
        for (int i = 0; i < 64; i++) {
            // A difference of two nextInt(8) values spans -7 to 7 and favours 0; the y offset uses
            // nextInt(4) and so spans -3 to 3.
            int x = random.nextInt(8) - random.nextInt(8);
            int y = random.nextInt(4) - random.nextInt(4);
            int z = random.nextInt(8) - random.nextInt(8);
            BlockPos target = pos.add(new Object[]{x, y, z});
            
            if (world.isAirBlock(new Object[]{target}) && 
                (!world.dimension.hasCeiling(new Object[0]) || target.getY(new Object[0]) < 255)) {
                
                if (blockSource.isSupported(new Object[]{world, target, blockSource.getDefaultState(new Object[0])})) {
                    world.setBlockState(new Object[]{target, blockSource.getDefaultState(new Object[0]), 2});
                }
            }
        }
        
        return true;
    }
}
