/*
 * Scatters one plant block state around an origin. The constructor builds that state once from the
 * plant's default state and the flower type. generate then makes 64 random attempts nearby and
 * places the state only where the world is air, the height check passes and the plant accepts the
 * spot.
 */
package unnamed;

import java.util.Random;

public class LightSpawner extends FeatureBase {
    private Plant region;
    private BlockState sampler;

    public LightSpawner(Plant plant, Plant.FlowerType flowerType) { initialize(new Object[]{plant,flowerType}); }

    public void initialize(Object[] args) {
        Plant plant = (Plant)args[0]; Plant.FlowerType flowerType = (Plant.FlowerType)args[1];
        region = plant;
        BlockState state = plant.getDefaultState(new Object[0]);
        BlockType type = plant.getBlockType(new Object[0]);
        // Built once here and reused both for the canPlaceAt check and for every placement.
        sampler = state.withProperty(new Object[]{type,flowerType});
    }

    @Override
    public boolean generate(Object[] args) { World world=(World)args[0]; Random random=(Random)args[1]; BlockPos origin=(BlockPos)args[2];
        int seed=getSeed();
        int attempt = 0;
        while(attempt < 64) {
            // The difference of two nextInt(8) draws lies in -7..7 and leans toward 0, e.g. 5-2=3;
            // dy uses the same scheme over -3..3.
            int dx = random.nextInt(8)-random.nextInt(8);
            int dy = random.nextInt(4)-random.nextInt(4);
            int dz = random.nextInt(8)-random.nextInt(8);
            BlockPos target = origin.add(new Object[]{dx,dy,dz});
            if(world.isAirBlock(new Object[]{target})) {
                // In a dimension with a ceiling, only y below 255 passes; without a ceiling any
                // height passes.
                if(!world.dimension.hasCeiling(new Object[0])||target.getY(new Object[0]) < 255) {
                    if(region.canPlaceAt(new Object[]{world, target, sampler})) {
                        world.setBlockState(new Object[]{target, sampler, 2});
                    }
                }
            }
            attempt++;
        }
        // Returns true however many blocks were placed, including none.
        return true;
    }
}
