/*
 * Decorates one chunk. It first runs the ore decoration, then with a 1 in 5 chance generates a
 * TreeFeature2 of Blocks.featureBlock on the top solid block of a random column. It also spawns an
 * EnderDragon when the chunk origin sits at x 0 and z 0.
 */
package unnamed;

import java.util.Random;

public class FeaturePopulator extends WorldDecorator {

    protected FeatureBase generator = new TreeFeature2(Blocks.featureBlock);

    @Override
    protected void decorateFeatures(Object[] paramArgs) {
        Block block = (Block) paramArgs[0];
        this.decorateOres(new Object[0]);
        if (this.random.nextInt(5) == 0) {
            // Columns are offset 8 to 23 from chunkView; a roll of 0 gives 8 and a roll of 15
            // gives 23. The y of 0 is replaced by the getTopSolidBlock lookup.
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            FeatureBase feature = generator;
            World world = context;
            Random rand = random;
            World lookupWorld = context;
            BlockPos origin = chunkView;
            Object[] args = new Object[]{x, 0, z};
            BlockPos offset = origin.add(args);
            args = new Object[] {offset};
            BlockPos top = lookupWorld.getTopSolidBlock(args);
            args = new Object[] {world, rand, top};
            feature.generate(args);
        }

        BlockPos cornerX = chunkView;
        int chunkX = cornerX.getX(new Object[0]);
        // Only the chunk whose origin has both x and z equal to 0 spawns the dragon, at (0, 128,
        // 0) with a random yaw from 0 up to but not including 360 and a pitch of 0.
        if (chunkX == 0) {
            BlockPos cornerZ = chunkView;
            int chunkZ = cornerZ.getZ(new Object[0]);
            if (chunkZ == 0) {
                EnderDragon dragon = new EnderDragon(context);
                float yaw = random.nextFloat() * 360.0F;
                Object[] spawnArgs = new Object[] {0.0D, 128.0D, 0.0D, yaw, 0.0F};
                dragon.setPositionAndRotation(spawnArgs);
                spawnArgs = new Object[] {dragon};
                context.spawnEntity(spawnArgs);
            }
        }
    }

}
