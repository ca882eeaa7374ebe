/*
 * Replaces blocks with the state held in biome when filter accepts them. It does so along a
 * randomly angled line centred 8 blocks into x and z from pos. Overlapping ellipsoids are placed
 * at radius evenly spaced points along the line, and they are widest near its middle. The shorter
 * constructor's filter matches Blocks.targetBlock.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

public class SphereBlobFeature extends FeatureBase {
    
    private final BlockState biome;
    private final int radius;
    private final Predicate filter;
    
    public SphereBlobFeature(BlockState biome, int radius) {
        this(biome, radius, TargetMatcher.of(new Object[]{Blocks.targetBlock}));
    }
    public SphereBlobFeature(BlockState biome, int radius, Predicate filter) {
        this.biome = biome;
        this.radius = radius;
        this.filter = filter;
    }
    @Override
    public boolean generate(Object ... args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        // The angle lies in [0, pi), and the line's half-length in x and z is radius / 8; with
        // radius 16 and angle pi/2, x runs from pos.x + 10 to pos.x + 6 while z stays at pos.z +
        // 8.
        float angle = random.nextFloat() * 3.1415927f;
        double startX = pos.getX(new Object[0]) + 8 + MathHelper.sin(new Object[]{Float.valueOf(angle)}) * radius / 8.0f;
        double endX = pos.getX(new Object[0]) + 8 - MathHelper.sin(new Object[]{Float.valueOf(angle)}) * radius / 8.0f;
        FeatureBase.getSeed();
        double startZ = pos.getZ(new Object[0]) + 8 + MathHelper.cos(new Object[]{Float.valueOf(angle)}) * radius / 8.0f;
        double endZ = pos.getZ(new Object[0]) + 8 - MathHelper.cos(new Object[]{Float.valueOf(angle)}) * radius / 8.0f;
        // Each end is placed 0 to 2 blocks below pos.y, chosen separately.
        double startY = pos.getY(new Object[0]) + random.nextInt(3) - 2;
        double endY = pos.getY(new Object[0]) + random.nextInt(3) - 2;
        int step = 0;
        // walk along the line between start and end, filling an ellipsoid at each step
        while(step < radius) {
            // Progress runs from 0 up to (radius - 1) / radius, so the last center stops short of
            // the end point; a radius of 0 or less places nothing but still returns true.
            float progress = (float) step / radius;
            double centerX = startX + (endX - startX) * progress;
            double centerY = startY + (endY - startY) * progress;
            double centerZ = startZ + (endZ - startZ) * progress;
            // The sine term peaks at mid-line; with radius 16, progress 0.5 and spread 0.5, width
            // is (1 + 1) * 0.5 + 1 = 2.
            double spread = random.nextDouble() * radius / 16.0;
            double width = (MathHelper.sin(new Object[]{Float.valueOf(3.1415927f * progress)}) + 1.0f) * spread + 1.0;
            double height = (MathHelper.sin(new Object[]{Float.valueOf(3.1415927f * progress)}) + 1.0f) * spread + 1.0;
            int minX = MathHelper.floor(new Object[]{Double.valueOf(centerX - width / 2.0)});
            int minY = MathHelper.floor(new Object[]{Double.valueOf(centerY - height / 2.0)});
            int minZ = MathHelper.floor(new Object[]{Double.valueOf(centerZ - width / 2.0)});
            int maxX = MathHelper.floor(new Object[]{Double.valueOf(centerX + width / 2.0)});
            int maxY = MathHelper.floor(new Object[]{Double.valueOf(centerY + height / 2.0)});
            int maxZ = MathHelper.floor(new Object[]{Double.valueOf(centerZ + width / 2.0)});
            int x = minX;
            while(x <= maxX) {
                // Distances are measured from block centres (+0.5), and x slices outside the
                // ellipsoid are skipped before y and z are scanned.
                double dx = (x + 0.5 - centerX) / (width / 2.0);
                if (dx * dx < 1.0) {
                    int y = minY;
                    while(y <= maxY) {
                        double dy = (y + 0.5 - centerY) / (height / 2.0);
                        if (dx * dx + dy * dy < 1.0) {
                            int z = minZ;
                            while(z <= maxZ) {
                                double dz = (z + 0.5 - centerZ) / (width / 2.0);
                                if (dx * dx + dy * dy + dz * dz < 1.0) {
                                    BlockPos target = new BlockPos(x, y, z);
                                    // The filter sees the state currently at the target, so only
                                    // matching blocks are overwritten.
                                    if (filter.apply(world.getBlockState(new Object[]{target}))) {
                                        world.setBlockState(new Object[]{target, biome, Integer.valueOf(2)});
                                    }
                                }
                                ++z;
                                EntityFlags.setAlive(!EntityFlags.isAlive());
                            }
                        }
                        ++y;
                    }
                }
                ++x;
            }
            ++step;
        }
        return true;
    }
}
