/*
 * placeFeature uses this.random to decide how many tunnels start in chunk (chunkX, chunkZ), where
 * they start and how many branches each has. It grows each branch toward the chunk (originX,
 * originZ) being built. Each growBranch call draws from its own Random made from the seed it
 * receives, so a branch's path does not depend on the blocks in the builder; only what gets carved
 * does. A branch splits at most once, into two recursive calls, and then ends. Arguments travel as
 * Object arrays whose slots must hold the exact boxed types the casts expect.
 */
package unnamed;

import java.util.Random;

/**
 * Carves branching tunnels into a chunk: placeFeature picks start points, and growBranch walks
 * each branch step by step, turning netherrack, dirt and grass inside an ellipsoid into air.
 */
public class TreeFeature3 extends FeatureGenerator {

    /**
     * Starts a wide chamber with width in [1, 7), yaw and pitch 0, and vertical scale 0.5. Step -1
     * makes growBranch begin at the midpoint and carve only once. Each slot is boxed as the type
     * growBranch casts to (Long, Integer, Double or Float); an Integer where a Float is expected
     * throws ClassCastException.
     */
    protected void spawnBranch(Object[] args) {
        long seed = (Long) args[0];
        int originX = (Integer) args[1];
        int originZ = (Integer) args[2];
        ChunkBuilder builder = (ChunkBuilder) args[3];
        double startX = (Double) args[4];
        double startY = (Double) args[5];
        double startZ = (Double) args[6];
        float size = 1.0F + this.random.nextFloat() * 6.0F;
        Object[] branchArgs = new Object[13];
        branchArgs[12] = 0.5;
        branchArgs[11] = -1;
        branchArgs[10] = -1;
        branchArgs[9] = 0.0F;
        branchArgs[8] = 0.0F;
        branchArgs[7] = size;
        branchArgs[6] = startZ;
        branchArgs[5] = startY;
        branchArgs[4] = startX;
        branchArgs[3] = builder;
        branchArgs[2] = originZ;
        branchArgs[1] = originX;
        branchArgs[0] = seed;
        this.growBranch(branchArgs);
    }

