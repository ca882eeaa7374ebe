package unnamed;

import java.util.Random;

/**
 * Carves branching tunnels into a chunk: placeFeature picks start points, and growBranch walks
 * each branch step by step, turning stone, dirt and grass inside an ellipsoid into air.
 */
public class TreeFeature3 extends FeatureGenerator {

    /**
     * Starts one wide, flattened branch: width factor in [1, 7), step -1 so growBranch starts it
     * at its midpoint, vertical scale 0.5.
     */
    protected void spawnBranch(Object[] args) {
        long p0 = (Long) args[0];
        int p1 = (Integer) args[1];
        int p2 = (Integer) args[2];
        ChunkBuilder p3 = (ChunkBuilder) args[3];
        double p4 = (Double) args[4];
        double p5 = (Double) args[5];
        double p6 = (Double) args[6];
        float f0 = 1.0F + this.random.nextFloat() * 6.0F;
        Object[] _obj_5 = new Object[13];
        _obj_5[12] = 0.5;
        _obj_5[11] = -1;
        _obj_5[10] = -1;
        _obj_5[9] = 0.0F;
        _obj_5[8] = 0.0F;
        _obj_5[7] = f0;
        _obj_5[6] = p6;
        _obj_5[5] = p5;
        _obj_5[4] = p4;
        _obj_5[3] = p3;
        _obj_5[2] = p2;
        _obj_5[1] = p1;
        _obj_5[0] = p0;
        this.growBranch(_obj_5);
    }

