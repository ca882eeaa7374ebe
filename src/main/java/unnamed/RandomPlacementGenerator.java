/*
 * Places flower-placer blocks around a point over 64 random tries, using the same offsets and air
 * test as the other scatter features. In a dimension with a ceiling, it places only below y 254.
 * config must be stored with setConfig first, because generate passes it unchanged to
 * Blocks.FLOWER_PLACER.place. generate returns true only if at least one placement happened.
 */
package unnamed;

import java.util.Random;

public class RandomPlacementGenerator extends FeatureBase {
    /**
     * Null until setConfig is called.
     */
    private ConfiguredPlacer.FlowerVariant config;
    
    /**
     * args[0] must be a ConfiguredPlacer.FlowerVariant, or the cast throws ClassCastException.
     */
    public void setConfig(Object[] args) {
        this.config = (ConfiguredPlacer.FlowerVariant) args[0];
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        int attempts = getSeed();
        boolean anyPlaced = false;
        int attemptsRemaining = attempts;
        
        for (int i = 0; i < 64; i++) {
            int x = random.nextInt(8) - random.nextInt(8);
            int y = random.nextInt(4) - random.nextInt(4);
            int z = random.nextInt(8) - random.nextInt(8);
            BlockPos target = pos.add(new Object[]{x, y, z});
            
            if (world.isAirBlock(new Object[]{target}) && 
                (!world.dimension.hasCeiling(new Object[0]) || target.getY(new Object[0]) < 254)) {
                
                if (Blocks.FLOWER_PLACER.canPlace(new Object[]{world, target})) {
                    Blocks.FLOWER_PLACER.place(new Object[]{world, target, config, 2});
                    // A single successful try is enough for generate to report success.
                    anyPlaced = true;
                }
            }
        }
        
        return anyPlaced;
    }
}