    /**
     * Walks one branch from step tick up to tunnelLength, moving one block per step and carving on
     * most steps. It returns early when the branch splits, when the branch can no longer reach the
     * target chunk, or, for a midpoint start, after its single carve.
     */
    protected void growBranch(Object[] args) {
        long seed = (Long) args[0];
        int originX = (Integer) args[1];
        int originZ = (Integer) args[2];
        ChunkBuilder builder = (ChunkBuilder) args[3];
        double startX = (Double) args[4];
        double startY = (Double) args[5];
        double startZ = (Double) args[6];
        float tunnelSize = (Float) args[7];
        float swingAngle = (Float) args[8];
        float startPitch = (Float) args[9];
        int tick = (Integer) args[10];
        int length = (Integer) args[11];
        double scale = (Double) args[12];

        // World coordinates of the target chunk's centre; for example, originX = 3 gives 56.0. The
        // reach test below measures from this point.
        double originWorldX = (double) (originX * 16 + 8);
        double originWorldZ = (double) (originZ * 16 + 8);
        int level = FeatureGenerator.getLevel();
        float yawDrift = 0.0F;
        float pitchDrift = 0.0F;
        // Seeded only from seed, so the same seed always yields the same branch shape and split
        // point.
        Random random = new Random(seed);
        // With range 8: baseLength = 112 and tunnelLength lies in 85..112. nextInt needs a positive
        // bound, so range must be at least 2.
        int baseLength = this.radius * 16 - 16;
        int tunnelLength = baseLength - random.nextInt(baseLength / 4);
        int initialTunnel = 0;

        // Step -1 means start halfway along the full length; initialTunnel records that, and such a
        // branch neither splits nor goes on after its first carve.
        if (tick == -1) {
            tick = tunnelLength / 2;
            initialTunnel = 1;
        }

        // Split step lies in [tunnelLength/4, 3*tunnelLength/4), e.g. 25..74 for tunnelLength =
        // 100.
        int branchTick = random.nextInt(tunnelLength / 2) + tunnelLength / 4;
        boolean oneInSix = random.nextInt(6) == 0;

        while (tick < tunnelLength) {
            // The horizontal radius swells along the branch as a sine arch: 1.5 at both ends and
            // 1.5 + tunnelSize halfway, so a branch of width 4 reaches 5.5 at its middle. scale
            // flattens the shape vertically; it is 0.5 for top-level branches and 1.0 for split
            // children.
            double radiusH = 1.5D + (double) (MathHelper.sin(new Object[]{(float) tick * (float) Math.PI / (float) tunnelLength}) * tunnelSize * 1.0F);
            double radiusV = radiusH * scale;
            float pitchCos = MathHelper.cos(new Object[]{startPitch});
            float pitchSin = MathHelper.sin(new Object[]{startPitch});
            // Advance one block along the direction set by yaw swingAngle and pitch startPitch.
            startX += (double) (MathHelper.cos(new Object[]{swingAngle}) * pitchCos);
            startY += (double) pitchSin;
            startZ += (double) (MathHelper.sin(new Object[]{swingAngle}) * pitchCos);
            // yawDrift and pitchDrift carry the yaw and pitch drift between steps; both start at
            // 0.0.
            float nextPitch = startPitch * 0.92F * 0.7F + pitchDrift * 0.1F;
            float nextSwingAngle = swingAngle + yawDrift * 0.1F;
            // Pitch shrinks by 0.92 * 0.7 = 0.644 each step toward level. The drifts decay by 0.9
            // and 0.75 before new noise is added to them.
            float nextPitchDrift = pitchDrift * 0.9F;
            float nextYawDrift = yawDrift * 0.75F;
            // New drift lies in (-2, 2) for pitch and (-4, 4) for yaw. The order of these draws
            // fixes the sequence that every later step sees.
            nextPitchDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            nextYawDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
            startPitch = nextPitch;
            swingAngle = nextSwingAngle;
            pitchDrift = nextPitchDrift;
            yawDrift = nextYawDrift;

            // Splits once, at branchTick, and only for branches wider than 1. The split comes
            // after this step's move and before its carve. The two children turn 90 degrees left
            // and right, keep a third of the pitch, and carry on from this step with their own
            // seeds, and this call then returns. Child width is below 1.0, so children never split
            // again.
            if (initialTunnel == 0 && tick == branchTick && tunnelSize > 1.0F) {
                long childSeed = random.nextLong();
                float childSize = random.nextFloat() * 0.5F + 0.5F;
                Object[] leftArgs = new Object[13];
                leftArgs[12] = 1.0;
                leftArgs[11] = tunnelLength;
                leftArgs[10] = tick;
                leftArgs[9] = nextPitch / 3.0F;
                leftArgs[8] = nextSwingAngle - ((float) Math.PI / 2F);
                leftArgs[7] = childSize;
                leftArgs[6] = startZ;
                leftArgs[5] = startY;
                leftArgs[4] = startX;
                leftArgs[3] = builder;
                leftArgs[2] = originZ;
                leftArgs[1] = originX;
                leftArgs[0] = childSeed;
                this.growBranch(leftArgs);

                childSeed = random.nextLong();
                childSize = random.nextFloat() * 0.5F + 0.5F;
                Object[] rightArgs = new Object[13];
                rightArgs[12] = 1.0;
                rightArgs[11] = tunnelLength;
                rightArgs[10] = tick;
                rightArgs[9] = nextPitch / 3.0F;
                rightArgs[8] = nextSwingAngle + ((float) Math.PI / 2F);
                rightArgs[7] = childSize;
                rightArgs[6] = startZ;
                rightArgs[5] = startY;
                rightArgs[4] = startX;
                rightArgs[3] = builder;
                rightArgs[2] = originZ;
                rightArgs[1] = originX;
                rightArgs[0] = childSeed;
                this.growBranch(rightArgs);
                return;
            }

            // About three steps in four try to carve; the rest only move the walker.
            if (random.nextInt(4) != 0) {
                double deltaX = startX - originWorldX;
                double deltaZ = startZ - originWorldZ;
                double remaining = (double)(tunnelLength - tick);
                double maxDistance = (double)(tunnelSize + 2.0F + 16.0F);

                // Stops once the branch cannot get back within reach even using every remaining
                // step. Example: width 2 gives maxDistance 20; at 25 blocks away with 10 steps
                // left, 625 - 100 = 525 > 400, so the branch returns.
                if (deltaX * deltaX + deltaZ * deltaZ - remaining * remaining > maxDistance * maxDistance) {
                    return;
                }

                // Carves only while the walker is within 16 + 2 * radiusH blocks of the chunk
                // centre on both x and z.
                if (startX >= originWorldX - 16.0D - radiusH * 2.0D && startZ >= originWorldZ - 16.0D - radiusH * 2.0D && startX <= originWorldX + 16.0D + radiusH * 2.0D && startZ <= originWorldZ + 16.0D + radiusH * 2.0D) {
                    // Box around the current point in chunk-local coordinates, padded by one block
                    // on each side.
                    int minX = MathHelper.floor(new Object[]{startX - radiusH}) - originX * 16 - 1;
                    int maxX = MathHelper.floor(new Object[]{startX + radiusH}) - originX * 16 + 1;
                    int minY = MathHelper.floor(new Object[]{startY - radiusV}) - 1;
                    int maxY = MathHelper.floor(new Object[]{startY + radiusV}) + 1;
                    int minZ = MathHelper.floor(new Object[]{startZ - radiusH}) - originZ * 16 - 1;
                    int maxZ = MathHelper.floor(new Object[]{startZ + radiusH}) - originZ * 16 + 1;
                    int boxMaxX = maxX;
                    int boxMinY = minY;
                    int boxMaxY = maxY;
                    int boxMaxZ = maxZ;
                    int firstX = 0;

                    // The upper bounds are clamped to the chunk (x and z below 16) and y to
                    // 1..120. Scanning and carving start at local x and z 0.
                    if (boxMaxX > 16) {
                        boxMaxX = 16;
                    }

                    if (boxMinY < 1) {
                        boxMinY = 1;
                    }

                    if (boxMaxY > 120) {
                        boxMaxY = 120;
                    }

                    int firstZ = 0;

                    if (boxMaxZ > 16) {
                        boxMaxZ = 16;
                    }

                    int foundWater = 0;

                    // Probe the chunk-local box for the blocks that mark an obstacle.
                    int scanX = firstX;
                    while (foundWater == 0 && scanX < boxMaxX) {
                        int scanZ = firstZ;
                        while (foundWater == 0 && scanZ < boxMaxZ) {
                            int scanY = boxMaxY + 1;
                            while (foundWater == 0 && scanY >= boxMinY - 1) {
                                if (scanY < 128) {
                                    BlockState state = builder.getBlockState(new Object[]{scanX, scanY, scanZ});

                                    // foundWater records that water or flowing water lies in the box.
                                    if (state.getBlock(new Object[0]) == Blocks.FLOWING_WATER || state.getBlock(new Object[0]) == Blocks.WATER) {
                                        foundWater = 1;
                                    }

                                    // Edge columns of the box are probed down their full height.
                                    // In an interior column this jump goes from the top layer
                                    // straight to the bottom one, so only boxMaxY + 1 and boxMinY
                                    // - 1 are probed there.
                                    if (scanY != boxMinY - 1 && scanX != firstX && scanX != boxMaxX - 1 && scanZ != firstZ && scanZ != boxMaxZ - 1) {
                                        scanY = boxMinY;
                                    }
                                }
                                --scanY;
                            }
                            ++scanZ;
                        }
                        ++scanX;
                    }

                    // If any water was found, nothing is carved on this step, but the branch
                    // itself still goes on.
                    int carveX = firstX;
                    while (foundWater == 0 && carveX < boxMaxX) {
                        double relX = ((double) (carveX + originX * 16) + 0.5D - startX) / radiusH;

                        int carveZ = firstZ;
                        while (carveZ < boxMaxZ) {
                            double relZ = ((double) (carveZ + originZ * 16) + 0.5D - startZ) / radiusH;

                            // carveY runs from boxMaxY down to boxMinY + 1, while relY is measured
                            // from the centre of the block one below carveY.
                            int carveY = boxMaxY;
                            while (carveY > boxMinY) {
                                double relY = ((double) (carveY - 1) + 0.5D - startY) / radiusV;

                                // Inside the unit ellipsoid, with relY > -0.7 leaving its lowest
                                // slice untouched so the floor stays flat.
                                if (relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                                    BlockState state = builder.getBlockState(new Object[]{carveX, carveY, carveZ});

                                    // Only netherrack, dirt and grass become air; every other
                                    // block inside the ellipsoid stays as it is.
                                    if (state.getBlock(new Object[0]) == Blocks.netherrack || state.getBlock(new Object[0]) == Blocks.DIRT || state.getBlock(new Object[0]) == Blocks.GRASS) {
                                        BlockState air = Blocks.AIR.getDefaultState(new Object[0]);
                                        builder.setBlockState(new Object[]{carveX, carveY, carveZ, air});
                                    }
                                }
                                --carveY;
                            }
                            ++carveZ;
                        }
                        ++carveX;
                    }

                    // The wide branch started at its midpoint is one chamber, carved once.
                    if (initialTunnel == 1) {
                        break;
                    }
                }
            }

            ++tick;
        }
    }