    /**
     * Argument layout: seed, chunk x, chunk z, builder, x, y, z, width, yaw, pitch, current step,
     * step count, vertical scale. Child branches are started by recursion with the same layout.
     */
    protected void growBranch(Object[] args) {
        long p0 = (Long) args[0];
        int p1 = (Integer) args[1];
        int p2 = (Integer) args[2];
        ChunkBuilder p3 = (ChunkBuilder) args[3];
        double p4 = (Double) args[4];
        double p5 = (Double) args[5];
        double p6 = (Double) args[6];
        float p7 = (Float) args[7];
        float p8 = (Float) args[8];
        float p9 = (Float) args[9];
        int p10 = (Integer) args[10];
        int p11 = (Integer) args[11];
        double p12 = (Double) args[12];

        // Block centre of the target chunk, e.g. chunk 3 gives 3*16+8 = 56.
        double d0 = (double) (p1 * 16 + 8);
        double d1 = (double) (p2 * 16 + 8);
        int i = FeatureGenerator.getLevel();
        float f0 = 0.0F;
        float f1 = 0.0F;
        // Seeded only from p0, so the same seed always yields the same branch shape and split
        // point.
        Random random = new Random(p0);
        int i1 = i;
        // With range 8: i2 = 112 and i3 lies in 85..112. nextInt needs a positive bound, so range
        // must be at least 2.
        int i2 = this.radius * 16 - 16;
        int i3 = i2 - random.nextInt(i2 / 4);
        int i4 = 0;

        // Step -1 means start halfway along the full length; i4 records that.
        if (p10 == -1) {
            p10 = i3 / 2;
            i4 = 1;
        }

        // Split step lies in [i3/4, 3*i3/4), e.g. 25..74 for i3 = 100.
        int i5 = random.nextInt(i3 / 2) + i3 / 4;
        boolean flag = random.nextInt(6) == 0;

        while (p10 < i3) {
            // Radius swells along the branch: 1.5 + sin(pi*step/length)*width, e.g. 3.5 at the
            // midpoint with width 2.
            double d2 = 1.5D + (double) (MathHelper.sin(new Object[]{(float) p10 * (float) Math.PI / (float) i3}) * p7 * 1.0F);
            // Vertical radius is scaled separately; 0.5 gives a flattened cross-section.
            double d3 = d2 * p12;
            float f2 = MathHelper.cos(new Object[]{p9});
            float f3 = MathHelper.sin(new Object[]{p9});
            // Advance one block along the direction set by yaw p8 and pitch p9.
            p4 += (double) (MathHelper.cos(new Object[]{p8}) * f2);
            p5 += (double) f3;
            p6 += (double) (MathHelper.sin(new Object[]{p8}) * f2);
            // f0 and f1 carry the yaw and pitch drift between steps; both start at 0.0.
            float f4 = p9 * 0.92F * 0.7F + f1 * 0.1F;
            float f5 = p8 + f0 * 0.1F;
            float f6 = f1 * 0.9F;
            float f7 = f0 * 0.75F;
            f6 += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            f7 += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
            p9 = f4;
            p8 = f5;
            f1 = f6;
            f0 = f7;

            // At the split step a branch wider than 1 forks into two children at yaw plus and
            // minus 90 degrees, with fresh seeds, widths in [0.5, 1.0) and a third of the pitch,
            // then stops itself.
            if (p10 == i5 && p7 > 1.0F) {
                long l = random.nextLong();
                float f8 = random.nextFloat() * 0.5F + 0.5F;
                Object[] _obj = new Object[13];
                _obj[12] = 1.0;
                _obj[11] = i3;
                _obj[10] = p10;
                _obj[9] = f4 / 3.0F;
                _obj[8] = f5 - ((float) Math.PI / 2F);
                _obj[7] = f8;
                _obj[6] = p6;
                _obj[5] = p5;
                _obj[4] = p4;
                _obj[3] = p3;
                _obj[2] = p2;
                _obj[1] = p1;
                _obj[0] = l;
                this.growBranch(_obj);

                l = random.nextLong();
                f8 = random.nextFloat() * 0.5F + 0.5F;
                Object[] _obj_1 = new Object[13];
                _obj_1[12] = 1.0;
                _obj_1[11] = i3;
                _obj_1[10] = p10;
                _obj_1[9] = f4 / 3.0F;
                _obj_1[8] = f5 + ((float) Math.PI / 2F);
                _obj_1[7] = f8;
                _obj_1[6] = p6;
                _obj_1[5] = p5;
                _obj_1[4] = p4;
                _obj_1[3] = p3;
                _obj_1[2] = p2;
                _obj_1[1] = p1;
                _obj_1[0] = l;
                this.growBranch(_obj_1);
                return;
            }

            // Only three steps in four try to carve.
            if (random.nextInt(4) != 0) {
                double d4 = p4 - d0;
                double d5 = p6 - d1;
                double d6 = (double)(i3 - p10);
                double d7 = (double)(p7 + 2.0F + 16.0F);

                // Stops once the horizontal distance from the chunk centre exceeds the remaining
                // steps plus width plus 18, compared in squares.
                if (d4 * d4 + d5 * d5 - d6 * d6 > d7 * d7) {
                    return;
                }

                // Carve only when the cross-section can reach the chunk or its 16-block margin.
                if (p4 >= d0 - 16.0D - d2 * 2.0D && p6 >= d1 - 16.0D - d2 * 2.0D && p4 <= d0 + 16.0D + d2 * 2.0D && p6 <= d1 + 16.0D + d2 * 2.0D) {
                    // Chunk-local bounds padded by one block.
                    int k2 = MathHelper.floor(new Object[]{p4 - d2}) - p1 * 16 - 1;
                    int l2 = MathHelper.floor(new Object[]{p4 + d2}) - p1 * 16 + 1;
                    int i6 = MathHelper.floor(new Object[]{p5 - d3}) - 1;
                    int j3 = MathHelper.floor(new Object[]{p5 + d3}) + 1;
                    int k3 = MathHelper.floor(new Object[]{p6 - d2}) - p2 * 16 - 1;
                    int l3 = MathHelper.floor(new Object[]{p6 + d2}) - p2 * 16 + 1;
                    int i7 = l2;
                    int j1 = i6;
                    int i8 = j3;
                    int j2 = l3;
                    int l1 = 0;

                    if (i7 > 16) {
                        i7 = 16;
                    }

                    // Clamps keep y = 0 and everything above 120 out of the box.
                    if (j1 < 1) {
                        j1 = 1;
                    }

                    if (i8 > 120) {
                        i8 = 120;
                    }

                    int k1 = 0;

                    if (j2 > 16) {
                        j2 = 16;
                    }

                    int k5 = 0;

                    // Probe the chunk-local box for the blocks that mark an obstacle.
                    int i9 = l1;
                    while (k5 == 0 && i9 < i7) {
                        int j9 = k1;
                        while (k5 == 0 && j9 < j2) {
                            int k9 = i8 + 1;
                            while (k5 == 0 && k9 >= j1 - 1) {
                                if (k9 < 128) {
                                    BlockState iblockstate = p3.getBlockState(new Object[]{i9, k9, j9});

                                    // k5 records that water or flowing water lies in the box.
                                    if (iblockstate.getBlock(new Object[0]) == Blocks.FLOWING_WATER || iblockstate.getBlock(new Object[0]) == Blocks.WATER) {
                                        k5 = 1;
                                    }

                                    // Cells off every face of the box jump the probe down to the
                                    // floor, so only the shell is checked.
                                    if (k9 != j1 - 1 && i9 != l1 && i9 != i7 - 1 && j9 != k1 && j9 != j2 - 1) {
                                        k9 = j1;
                                    }
                                }
                                --k9;
                            }
                            ++j9;
                        }
                        ++i9;
                    }

                    int k4 = l1;
                    while (k5 == 0 && k4 < i7) {
                        // Offset of the block centre from the branch centre, in units of the
                        // radius.
                        double d8 = ((double) (k4 + p1 * 16) + 0.5D - p4) / d2;

                        int i10 = k1;
                        while (i10 < j2) {
                            double d9 = ((double) (i10 + p2 * 16) + 0.5D - p6) / d2;

                            int j5 = i8;
                            while (j5 > j1) {
                                double d10 = ((double) (j5 - 1) + 0.5D - p5) / d3;

                                // Inside the unit ellipsoid, with d10 > -0.7 leaving its lowest
                                // slice untouched so the floor stays flat.
                                if (d10 > -0.7D && d8 * d8 + d10 * d10 + d9 * d9 < 1.0D) {
                                    BlockState iblockstate1 = p3.getBlockState(new Object[]{k4, j5, i10});

                                    // Only these three blocks become air; anything else in the
                                    // ellipsoid is left as is.
                                    if (iblockstate1.getBlock(new Object[0]) == Blocks.netherrack || iblockstate1.getBlock(new Object[0]) == Blocks.DIRT || iblockstate1.getBlock(new Object[0]) == Blocks.GRASS) {
                                        BlockState iblockstate2 = Blocks.AIR.getDefaultState(new Object[0]);
                                        p3.setBlockState(new Object[]{k4, j5, i10, iblockstate2});
                                    }
                                }
                                --j5;
                            }
                            ++i10;
                        }
                        ++k4;
                    }
                }
            }

            ++p10;
        }
    }

