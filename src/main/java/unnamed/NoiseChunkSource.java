/*
 * Generates terrain chunks from layered noise. generateChunk reseeds the random from the chunk
 * coordinates and fetches the biome blocks. It then calls fillChunkDensity, which samples a coarse
 * 3x33x3 density grid through computeDensities and interpolates it into filler or empty blocks,
 * and then buildSurface, which turns exposed base blocks into top blocks and the ones below into
 * filler. The chunk is wrapped in a ChunkSource, its biome array is filled from the fetched block
 * ids, and it is recalculated. The noise fields and the density, biome and sample buffers are
 * instance fields, so calls on one instance share and overwrite them.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class NoiseChunkSource implements Chunk {

    private Random random;
    private SamplingGenerator lowNoise, highNoise, selectorNoise;
    public SamplingGenerator depthNoise, biomeNoise;
    private World world;
    private double[] densities;
    private Block[] chunkData;

    /**
     * Sample buffers passed to the noise generators and replaced with whatever they return, so
     * they carry over from one chunk to the next.
     */
    double[] depthField, heightField, roughnessField, varianceField, biomeField;

    public NoiseChunkSource(World world, long seed) {
        this.world = world;
        // All five generators are built in sequence from this one Random, seeded with the
        // constructor's seed.
        random = new Random(seed);
        lowNoise = new SamplingGenerator(random, 16);
        highNoise = new SamplingGenerator(random, 16);
        selectorNoise = new SamplingGenerator(random, 8);
        depthNoise = new SamplingGenerator(random, 10);
        biomeNoise = new SamplingGenerator(random, 16);
    }

    public void fillChunkDensity(Object[] arguments) {
        int chunkX = (int) arguments[0], chunkZ = (int) arguments[1]; ChunkBuilder r = (ChunkBuilder) arguments[2];
        // Two coarse cells per horizontal axis, 8 blocks each, cover 16 blocks. Interpolation
        // needs both ends of each cell, so x and z use 3 grid points. Vertically there are 32
        // cells of 4 blocks, which is 128 blocks on 33 points.
        int NZ = 2;
        int NX = NZ + 1;
        int NY = 32 + 1;
        int NZ2 = NZ + 1;
        // Grid origin is the chunk coordinate times 2 cells. Chunk 0 samples grid x 0 to 2 and
        // chunk 1 samples 2 to 4, so neighbouring chunks share their edge samples and meet without
        // seams.
        densities = computeDensities(new Object[]{densities, chunkX * NZ, 0, chunkZ * NZ, NX, NY, NZ2});
        for (int x = 0; x < NZ; ++x) {
            for (int z = 0; z < NZ; ++z) {
                for (int y = 0; y < 32; ++y) {
                    double yStepAmount = 0.25;
                    // Index layout is x outermost, then z, then y innermost, which matches the
                    // order computeDensities fills the buffer. For example, x 1, z 0, y 5 gives
                    // (1*3+0)*33+5 = 104.
                    double d000 = densities[((x + 0) * NZ2 + z + 0) * NY + y + 0];
                    double d001 = densities[((x + 0) * NZ2 + z + 1) * NY + y + 0];
                    double d100 = densities[((x + 1) * NZ2 + z + 0) * NY + y + 0];
                    double d101 = densities[((x + 1) * NZ2 + z + 1) * NY + y + 0];
                    // Each corner's change per block upward is a quarter of the difference to the
                    // grid point above, because a cell is 4 blocks tall.
                    double yStepX00 = (densities[((x + 0) * NZ2 + z + 0) * NY + y + 1] - d000) * yStepAmount;
                    double yStepX01 = (densities[((x + 0) * NZ2 + z + 1) * NY + y + 1] - d001) * yStepAmount;
                    double yStepX10 = (densities[((x + 1) * NZ2 + z + 0) * NY + y + 1] - d100) * yStepAmount;
                    double yStepX11 = (densities[((x + 1) * NZ2 + z + 1) * NY + y + 1] - d101) * yStepAmount;
                    // Stepping the four corner values linearly in y, then the pair of edge values
                    // in x, then the single value in z gives trilinear interpolation of the eight
                    // samples around the cell.
                    for (int subterrainY = 0; subterrainY < 4; ++subterrainY) {
                        double zStepAmount = 0.125;
                        double d000sub = d000;
                        double d001sub = d001;
                        // zStepX and zStepY step along x, by one eighth of the difference between
                        // the x+1 and x corners for each of the 8 blocks.
                        double zStepX = (d100 - d000) * zStepAmount;
                        double zStepY = (d101 - d001) * zStepAmount;
                        for (int subterrainX = 0; subterrainX < 8; ++subterrainX) {
                            double xStepAmount = 0.125;
                            double d000copy = d000sub;
                            // Steps along z across the cell's 8 blocks, from the z corner toward
                            // the z+1 corner.
                            double xSubStep = (d001sub - d000sub) * xStepAmount;
                            for (int subterrainZ = 0; subterrainZ < 8; ++subterrainZ) {
                                BlockState blockState = null;
                                // Positive density makes a filler block; zero or negative leaves
                                // the state null, which is passed to setBlockState as it is.
                                if (d000copy  > 0.0) {
                                    blockState = Blocks.filler.getDefaultState(new Object[0]);
                                }
                                // Local block coordinates run 0 to 15 in x and z and 0 to 127 in
                                // y.
                                int finalX = subterrainX + x * 8;
                                int finalY = subterrainY + y * 4;
                                int finalZ = subterrainZ + z * 8;
                                r.setBlockState(new Object[]{finalX, finalY, finalZ, blockState});
                                d000copy  += xSubStep;
                            }
                            d000sub += zStepX;
                            d001sub += zStepY;
                        }
                        // After each block layer, the four corners move up one block so the next
                        // layer interpolates from the new heights.
                        d000 += yStepX00;
                        d001 += yStepX01;
                        d100 += yStepX10;
                        d101 += yStepX11;
                    }
                }
            }
        }
    }

    public void buildSurface(Object[] arguments) {
        ChunkBuilder buildingChunk = (ChunkBuilder) arguments[0];
        // Each of the 256 columns is scanned from y 127 down. surfaceDepth is -1 until a base
        // block follows a NO_RULE block, or until the first base block in the column.
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int surfaceDepth = -1;
                BlockState topBlock = Blocks.filler.getDefaultState(new Object[0]);
                BlockState bottomBlock = Blocks.filler.getDefaultState(new Object[0]);
                for (int y = 127; y >= 0; --y) {
                    BlockState tile = buildingChunk.getBlockState(new Object[]{x, y, z});
                    BlockRenderRule rule = tile.getBlock(new Object[0]).getRenderRule(new Object[0]);
                    // A block whose render rule is NO_RULE resets the depth, so the next base
                    // block below it becomes a new top.
                    if(rule == BlockRenderRule.NO_RULE) {
                        surfaceDepth = -1;
                    }
                    if (tile.getBlock(new Object[0]) == Blocks.base) {
                        // Trace for a run of base blocks: the first becomes top and sets
                        // surfaceDepth to 1. The next two become filler and bring it to 0, then
                        // -1. At -1 the following base block is treated as a new top.
                        if (surfaceDepth == -1) {
                            topBlock = Blocks.top.getDefaultState(new Object[0]);
                            bottomBlock = Blocks.filler.getDefaultState(new Object[0]);
                            surfaceDepth = 1;
                            buildingChunk.setBlockState(new Object[]{x, y, z, topBlock});
                        } else {
                            --surfaceDepth;
                            buildingChunk.setBlockState(new Object[]{x, y, z, bottomBlock});
                        }
                    }
                }
            }
        }
    }

    @Override
    public ChunkSource generateChunk(Object[] arguments) {
        int chunkX = (int) arguments[0], chunkZ = (int) arguments[1];
        // setSeed fixes the random state from the chunk coordinates alone, so it does not depend
        // on which chunks were generated before.
        random.setSeed(chunkX * NoiseChunkSource.cachedKey(27606, 7732546383206698976L) + chunkZ * NoiseChunkSource.cachedKey(14988, 592728133654453947L));
        ChunkBuilder r = new ChunkBuilder();
        BiomeInit biomeSource = world.getBiomeSource(new Object[0]);
        // Fetches a 16x16 area of biome blocks at block coordinates, chunk coordinate times 16,
        // passing the previous array back in for reuse.
        chunkData = biomeSource.getBlocks(new Object[]{chunkData, chunkX * 16, chunkZ * 16, 16, 16});
        fillChunkDensity(new Object[]{chunkX, chunkZ, r});
        buildSurface(new Object[]{r});
        ChunkSource chunk3 = new ChunkSource(world, r, chunkX, chunkZ);
        byte[] chunkBiomes = chunk3.getBiomeArray(new Object[0]);
        // Each biome byte takes the id of the biome block at the same index. chunkData must hold
        // at least as many entries as the biome array.
        for (int i = 0; i < chunkBiomes.length; i++) {
            chunkBiomes[i] = (byte) chunkData[i].id;
        }
        chunk3.recalculate(new Object[0]);
        return chunk3;
    }

    private double[] computeDensities(Object[] oArguments) {
        double[] buffer = (double[]) oArguments[0];
        int chunkX = (int) oArguments[1];
        int chunkY = (int) oArguments[2];
        int chunkZ = (int) oArguments[3];
        int NX = (int) oArguments[4];
        int NY = (int) oArguments[5];
        int NZ = (int) oArguments[6];
        int scale = FeatureGenerator.getDefaultValue();
        // A fresh buffer of NX*NY*NZ entries is allocated on every call, 3*33*3 = 297 for a chunk.
        buffer = new double[NX * NY * NZ];
        double maxHeight = 684.412;
        double heightStretch = 684.412;
        varianceField = depthNoise.generateSamplesSimple(new Object[]{varianceField, chunkX, chunkZ, NX, NZ, 1.121, 1.121, 0.5});
        biomeField = biomeNoise.generateSamplesSimple(new Object[]{biomeField, chunkX, chunkZ, NX, NZ, 200.0, 200.0, 0.5});
        // Doubles the x and z scale arguments to 1368.824 for the three 3D samples, while the y
        // argument stays 684.412. The selector then divides these by 80 and 160.
        maxHeight *= 2.0;
        depthField = selectorNoise.generateSamples(new Object[]{depthField, chunkX, chunkY, chunkZ, NX, NY, NZ, maxHeight / 80.0, heightStretch / 160.0, maxHeight / 80.0});
        heightField = lowNoise.generateSamples(new Object[]{heightField, chunkX, chunkY, chunkZ, NX, NY, NZ, maxHeight, heightStretch, maxHeight});
        roughnessField = highNoise.generateSamples(new Object[]{roughnessField, chunkX, chunkY, chunkZ, NX, NY, NZ, maxHeight, heightStretch, maxHeight});
        int arrayIndex = 0;
        for (int x = 0; x < NX; ++x) {
            for (int z = 0; z < NZ; ++z) {
                // Noise coordinates are absolute grid positions, so the variance below depends on
                // distance from grid origin 0,0, not on position within the chunk.
                float noiseX = (x + chunkX) / 1.0f;
                float noiseZ = (z + chunkZ) / 1.0f;

                // The term is 100 minus 8 times the distance from the grid origin, clamped to
                // -100..80. Distance 2.5 or less gives 80, distance 10 gives 20, and distance 25
                // or more gives -100.
                float variance = 100.0f - MathUtil.sqrt(new Object[]{noiseX * noiseX + noiseZ * noiseZ}) * 8.0f;
                if (variance > 80.0f) {
                    variance = 80.0f;
                }
                if (variance < -100.0f) {
                    variance = -100.0f;
                }
                for (int y = 0; y < NY; ++y) {
                    double depth = 0.0;
                    double height = heightField[arrayIndex] / 512.0;
                    double roughness = roughnessField[arrayIndex] / 512.0;
                    // The selector is mapped so -10 gives blend 0 and 10 gives blend 1. Outside
                    // that range one field is used alone; inside it is linearly mixed, so a
                    // selector of 0 averages height and roughness.
                    double blend = (depthField[arrayIndex] / 10.0 + 1.0) / 2.0;
                    double density;
                    if (blend < 0.0) {
                        density = height;
                    } else if (blend > 1.0) {
                        density = roughness;
                    } else {
                        density = height + (roughness - height) * blend;
                    }
                    // Shifts density down by 8, then adds the distance term, which dominates the
                    // divided noise values.
                    density -= 8.0;
                    density += variance;
                    int slopeHeight = 2;
                    // With NY 33, points above y 14 are pulled toward -3000 with weight (y-14)/64.
                    // At the top point, y 32, the weight is 18/64 = 0.28125.
                    if (y > NY / 2 - 2) {
                        double slope = (float)(y - (NY / 2 - 2)) / 64.0f;
                        slope = MathUtil.clamp(new Object[]{slope, 0.0, 1.0});
                        density = density * (1.0 - slope) + -3000.0 * slope;
                    }
                    slopeHeight = 8;
                    // Points below y 8 are pulled toward -30 with weight (8-y)/7. At y 7 the
                    // weight is 1/7, and at y 1 the density becomes exactly -30.
                    if (y < slopeHeight) {
                        double slope = (float)(slopeHeight - y) / (slopeHeight - 1.0f);
                        density = density * (1.0 - slope) + -30.0 * slope;
                    }
                    // Writes in x, z, y order, which is the layout fillChunkDensity reads back
                    // with its index formula.
                    buffer[arrayIndex] = density;
                    ++arrayIndex;
                }
            }
        }
        return buffer;
    }

    @Override
    public boolean isValidChunk(Object[] oArguments) {
        int chunkX = (int) oArguments[0];
        int chunkZ = (int) oArguments[1];
        return true;
    }

    @Override
    public void populateChunk(Object[] oArguments) {
        Chunk chunk = (Chunk) oArguments[0];
        int chunkX = (int) oArguments[1];
        int chunkZ = (int) oArguments[2];
        // instantFall is raised only around the biome decoration call and cleared after it.
        ChunkFlags.instantFall = true;
        BlockPos pos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        // The biome is read at the block offset by 16 in x and z from the chunk's corner, which is
        // the corner of the diagonal neighbour chunk.
        Block biome = world.getBiome(new Object[]{pos.add(new Object[]{16, 0, 16})});
        biome.decorate(new Object[]{world, world.rand, pos});
        ChunkFlags.instantFall = false;
    }

    @Override
    public boolean canPlaceFeature(Object[] oArguments) {
        Chunk chunk = (Chunk) oArguments[0];
        ChunkSource access = (ChunkSource) oArguments[1];
        int chunkX = (int) oArguments[2];
        int chunkZ = (int) oArguments[3];
        return false;
    }

    @Override
    public boolean isUpdatable(Object[] oArguments) {
        boolean caveEmpty = (boolean) oArguments[0];
        GameScreen label = (GameScreen) oArguments[1];
        return true;
    }

    @Override
    public void tick(Object[] oArguments) {
    }

    @Override
    public boolean isFlat(Object[] oArguments) {
        return false;
    }

    @Override
    public boolean isSafe(Object[] oArguments) {
        return true;
    }

    @Override
    public String getName(Object[] oArguments) {
        return "RandomLevelSource";
    }

    @Override
    public List getMobSpawns(Object[] oArguments) {
        MobCategory creatureType = (MobCategory) oArguments[0];
        BlockPos pos2 = (BlockPos) oArguments[1];
        Block block = world.getBiome(new Object[]{pos2});
        // Spawn lists come from the biome block at the given position for the given creature
        // category.
        return block.getSpawnList(new Object[]{creatureType});
    }

    @Override
    public BlockPos findStructure(Object[] oArguments) {
        World level = (World) oArguments[0];
        String s2 = (String) oArguments[1];
        BlockPos pos2 = (BlockPos) oArguments[2];
        return null;
    }

    @Override
    public int getMaxSpawns(Object[] oArguments) {
        return 0;
    }

    @Override
    public void postProcess(Object[] oArguments) {
        ChunkSource chunk = (ChunkSource) oArguments[0];
        int chunkX = (int) oArguments[1];
        int chunkZ = (int) oArguments[2];
    }

    @Override
    public ChunkSource loadChunk(Object[] oArguments) {
        BlockPos pos = (BlockPos) oArguments[0];
        // Shifting right by 4 is floor division by 16, so negative blocks map correctly: x -1
        // falls in chunk -1, not chunk 0.
        int chunkX = pos.getX(new Object[0]) >> 4;
        int chunkZ = pos.getZ(new Object[0]) >> 4;
        // Each call generates the chunk anew through generateChunk; nothing is cached here.
        return generateChunk(new Object[]{chunkX, chunkZ});
    }

    private static final String stringTable;
    private static final long[] xorTable;
    private static final Long[] keyCache;

    /**
     * Mixes ordinal and key into an index and fills that keyCache slot once with the xorTable
     * entry XOR key; later calls for the same index return the stored value.
     */
    private static long cachedKey(int ordinal, long key) {
        int index = (ordinal ^ (int)key ^ 0x2436) & 0x7FFF;
        if (keyCache[index] == null) {
            keyCache[index] = xorTable[index] ^ key;
        }
        return keyCache[index];
    }

    // Decodes the class's constant tables.
    static {
        try {
            char[] charArray = "".toCharArray();
            int i = 0;
            while (i < charArray.length) {
                int n;
                switch (i % 7) {
                    case 0: {
                        n = '6';
                        break;
                    }
                    case 1: {
                        n = 'H';
                        break;
                    }
                    case 2: {
                        n = 'a';
                        break;
                    }
                    case 3: {
                        n = '*';
                        break;
                    }
                    case 4: {
                        n = 'T';
                        break;
                    }
                    case 5: {
                        n = '!';
                        break;
                    }
                    default: {
                        n = '\n';
                    }
                }
                charArray[i] ^= 'm' ^ n;
                ++i;
            }
            stringTable = new String(charArray).intern();
            long mask = 3648086371907907036L;
            xorTable = new long[2];
            int offset = 0;
            String s = "";
            int n2 = s.length();

            i = 0;
            while (i < n2) {
                byte[] bytes = s.substring(i, i + 8).getBytes("ISO-8859-1");
                i += 8;
                xorTable[offset++] =
                    (((long)bytes[0] & 0xFF) << 56) |
                    (((long)bytes[1] & 0xFF) << 48) |
                    (((long)bytes[2] & 0xFF) << 40) |
                    (((long)bytes[3] & 0xFF) << 32) |
                    (((long)bytes[4] & 0xFF) << 24) |
                    (((long)bytes[5] & 0xFF) << 16) |
                    (((long)bytes[6] & 0xFF) << 8) |
                    ((long)bytes[7] & 0xFF);

                xorTable[offset - 1] ^= mask;
            }

            keyCache = new Long[2];

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T, which erases to Throwable, lets checked exceptions leave without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