    /**
     * Draws only from this.random and hands each branch a seed taken from it, so the same random
     * state gives the same tunnels.
     */
    @Override
    protected void placeFeature(Object[] args) {
        World world = (World) args[0];
        int chunkX = (Integer) args[1];
        int chunkZ = (Integer) args[2];
        int originX = (Integer) args[3];
        int originZ = (Integer) args[4];
        ChunkBuilder builder = (ChunkBuilder) args[5];
        int defaultValue = FeatureGenerator.getDefaultValue();
        // Three nested draws skew the count toward small values: the inner one gives 1..10, the
        // middle one a bound at most that, and the result lies in 0..9. All three draws happen
        // before the one-in-five test, and about four calls in five then start no tunnels.
        int tunnelCount = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);

        if (this.random.nextInt(5) != 0) {
            tunnelCount = 0;
        }

        int tunnelIndex = 0;
        while (tunnelIndex < tunnelCount) {
            // The start point is a random block column in the source chunk, with y in 0..127.
            double x = (double)(chunkX * 16 + this.random.nextInt(16));
            double y = (double)(this.random.nextInt(128));
            double z = (double)(chunkZ * 16 + this.random.nextInt(16));
            int branchCount = 1;

            // One tunnel in four first gets a wide chamber at its start point and then 1..4
            // branches instead of 1.
            if (this.random.nextInt(4) == 0) {
                long seed = this.random.nextLong();
                Object[] wideArgs = new Object[7];
                wideArgs[6] = z;
                wideArgs[5] = y;
                wideArgs[4] = x;
                wideArgs[3] = builder;
                wideArgs[2] = originZ;
                wideArgs[1] = originX;
                wideArgs[0] = seed;
                this.spawnBranch(wideArgs);
                branchCount += this.random.nextInt(4);
            }

            int branchIndex = 0;
            while (branchIndex < branchCount) {
                // The branch heading has yaw anywhere in [0, 2*pi) and pitch in [-0.125, 0.125).
                float yaw = this.random.nextFloat() * (float) Math.PI * 2.0F;
                float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float size = this.random.nextFloat() * 2.0F + this.random.nextFloat();
                long branchSeed = this.random.nextLong();
                Object[] branchArgs = new Object[13];
                branchArgs[12] = 0.5;
                branchArgs[11] = 0;
                branchArgs[10] = 0;
                branchArgs[9] = pitch;
                branchArgs[8] = yaw;
                // Width size * 2 lies in [0, 6); step 0 starts the branch at its beginning.
                branchArgs[7] = size * 2.0F;
                branchArgs[6] = z;
                branchArgs[5] = y;
                branchArgs[4] = x;
                branchArgs[3] = builder;
                branchArgs[2] = originZ;
                branchArgs[1] = originX;
                branchArgs[0] = branchSeed;
                this.growBranch(branchArgs);
                ++branchIndex;
            }
            ++tunnelIndex;
        }
    }
}