    @Override
    protected void placeFeature(Object[] args) {
        World p0 = (World) args[0];
        int p1 = (Integer) args[1];
        int p2 = (Integer) args[2];
        int p3 = (Integer) args[3];
        int p4 = (Integer) args[4];
        ChunkBuilder p5 = (ChunkBuilder) args[5];
        int i = FeatureGenerator.getDefaultValue();
        // Nested bounds skew the count towards small values, at most 9; four calls in five are
        // then set to zero.
        int j = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);

        if (this.random.nextInt(5) != 0) {
            j = 0;
        }

        int i1 = 0;
        while (i1 < j) {
            double d0 = (double)(p1 * 16 + this.random.nextInt(16));
            // Start height is any y in 0..127.
            double d1 = (double)(this.random.nextInt(128));
            double d2 = (double)(p2 * 16 + this.random.nextInt(16));
            int j1 = 1;

            // One start in four first gets a wide branch and 0..3 extra narrow ones.
            if (this.random.nextInt(4) == 0) {
                long seed = this.random.nextLong();
                Object[] _obj = new Object[7];
                _obj[6] = d2;
                _obj[5] = d1;
                _obj[4] = d0;
                _obj[3] = p5;
                _obj[2] = p4;
                _obj[1] = p3;
                _obj[0] = seed;
                this.spawnBranch(_obj);
                j1 += this.random.nextInt(4);
            }

            int j2 = 0;
            while (j2 < j1) {
                float f0 = this.random.nextFloat() * (float) Math.PI * 2.0F;
                // Yaw covers the full circle; pitch lies in [-0.125, 0.125).
                float f1 = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float f2 = this.random.nextFloat() * 2.0F + this.random.nextFloat();
                long l = this.random.nextLong();
                Object[] _obj = new Object[13];
                _obj[12] = 0.5;
                _obj[11] = 0;
                _obj[10] = 0;
                _obj[9] = f1;
                _obj[8] = f0;
                // Width f2 * 2 lies in [0, 6); step 0 starts the branch at its beginning.
                _obj[7] = f2 * 2.0F;
                _obj[6] = d2;
                _obj[5] = d1;
                _obj[4] = d0;
                _obj[3] = p5;
                _obj[2] = p4;
                _obj[1] = p3;
                _obj[0] = l;
                this.growBranch(_obj);
                ++j2;
            }
            ++i1;
        }
    }
}
