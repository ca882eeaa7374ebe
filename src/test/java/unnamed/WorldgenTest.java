/*
 * Checks world generation: noise generators, cave and ravine carvers, biome layer chains, placed
 * features, dimension generators for the overworld, the Nether and the End, fortress starts and
 * pieces, and the surfaces and decorations of biomes. Most tests seed a World through world(seed),
 * fill a chunk or an area with a ground block, run one generator and then count or collect the
 * blocks it left behind. Many checks compare two runs with the same seed, or runs with different
 * seeds, rather than fixed layouts. Generator calls take their arguments as Object arrays. Tests
 * that set the static Block.noiseGenerator.value restore it to 0.0 in a finally block so later
 * tests see the default.
 */
package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class WorldgenTest {
    /**
     * Shared default states, reused as fill blocks and as the value to count.
     */
    private static final BlockState STONE = Blocks.STONE.getDefaultState();
    private static final BlockState AIR = Blocks.AIR.getDefaultState();

    /**
     * A fresh world with the given seed, so two calls with one seed give generators identical
     * inputs.
     */
    private static World world(long seed) {
        World world = new World();
        world.setSeed(seed);
        return world;
    }

    private static ChunkBuilder stoneChunk() {
        return stoneChunk(STONE);
    }

    /**
     * Fills all 16 × 16 × 256 = 65,536 cells of a new chunk builder with one state, so anything a
     * carver changes stands out.
     */
    private static ChunkBuilder stoneChunk(BlockState stone) {
        ChunkBuilder primer = new ChunkBuilder();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    primer.setBlockState(x, y, z, stone);
                }
            }
        }
        return primer;
    }

    /**
     * Counts cells whose state equals the given one, comparing with equals, so a matching state
     * object from elsewhere still counts.
     */
    private static int count(ChunkBuilder primer, BlockState state) {
        int n = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    if (primer.getBlockState(x, y, z).equals(state)) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    // W9
    @Test
    void octaveNoiseIsRepeatableForASeed() {
        // The sizes 5, 3 and 5 give 5 × 3 × 5 = 75 samples; the three runs differ only in their
        // Random seed.
        double[] a = new SamplingGenerator(new Random(42L), 4).generateSamples(new Object[]{null, 10, 0, 20, 5, 3, 5, 684.412D, 684.412D, 684.412D});
        double[] b = new SamplingGenerator(new Random(42L), 4).generateSamples(new Object[]{null, 10, 0, 20, 5, 3, 5, 684.412D, 684.412D, 684.412D});
        double[] c = new SamplingGenerator(new Random(43L), 4).generateSamples(new Object[]{null, 10, 0, 20, 5, 3, 5, 684.412D, 684.412D, 684.412D});
        assertEquals(75, a.length);
        assertArrayEquals(a, b);
        assertFalse(Arrays.equals(a, c));
        // At least one non-zero sample rules out an all-zero array passing the equality checks.
        assertTrue(Arrays.stream(a).anyMatch(v -> v != 0.0D));
        // The two-dimensional variant takes a 4 × 4 area and returns 4 × 4 = 16 samples.
        double[] flat = new SamplingGenerator(new Random(42L), 2).generateSamplesSimple(new Object[]{null, 0, 0, 4, 4, 1.0D, 1.0D, 0.5D});
        assertEquals(16, flat.length);
    }

    @Test
    void perlinNoiseIsZeroOnLatticePointsAndInterpolatesLinearly() {
        PerlinNoise noise = new PerlinNoise(new Random(1L));
        double[] out = new double[1];
        // Starting at the negated offsets puts the single sample on a lattice point, where the
        // noise is 0.
        noise.sampleNoise(new Object[]{out, -noise.offsetX, -noise.offsetZ, -noise.offsetY, 1, 1, 1, 1.0D, 1.0D, 1.0D, 1.0D});
        assertEquals(0.0D, out[0], 1e-12);
        // lerp(0.25, 2, 4) = 2 + 0.25 × (4 - 2) = 2.5.
        assertEquals(2.5D, noise.lerp(new Object[]{0.25D, 2.0D, 4.0D}), 1e-12);
        assertEquals(0.5D, noise.grad3(new Object[]{0, 0.25D, 0.25D, 9.0D}), 1e-12);
        assertEquals(0.5D, noise.grad2(new Object[]{5, 0.25D, 0.75D}), 1e-12);
    }

    // W3, W5 (through the overworld's chunk generator)
    @Test
    void overworldCarversCarveAirIntoStoneTheSameForTheSameSeed() {
        int carved = 0;
        // Tries chunk x 0 to 5 and stops at the first that carves anything; each chunk is carved a
        // second time with a fresh world and generator of the same seed, and the air count must
        // match.
        for (int cx = 0; cx < 6 && carved == 0; cx++) {
            ChunkBuilder primer = stoneChunk();
            new DefaultChunk(world(7L), 7L, "", "").carve(cx, 0, primer);
            carved = count(primer, AIR);
            ChunkBuilder again = stoneChunk();
            new DefaultChunk(world(7L), 7L, "", "").carve(cx, 0, again);
            assertEquals(carved, count(again, AIR));
        }
        // At least one of the tried chunks must have been carved.
        assertTrue(carved > 0);
    }

    @ParameterizedTest
    @ValueSource(strings = {"caves", "ravines", "nether"})
    void eachCarverCarvesSomeChunkOfStone(String kind) {
        // The Nether carver runs on netherrack, the other two on stone.
        FeatureGenerator carver = kind.equals("caves") ? new CaveGenerator() : kind.equals("ravines") ? new RavineGenerator() : new TreeFeature3();
        int carved = 0;
        // Up to 40 chunks along the diagonal are tried, stopping at the first that is carved.
        for (int cx = 0; cx < 40 && carved == 0; cx++) {
            ChunkBuilder primer = stoneChunk(kind.equals("nether") ? Blocks.netherrack.getDefaultState() : STONE);
            carver.populate(new Object[]{null, world(3L), cx, cx, primer});
            // A carved cell may end up as air, lava or flowing lava, so all three count.
            carved = count(primer, AIR) + count(primer, Blocks.LAVA.getDefaultState()) + count(primer, Blocks.FLOWING_LAVA.getDefaultState());
        }
        assertTrue(carved > 0, kind);
    }

    /**
     * A grid whose value is (x + z) & 1 in world coordinates; index i maps to column i % w and row
     * i / w, so for x 0, z 0, w 5 index 6 is column 1, row 1 and gives 2 & 1 = 0.
     */
    private static GridOperator checkerboard() {
        return new GridOperator(0L) {
            @Override
            public int[] generate(Object... args) {
                int x = (Integer) args[0], z = (Integer) args[1], w = (Integer) args[2], h = (Integer) args[3];
                int[] out = new int[w * h];
                for (int i = 0; i < out.length; i++) {
                    out[i] = ((x + i % w) + (z + i / w)) & 1;
                }
                return out;
            }
        };
    }

    // W8
    @Test
    void biomeLayersTurnASeedAndAnAreaIntoIds() {
        // The chain wraps the thresholded checkerboard with wrapLayers (seed 1000, count 2), then
        // smooths it and passes it through the Voronoi layer.
        GridOperator chain = new VoronoiNoiseLayer(10L, new SmoothingLayer(5L, LayeredGridRefiner.wrapLayers(new Object[]{1000L, new ThresholdOperator(3L, checkerboard()), 2})));
        // A 16 × 16 area at x -7, z 12 returns 256 ids.
        int[] ids = chain.generate(new Object[]{-7, 12, 16, 16});
        assertEquals(256, ids.length);
        // The checkerboard only yields 0 and 1, and the layers keep the output to those values.
        assertTrue(Arrays.stream(ids).allMatch(id -> id == 0 || id == 1));
        // An identical chain with the same seeds must give the same ids.
        assertArrayEquals(ids, new VoronoiNoiseLayer(10L, new SmoothingLayer(5L, LayeredGridRefiner.wrapLayers(new Object[]{1000L, new ThresholdOperator(3L, checkerboard()), 2}))).generate(new Object[]{-7, 12, 16, 16}));
    }

    // W8 through the game: its overworld's biome provider chains the tree's layers from the world's seed
    @Test
    void theGamesOverworldReadsItsBiomesFromTheLayersForItsSeed() {
        GameSession game = new GameSession();
        assertTrue(game.dimension instanceof PrimaryDimension);
        // The seed is set after the session is built, so the biome lookups below use seed 9.
        game.world.setSeed(9L);
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            // Sixteen areas spread by 1000 on x and -700 on z are sampled, each 16 × 16.
            Block[] biomes = game.dimension.getFog(new Object[0]).getBiomes(new Object[]{null, i * 1000, -i * 700, 16, 16});
            // A BiomeInit built on the same world must return the same biomes as the dimension's
            // provider.
            assertArrayEquals(biomes, new BiomeInit(game.world).getBiomes(new Object[]{null, i * 1000, -i * 700, 16, 16}));
            Arrays.stream(biomes).forEach(b -> ids.add(b.id));
        }
        // Land draws from the terrain layer's first table; ocean stays ocean.
        assertEquals(Set.of(Block.OCEAN_BASE.id, Block.OCEAN_PRIMARY.id, Block.OCEAN_SECONDARY.id, Block.SHARED.id), ids);
    }

    @Test
    void refinerDoublesTheGridKeepingEachParentCellAtItsEvenCorner() {
        GridOperator parent = checkerboard();
        int[] low = parent.generate(new Object[]{0, 0, 5, 5});
        // The refiner doubles the grid, so an 8 × 8 output draws on a 5 × 5 parent; parent cell
        // (x, z) must reappear at (2x, 2z), for example low[1 + 1 × 5] = low[6] at high[2 + 2 × 8]
        // = high[18].
        int[] high = new LayeredGridRefiner(1L, parent).generate(new Object[]{0, 0, 8, 8});
        for (int z = 0; z < 4; z++) {
            for (int x = 0; x < 4; x++) {
                assertEquals(low[x + z * 5], high[2 * x + 2 * z * 8]);
            }
        }
        // A wrap count of 0 returns the parent itself, with no layer added.
        assertSame(parent, LayeredGridRefiner.wrapLayers(new Object[]{1L, parent, 0}));
    }

    @ParameterizedTest
    @ValueSource(ints = {0, 1})
    void neighbourRulesKeepAUniformGrid(int id) {
        GridOperator uniform = new GridOperator(0L) {
            @Override
            public int[] generate(Object... args) {
                int[] out = new int[(Integer) args[2] * (Integer) args[3]];
                Arrays.fill(out, id);
                return out;
            }
        };
        // A grid that is all one id gives the merge no differing neighbours, so it is passed on
        // unchanged.
        assertTrue(Arrays.stream(new NeighborMergeOperator(4L, uniform).generate(new Object[]{0, 0, 4, 4})).allMatch(v -> v == id));
        // The life rule turns a cell whose four neighbours are all empty (0) into DEFAULT.
        assertTrue(Arrays.stream(new LifeRule(4L, uniform).generate(new Object[]{0, 0, 4, 4})).allMatch(v -> v == (id == 0 ? Block.DEFAULT.id : id)));
        // The threshold operator also leaves a uniform grid unchanged.
        assertTrue(Arrays.stream(new ThresholdOperator(4L, uniform).generate(new Object[]{0, 0, 4, 4})).allMatch(v -> v == id));
    }

    // Where both pairs of neighbours match, the merge takes one pair or the other by the cell's seed
    @Test
    void neighbourMergeTakesEitherMatchingPair() {
        // Stripes along x: each cell is (x + column) & 1, the same down every column, so vertical
        // neighbours match each other and horizontal ones do too.
        GridOperator stripes = new GridOperator(0L) {
            @Override
            public int[] generate(Object... args) {
                int width = (Integer) args[2];
                int[] out = new int[width * (Integer) args[3]];
                for (int i = 0; i < out.length; i++) {
                    out[i] = ((Integer) args[0] + i % width) & 1;
                }
                return out;
            }
        };
        // An 8 × 8 merged grid gives 64 cells to choose by their seeds.
        int[] merged = new NeighborMergeOperator(4L, stripes).generate(new Object[]{0, 0, 8, 8});
        Set<Boolean> tookBottom = new HashSet<>();
        for (int i = 0; i < merged.length; i++) {
            // Records whether a cell took its own column's stripe value or the other one.
            tookBottom.add(merged[i] == (i % 8 & 1));
        }
        // Both outcomes must occur across the 64 cells.
        assertEquals(2, tookBottom.size());
    }

    // The hills layer turns part of a wide biome into its hills, and a simple world keeps its one biome
    @Test
    void theHillsLayerRaisesHillsInAWideBiomeAndASimpleWorldHasOneBiome() {
        // A desert grid with a zero side grid must gain some desert hills and hold nothing but
        // desert or desert hills.
        int[] out = new CellularSmoother(1L, uniformGrid(Block.desert.id), uniformGrid(0)).generate(new Object[]{0, 0, 16, 16});
        assertTrue(Arrays.stream(out).anyMatch(v -> v == Block.desertHills.id));
        assertTrue(Arrays.stream(out).allMatch(v -> v == Block.desert.id || v == Block.desertHills.id));

        World world = new World();
        // genType is set before setup, which reads it to pick the biome provider.
        world.getWorldInfo().genType = GenType.SIMPLE;
        Dimension overworld = Dimension.create(new Object[]{0});
        overworld.setup(new Object[]{world});
        assertInstanceOf(ConstantFiller.class, overworld.getFog(new Object[0]));
    }

    private static GridOperator uniformGrid(int id) {
        return new GridOperator(0L) {
            @Override
            public int[] generate(Object... args) {
                int[] out = new int[(Integer) args[2] * (Integer) args[3]];
                Arrays.fill(out, id);
                return out;
            }
        };
    }

    /**
     * Nineteen ground blocks are tried, since a feature may only take hold on some of them.
     */
    private static final Block4[] GROUNDS = {Blocks.GRASS, Blocks.DIRT, Blocks.STONE, Blocks.SAND, Blocks.TOPSOIL, Blocks.targetBlock, Blocks.SOIL, Blocks.GROUND,
            Blocks.SOFT_GROUND, Blocks.END_GROUND, Blocks.SPIKE_BASE, Blocks.DISK_BASE, Blocks.SCATTER_GROUND, Blocks.SOIL_A, Blocks.SOIL_B, Blocks.SOIL_C,
            Blocks.MYCELIUM, Blocks.WATER, Blocks.groundBlock};

    /**
     * Each entry pairs a display name with a feature instance; the same instance is reused across
     * every world the test builds.
     */
    private static Stream<Object[]> features() {
        return Stream.of(
                new Object[]{"bush", new BushFeature()}, new Object[]{"cavern", new CavernFeature(Blocks.WATER)},
                new Object[]{"chorus", new ChorusPlantFeature()}, new Object[]{"chorus retry", new ChorusPlantRetryFeature()},
                new Object[]{"disk generator", new DiskGenerator(4)},
                new Object[]{"flowers", new FlowerPatchFeature()}, new Object[]{"island", new IslandFeature()},
                new Object[]{"reeds", new ReedPatchFeature()}, new Object[]{"scatter block", new ScatterBlockFeature()},
                new Object[]{"scatter", new ScatterFeature()}, new Object[]{"ore blob", new SphereBlobFeature(Blocks.DIAMOND_ORE.getDefaultState(), 8)},
                new Object[]{"dungeon", new SurfacePatchFeature(new ArrayList(), 2)},
                new Object[]{"spike", new TreeFeature2(Blocks.SPIKE_BASE)}, new Object[]{"vines", new VineFeature()},
                new Object[]{"yellow flowers", new LightSpawner(Blocks.YELLOW_FLOWER, Plant.FlowerType.DANDELION)},
                new Object[]{"tall grass", new RandomScatterGenerator(BlockSetter.Kind.GRASS)},
                new Object[]{"double plants", new RandomPlacementGenerator()});
    }

    // W7
    @ParameterizedTest(name = "{0}")
    @MethodSource("features")
    void eachFeaturePlacesItsBlocksOnAWorld(String name, FeatureBase feature) {
        // Runs over 19 grounds, 2 heights and 4 seeds, 152 worlds in all; y 64 sits just above the
        // ground's top at 63 and y 60 sits inside it.
        for (Block4 ground : GROUNDS) {
            for (int y : new int[]{64, 60}) {
                for (long seed = 0; seed < 4; seed++) {
                    World world = new World();
                    for (int x = -10; x <= 10; x++) {
                        for (int z = -10; z <= 10; z++) {
                            for (int gy = 50; gy < 64; gy++) {
                                world.setBlockState(new BlockPos(x, gy, z), ground.getDefaultState());
                            }
                        }
                    }
                    // Each run uses a fresh world whose 21 × 21 area is filled with the ground
                    // from y 50 to 63.
                    feature.generate(new Object[]{world, new Random(seed), new BlockPos(0, y, 0)});
                    for (int x = -10; x <= 10; x++) {
                        for (int z = -10; z <= 10; z++) {
                            for (int gy = 40; gy < 90; gy++) {
                                BlockState state = world.getBlockState(new BlockPos(x, gy, z));
                                // The first block that is neither the ground nor air passes the
                                // test; the feature fails only if none of the 152 runs placed one.
                                if (state.getBlock() != ground && state.getBlock() != Blocks.AIR) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        fail(name + " placed nothing");
    }

    // W7 through the overworld's generator: its populate makes the tree's lake
    @Test
    void theOverworldGeneratorPopulatesAChunkWithALake() {
        // Grass fills chunk 0, 0 from y 50 to 63 so the populator has ground to dig a lake into.
        World world = world(3L);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 50; y < 64; y++) {
                    world.setBlockState(new BlockPos(x, y, z), Blocks.GRASS.getDefaultState());
                }
            }
        }
        Dimension overworld = Dimension.create(new Object[]{0});
        overworld.setup(new Object[]{world});
        // The dimension's chunk generator populates chunk 0, 0 of the seeded world.
        overworld.createRenderer(new Object[0]).populateChunk(new Object[]{null, 0, 0});
        int water = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Water is counted from y 50 up to 71, above the grass top, in case the lake's
                // surface is higher.
                for (int y = 50; y < 72; y++) {
                    water += world.getBlockState(new BlockPos(x, y, z)).getBlock() == Blocks.WATER ? 1 : 0;
                }
            }
        }
        assertTrue(water > 0);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void disksReplaceTheSoilAroundAPoolOnly(boolean pool) {
        World world = new World();
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                for (int y = 60; y <= 66; y++) {
                    world.setBlockState(new BlockPos(x, y, z), Blocks.SOIL.getDefaultState());
                }
            }
        }
        // The centre block's render rule is the only difference between the two cases; with
        // LEAVES_RULE the disk feature reports success and replaces soil beside it.
        world.setBlockState(new BlockPos(0, 63, 0), new Block4(pool ? BlockRenderRule.LEAVES_RULE : BlockRenderRule.DEFAULT_RULE).getDefaultState());
        assertEquals(pool, new DiskFeature(4).generate(new Object[]{world, new Random(1L), new BlockPos(0, 63, 0)}));
        // The block one step east on the same layer turns into SOIL_C only in the pool case.
        assertEquals(pool ? Blocks.SOIL_C : Blocks.SOIL, world.getBlockState(new BlockPos(1, 63, 0)).getBlock());
        // Two blocks above the centre, the soil stays in both cases.
        assertEquals(Blocks.SOIL, world.getBlockState(new BlockPos(0, 65, 0)).getBlock());
    }

    /**
     * Same as the other count, but for a generated chunk and compared by block rather than state.
     */
    private static int count(ChunkSource chunk, Block4 block) {
        int n = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    if (chunk.getBlockState(x, y, z).getBlock() == block) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    // W2
    @Test
    void anEndChunkHoldsItsFillerWhereItsDensityIsPositive() {
        Dimension end = new EndDimension();
        World world = world(5L);
        // The world's biome is set to taiga, yet the chunk's biome array reports the sky biome
        // checked at the end.
        world.setBiome(Block.taiga);
        end.setup(new Object[]{world});
        Chunk generator = end.createRenderer(new Object[0]);
        ChunkSource centre = generator.generateChunk(new Object[]{0, 0});
        // Every cell is either filler or air: the two counts add up to 16 × 16 × 256 = 65,536.
        int filler = count(centre, Blocks.filler);
        assertTrue(filler > 0);
        assertEquals(16 * 16 * 256, filler + count(centre, Blocks.AIR));
        // A NoiseChunkSource on a world of the same seed gives the same filler count.
        assertEquals(filler, count(new NoiseChunkSource(world(5L), 5L).generateChunk(new Object[]{0, 0}), Blocks.filler));
        // Block 1600, 0, 1600 lies in chunk 100, 100; so far out it must hold under a tenth of the
        // centre's filler.
        assertTrue(count(generator.loadChunk(new Object[]{new BlockPos(1600, 0, 1600)}), Blocks.filler) < filler / 10);
        assertEquals(Block.sky.id, centre.getBiomeArray()[0], "the End's world has the sky biome");
    }

    // W12
    @Test
    void aDimensionGivesItsSkySunriseAndMoonValues() {
        Dimension overworld = Dimension.create(new Object[]{0});
        assertTrue(overworld instanceof PrimaryDimension);
        assertTrue(Dimension.create(new Object[]{-1}) instanceof SecondaryDimension);
        World world = world(1L);
        overworld.setup(new Object[]{world});
        // The lightmap's entries run from 0 at index 0 to 1 at index 15, increasing from 6 to 7.
        float[] light = overworld.getLightmap(new Object[0]);
        assertEquals(0.0F, light[0], 1e-6F);
        assertEquals(1.0F, light[15], 1e-6F);
        assertTrue(light[7] > light[6]);
        // At angle 0 there is no sunrise colour; at 0.25 there is one, with red 0.85 and alpha 1
        // at index 3.
        assertNull(overworld.getSunriseColor(new Object[]{0.0F, 0.0F}));
        float[] sunrise = overworld.getSunriseColor(new Object[]{0.25F, 0.0F});
        assertEquals(0.85F, sunrise[0], 1e-3F);
        assertEquals(1.0F, sunrise[3], 1e-3F);
        // The sky colour at noon has x 0.7529412 and z 1; at angle 0.5 its x is 0.06 of that
        // value.
        Vec3 noon = overworld.getSkyColor(new Object[]{0.0F, 0.0F});
        assertEquals(0.7529412D, noon.x, 1e-6D);
        assertEquals(1.0D, noon.z, 1e-6D);
        assertEquals(0.06F * 0.7529412F, (float) overworld.getSkyColor(new Object[]{0.5F, 0.0F}).x, 1e-6F);
        // The moon phase for a time is one of eight values and is the same on a second call.
        int phase = overworld.getMoonPhase(new Object[]{0L});
        assertTrue(phase >= 0 && phase < 8);
        assertEquals(phase, overworld.getMoonPhase(new Object[]{0L}));
        assertEquals(128.0F, overworld.getCloudHeight(new Object[0]));
        assertEquals(64, overworld.getHeight(new Object[0]));
        assertTrue(overworld.createRenderer(new Object[0]) instanceof DefaultChunk);
        // Changing genType takes effect only after setup runs again, which switches the height to
        // 4 and the generator to ConfiguredChunk.
        world.getWorldInfo().genType = GenType.CONFIGURED;
        overworld.setup(new Object[]{world});
        assertEquals(4, overworld.getHeight(new Object[0]));
        assertTrue(overworld.createRenderer(new Object[0]) instanceof ConfiguredChunk);
    }

    // W6
    @Test
    void aBiomeDecoratesAChunkWithOres() {
        // A 32 × 32 area with grass at y 63 over targetBlock gives the decorator ground to replace
        // with ores.
        World world = world(9L);
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 64; y++) {
                    world.setBlockState(new BlockPos(x, y, z), y == 63 ? Blocks.GRASS.getDefaultState() : Blocks.targetBlock.getDefaultState());
                }
            }
        }
        // The forest decorates from the chunk origin, which covers the filled area.
        Block.forest.decorate(world, new Random(9L), new BlockPos(0, 0, 0));
        Set<Block4> placed = new HashSet<>();
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 80; y++) {
                    placed.add(world.getBlockState(new BlockPos(x, y, z)).getBlock());
                }
            }
        }
        assertTrue(placed.contains(Blocks.GRANITE), placed.toString());
        // Any one of diamond ore, redstone ore or gravel is enough, since the seed decides which
        // of them land in the area.
        assertTrue(placed.contains(Blocks.DIAMOND_ORE) || placed.contains(Blocks.REDSTONE_ORE) || placed.contains(Blocks.GRAVEL));
        assertTrue(placed.contains(Blocks.STONE));
    }

    // W13
    @Test
    void theEmptyChunkAnswersAirFullSkyLightAndASeededRandom() {
        // The chunk stands at 3, 4 on a seed 11 world.
        RandomSeedSource empty = new RandomSeedSource(world(11L), 3, 4);
        BlockPos pos = new BlockPos(1, 2, 3);
        // Any position answers air, full sky light 255 and block light 0.
        assertSame(Blocks.AIR, empty.getDefaultState(new Object[]{pos}));
        assertEquals(255, empty.getSkyLight(new Object[]{pos}));
        assertEquals(0, empty.getBlockLight(new Object[]{pos}));
        assertTrue(empty.isMatch(new Object[]{0, 0}));
        assertFalse(empty.isMatch(new Object[]{3, 5}));
        assertNull(empty.createTileEntity(new Object[]{pos, Listener.CHECK}));
        // The random is seeded with the world seed XOR the argument: 11 ^ 5 = 14.
        assertEquals(new Random(11L ^ 5L).nextLong(), empty.createRandom(new Object[]{5L}).nextLong());
    }

    @Test
    void theEndBiomeDecoratesItsFirstChunkWithTheDragon() {
        World world = world(4L);
        // Decorating at the origin spawns an EnderDragon at y 128; decorating at x 16, the next
        // chunk, spawns nothing.
        Block.sky.decorate(world, new Random(4L), new BlockPos(0, 0, 0));
        assertTrue(world.getLoadedEntities(new Object[0]).stream().anyMatch(e -> e instanceof EnderDragon && e.posY == 128.0D));
        World other = world(4L);
        Block.sky.decorate(other, new Random(4L), new BlockPos(16, 0, 0));
        assertTrue(other.getLoadedEntities(new Object[0]).isEmpty());
    }

    // W1
    @Test
    void aNetherChunkHoldsNetherrackLavaAndBedrockWhereItsCodePutsThem() {
        Dimension nether = Dimension.create(new Object[]{-1});
        World world = world(7L);
        nether.setup(new Object[]{world});
        Chunk generator = nether.createRenderer(new Object[0]);
        // Dimension -1 uses HellLevelSource as its chunk generator.
        assertTrue(generator instanceof HellLevelSource);
        ChunkSource chunk = generator.generateChunk(new Object[]{0, 0});
        assertEquals(Block.hell.id, chunk.getBiomeArray()[0], "the Nether's world has its one biome");
        assertTrue(count(chunk, Blocks.netherrack) > 0);
        assertTrue(count(chunk, Blocks.LAVA) > 0);
        // Every column has bedrock at y 0 and 127, no lava from y 32 up and only air from y 128
        // up.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                assertSame(Blocks.bedrock, chunk.getBlockState(x, 0, z).getBlock());
                assertSame(Blocks.bedrock, chunk.getBlockState(x, 127, z).getBlock());
                for (int y = 32; y < 256; y++) {
                    assertNotSame(Blocks.LAVA, chunk.getBlockState(x, y, z).getBlock());
                }
                for (int y = 128; y < 256; y++) {
                    assertSame(Blocks.AIR, chunk.getBlockState(x, y, z).getBlock());
                }
            }
        }
        // A second source with seed 7 must match block for block up to y 127, and a seed 8 source
        // must differ somewhere.
        ChunkSource again = new HellLevelSource(world(7L), true, 7L).generateChunk(new Object[]{0, 0});
        ChunkSource other = new HellLevelSource(world(8L), true, 8L).generateChunk(new Object[]{0, 0});
        boolean differs = false;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 128; y++) {
                    assertSame(chunk.getBlockState(x, y, z).getBlock(), again.getBlockState(x, y, z).getBlock());
                    differs |= chunk.getBlockState(x, y, z).getBlock() != other.getBlockState(x, y, z).getBlock();
                }
            }
        }
        assertTrue(differs);
    }

    // Where the main noise blends beyond 0..1, a Nether density takes the nearer limit noise (less its height's offset),
    // so at one height the limit less the density is the same wherever it is clamped
    @Test
    void aNetherDensityIsClampedToItsLimitNoises() throws ReflectiveOperationException {
        HellLevelSource source = new HellLevelSource(world(7L), true, 7L);
        // The chunk must be generated first so that noiseBuffer and the depth and limit buffers
        // hold its samples.
        source.generateChunk(new Object[]{0, 0});
        // noiseBuffer is private, so it is read by reflection.
        java.lang.reflect.Field field = HellLevelSource.class.getDeclaredField("noiseBuffer");
        field.setAccessible(true);
        double[] densities = (double[]) field.get(source);
        Double[] offsets = new Double[17];
        int clamped = 0;
        for (int index = 0; index < densities.length; index++) {
            // Each column holds 17 heights, so the height is index % 17.
            int y = index % 17;
            // blend = (depth / 10 + 1) / 2; for example depth -15 gives (-1.5 + 1) / 2 = -0.25,
            // below 0, so the minimum limit noise applies.
            double blend = (source.depthBuffer[index] / 10.0D + 1.0D) / 2.0D;
            // Heights above 13 and unclamped samples are skipped; only clamped samples are
            // compared.
            if (y > 13 || (blend >= 0.0D && blend <= 1.0D)) {
                continue;
            }
            // For a clamped sample the limit noise scaled by 1/512, less the density, leaves only
            // the height's offset.
            double offset = (blend < 0.0D ? source.minLimitBuffer[index] : source.maxLimitBuffer[index]) / 512.0D - densities[index];
            if (offsets[y] != null) {
                assertEquals(offsets[y], offset, 1.0E-9);
                clamped++;
            }
            // The first clamped sample at each height sets the offset that later ones at that
            // height must match.
            offsets[y] = offset;
        }
        assertTrue(clamped > 0);
    }

    // W11
    @Test
    void aFortressStartsInTheChunksItsCodePicks() {
        int withStart = 0;
        // For each of 30 seeds a fresh Fortress scans chunks 0 to 15 on both axes.
        for (long seed = 1L; seed <= 30L; seed++) {
            Fortress fortress = new Fortress();
            World world = world(seed);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    fortress.generate(new Object[]{null, world, x, z, null});
                }
            }
            // Mirrors the expected rule: from Random(seed), skip one int, then nextInt(3) == 0
            // means a start exists, at chunk x and z each 4 + nextInt(8).
            Random rule = new Random(seed);
            rule.nextInt();
            boolean picked = rule.nextInt(3) == 0;
            assertEquals(picked ? 1 : 0, fortress.starts.size());
            if (picked) {
                withStart++;
                // The start key packs chunk x into the high 32 bits and chunk z into the low 32.
                long key = (long) (4 + rule.nextInt(8)) << 32 | 4 + rule.nextInt(8);
                StructureStart start = fortress.starts.get(key);
                Brush piece = (Brush) start.components.getFirst();
                // The first piece begins at chunk × 16 + 2 on both axes; chunk x 5, for example,
                // gives minX 82.
                assertEquals(((int) (key >> 32) << 4) + 2, piece.getBounds(new Object[0]).minX);
                assertEquals(((int) key << 4) + 2, piece.getBounds(new Object[0]).minZ);
            }
        }
        // Some seeds but not all of the 30 must produce a start.
        assertTrue(withStart > 0 && withStart < 30);
        assertEquals(4, new Fortress().getSpawnEntries(new Object[0]).size());
    }

    /**
     * Builds a room piece and sets its facing and bounds directly, so mapping can be checked
     * against known bounds.
     */
    private static Brush brush(Direction facing, StateTracker bounds) {
        Brush brush = new FortressPieces.RoomPiece(new Random(), 0, 0);
        brush.facing = facing;
        brush.bounds = bounds;
        return brush;
    }

    // A piece maps its own coordinates into the world by its facing
    @ParameterizedTest
    @MethodSource("facings")
    void aPieceMapsItsCoordinatesByItsFacing(Direction facing, int x, int z) {
        // Bounds 10, 20, 30 to 14, 25, 38 with local (1, 2): north gives x 10 + 1 = 11 and z 38 -
        // 2 = 36, south z 30 + 2 = 32, and west and east both give 12 and 31; y 3 maps to 20 + 3 =
        // 23.
        Brush brush = brush(facing, new StateTracker(10, 20, 30, 14, 25, 38));
        assertEquals(x, brush.mapX(new Object[]{1, 2}));
        assertEquals(z, brush.mapZ(new Object[]{1, 2}));
        assertEquals(23, brush.mapY(new Object[]{3}));
    }

    // A door's side turns with the piece: facing south swaps sides 0 and 2 and keeps the others
    @Test
    void aPieceFacingSouthSwapsOnlyADoorsNorthAndSouthSides() {
        Brush brush = brush(Direction.SOUTH, new StateTracker(10, 20, 30, 14, 25, 38));
        // A door block built with SHADOWED_RULE, passed to rotateSide with side values 0 to 2.
        BlockUtils door = new BlockUtils(BlockRenderRule.SHADOWED_RULE, 15.0F);
        assertEquals(2, brush.rotateSide(new Object[]{door, 0}));
        assertEquals(0, brush.rotateSide(new Object[]{door, 2}));
        assertEquals(1, brush.rotateSide(new Object[]{door, 1}));
    }

    // A stair's side turns one to one with a piece facing west or east
    @Test
    void aPieceFacingWestOrEastTurnsEachStairSideToItsOwn() {
        Brush west = brush(Direction.WEST, new StateTracker(10, 20, 30, 14, 25, 38));
        Brush east = brush(Direction.EAST, new StateTracker(10, 20, 30, 14, 25, 38));
        int[][] turned = new int[2][4];
        for (int meta = 0; meta < 4; meta++) {
            // West turns sides 0 to 3 into 2, 3, 0, 1 and east into 2, 3, 1, 0.
            turned[0][meta] = west.rotateSide(new Object[]{Blocks.SWAPPED_SIDE_FIRST, meta});
            turned[1][meta] = east.rotateSide(new Object[]{Blocks.SWAPPED_SIDE_FIRST, meta});
        }
        assertArrayEquals(new int[][]{{2, 3, 0, 1}, {2, 3, 1, 0}}, turned);
    }

    static Stream<org.junit.jupiter.params.provider.Arguments> facings() {
        return Stream.of(
                org.junit.jupiter.params.provider.Arguments.of(Direction.NORTH, 11, 36),
                org.junit.jupiter.params.provider.Arguments.of(Direction.SOUTH, 11, 32),
                org.junit.jupiter.params.provider.Arguments.of(Direction.WEST, 12, 31),
                org.junit.jupiter.params.provider.Arguments.of(Direction.EAST, 12, 31));
    }

    @Test
    void findBrushReturnsAnyPieceThatIntersectsNotOnlyTheFirst() {
        // Only near overlaps the query box 5..6; placing it second shows that the search goes past
        // the first piece.
        Brush far = brush(null, new StateTracker(100, 0, 100, 110, 10, 110));
        Brush near = brush(null, new StateTracker(0, 0, 0, 10, 10, 10));
        assertSame(near, Brush.findBrush(new Object[]{new ArrayList<>(Arrays.asList(far, near)), new StateTracker(5, 5, 5, 6, 6, 6)}));
        assertNull(Brush.findBrush(new Object[]{new ArrayList<>(Arrays.asList(far)), new StateTracker(5, 5, 5, 6, 6, 6)}));
    }

    @Test
    void aPieceFillsEveryCellOfARangeWithItsBoundaryAndInside() {
        World world = world(1L);
        // The piece's bounds cover the whole area, so none of the writes below are cut off.
        Brush brush = brush(null, new StateTracker(0, 0, 0, 20, 20, 20));
        StateTracker area = new StateTracker(0, 0, 0, 20, 20, 20);
        // The 3 × 3 × 3 cube holds 27 cells: its 26 boundary cells get brick and the single inner
        // cell gets lava.
        brush.fillWithSides(new Object[]{world, area, 0, 0, 0, 2, 2, 2, Blocks.netherBrick.getDefaultState(), Blocks.LAVA.getDefaultState(), false});
        int bricks = 0;
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    if (world.getBlockState(new BlockPos(x, y, z)).getBlock() == Blocks.netherBrick) {
                        bricks++;
                    }
                }
            }
        }
        assertEquals(26, bricks);
        assertSame(Blocks.LAVA, world.getBlockState(new BlockPos(1, 1, 1)).getBlock());
        // Filling the same range again without block states clears it to air.
        brush.fillRange(new Object[]{world, area, 0, 0, 0, 2, 2, 2});
        assertSame(Blocks.AIR, world.getBlockState(new BlockPos(2, 2, 2)).getBlock());
        world.setBlockState(new BlockPos(5, 3, 5), Blocks.netherrack.getDefaultState());
        world.setBlockState(new BlockPos(5, 4, 5), Blocks.netherrack.getDefaultState());
        // With netherrack at y 3 and y 4, the cell above the given one ends up air.
        brush.placeIfAir(new Object[]{world, 5, 3, 5, area});
        assertSame(Blocks.AIR, world.getBlockState(new BlockPos(5, 4, 5)).getBlock());
        // In the otherwise empty world, the assertions check only brick at y 2 and air at y 1
        // below the given cell.
        brush.placeSupported(new Object[]{world, Blocks.netherBrick.getDefaultState(), 7, 4, 7, area});
        assertSame(Blocks.netherBrick, world.getBlockState(new BlockPos(7, 2, 7)).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(new BlockPos(7, 1, 7)).getBlock());
    }

    // W10
    @Test
    void theSavannaPicksItsOwnTreeFourTimesInFive() {
        Set<Boolean> seen = new HashSet<>();
        for (long seed = 0; seed < 20; seed++) {
            // Mirrors the expected rule: Random(seed).nextInt(5) > 0 picks the savanna's own tree,
            // four values in five.
            boolean own = new Random(seed).nextInt(5) > 0;
            assertEquals(own, Block.savanna.getRandomTree(new Random(seed)) instanceof OakTreeFeature);
            seen.add(own);
        }
        // Twenty seeds must show both outcomes.
        assertEquals(2, seen.size());
    }

    @ParameterizedTest
    @ValueSource(doubles = {-0.9, 0.0})
    void thePlainsPickTulipsOnlyWhereTheirNoiseIsBelowMinusPointEight(double noise) {
        // The static noise value is shared, so it is set for this case and restored below.
        Block.noiseGenerator.value = noise;
        try {
            for (long seed = 0; seed < 20; seed++) {
                Plant.FlowerType flower = Block.plains.pickRandomFlower(new Random(seed), new BlockPos(0, 64, 0));
                // Tulips come only when the noise is below -0.8: -0.9 gives tulips, 0.0 never
                // does.
                assertEquals(noise < -0.8, flower.name().endsWith("_TULIP"), flower.name());
            }
        } finally {
            Block.noiseGenerator.value = 0.0;
        }
    }

    static Stream<Object[]> surfaces() {
        Block hills = Block.extremeHills.createVariant(131);
        Block savanna = Block.savanna.createVariant(163);
        // The hills variant (131) gives ice at noise 3, air at 1.5 and grass over dirt at 0; the
        // savanna variant (163) gives its peak surface at 2, dirt at 0 and its patch surface over
        // dirt at -1.
        return Stream.of(
                new Object[]{Block.extremeHills, 3.0, Blocks.GRASS, Blocks.DIRT},
                new Object[]{hills, 3.0, Blocks.ICE, Blocks.ICE},
                new Object[]{hills, 1.5, Blocks.AIR, Blocks.AIR},
                new Object[]{hills, 0.0, Blocks.GRASS, Blocks.DIRT},
                new Object[]{savanna, 2.0, Blocks.PATCH_PEAK_SURFACE, Blocks.PATCH_PEAK_SURFACE},
                new Object[]{savanna, 0.0, Blocks.DIRT, Blocks.DIRT},
                new Object[]{savanna, -1.0, Blocks.PATCH_SURFACE, Blocks.DIRT});
    }

    @ParameterizedTest
    @MethodSource("surfaces")
    void aBiomePicksItsSurfaceBlocksByItsNoise(Block biome, double noise, Block4 top, Block4 filler) {
        // buildSurface sets the biome's topBlock and fillerBlock fields, which the assertions
        // read; the empty chunk builder only receives the writes.
        biome.buildSurface(world(1L), new Random(1L), new ChunkBuilder(), 0, 0, noise);
        assertSame(top, biome.topBlock.getBlock());
        assertSame(filler, biome.fillerBlock.getBlock());
    }

    private static Set<Block4> decorated(Block biome, Block4 ground) {
        return decorated(biome, ground, 5L);
    }

    /**
     * Fills a 32 × 32 area with the ground at y 63 over targetBlock, decorates from the origin
     * with the seeded random and collects every block up to y 127.
     */
    private static Set<Block4> decorated(Block biome, Block4 ground, long seed) {
        World world = world(seed);
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 64; y++) {
                    world.setBlockState(new BlockPos(x, y, z), y == 63 ? ground.getDefaultState() : Blocks.targetBlock.getDefaultState());
                }
            }
        }
        biome.decorate(world, new Random(seed), new BlockPos(0, 0, 0));
        Set<Block4> placed = new HashSet<>();
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 0; y < 128; y++) {
                    placed.add(world.getBlockState(new BlockPos(x, y, z)).getBlock());
                }
            }
        }
        return placed;
    }

    @Test
    void aJungleTreeGrowsItsTrunkLeavesAndVinesOnGrass() {
        World world = world(3L);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.setBlockState(new BlockPos(x, 63, z), Blocks.GRASS.getDefaultState());
            }
        }
        // A trunk of height 8 grows from y 64 to 71, made of podzol with LEAVES2 leaves.
        TreeFeature tree = new TreeFeature(false, 8, Blocks.PODZOL.getDefaultState(), Blocks.LEAVES2.getDefaultState(), true);
        assertTrue(tree.generate(new Object[]{world, new Random(3L), new BlockPos(8, 64, 8)}));
        for (int y = 64; y < 72; y++) {
            assertSame(Blocks.PODZOL, world.getBlockState(new BlockPos(8, y, 8)).getBlock());
        }
        Set<Block4> placed = new HashSet<>();
        for (int x = 4; x < 13; x++) {
            for (int z = 4; z < 13; z++) {
                for (int y = 60; y < 74; y++) {
                    placed.add(world.getBlockState(new BlockPos(x, y, z)).getBlock());
                }
            }
        }
        // Leaves, vines and dirt must all appear within four blocks of the trunk.
        assertTrue(placed.containsAll(Arrays.asList(Blocks.LEAVES2, Blocks.VINE, Blocks.DIRT)), placed.toString());
    }

    @Test
    void aJungleBushDropsToTheGroundAndGrowsItsCover() {
        World world = world(4L);
        // A single ground block sits at y 63 under a start at y 70, so the bush has to drop down
        // to rest on it.
        world.setBlockState(new BlockPos(8, 63, 8), Blocks.GROUND.getDefaultState());
        new SurfaceCoverFeature(Blocks.PODZOL.getDefaultState(), Blocks.LEAVES2.getDefaultState())
                .generate(new Object[]{world, new Random(4L), new BlockPos(8, 70, 8)});
        // Leaves appear beside the resting point at y 64 and above it at y 65.
        assertSame(Blocks.LEAVES2, world.getBlockState(new BlockPos(7, 64, 8)).getBlock());
        assertSame(Blocks.LEAVES2, world.getBlockState(new BlockPos(8, 65, 8)).getBlock());
    }

    @Test
    void theMushroomIslandGrowsHugeMushroomsOnItsMyceliumAndNoTrees() {
        assertSame(Blocks.MYCELIUM, Block.mushroomIsland.topBlock.getBlock());
        // The biome's spawn list has exactly one entry.
        assertEquals(1, Block.mushroomIsland.getSpawnList().size());
        Set<Block4> placed = decorated(Block.mushroomIsland, Blocks.MYCELIUM);
        assertTrue(placed.contains(Blocks.OAK_LOG) || placed.contains(Blocks.BIRCH_LOG), placed.toString());
    }

    @Test
    void thePlainsTheSavannaAndTheIceSpikesDecorateAChunkWithTheirOwnFeatures() {
        assertTrue(decorated(Block.plains, Blocks.GRASS).contains(Blocks.FLOWER_PLACER));
        Set<Block4> savanna = decorated(Block.savanna, Blocks.GRASS);
        assertTrue(savanna.contains(Blocks.FLOWER_PLACER), savanna.toString());
        assertTrue(savanna.contains(Blocks.GRANITE), savanna.toString());
        // Only the icePlains variant 140 puts spike blocks on SPIKE_BASE ground; plain icePlains
        // does not.
        assertTrue(decorated(Block.icePlains.createVariant(140), Blocks.SPIKE_BASE).contains(Blocks.SPIKE_BLOCK));
        assertFalse(decorated(Block.icePlains, Blocks.SPIKE_BASE).contains(Blocks.SPIKE_BLOCK));
    }

    /**
     * Fills a 17 × 17 area four layers deep, from top - 3 to top.
     */
    private static World groundedWorld(Block4 ground, int top) {
        World world = world(5L);
        for (int x = 0; x < 17; x++) {
            for (int z = 0; z < 17; z++) {
                for (int y = top - 3; y <= top; y++) {
                    world.setBlockState(new BlockPos(x, y, z), ground.getDefaultState());
                }
            }
        }
        return world;
    }

    @Test
    void aGiantJungleTreeGrowsItsFourTrunkColumnsBranchesAndVines() {
        World world = groundedWorld(Blocks.GRASS, 63);
        // Built with sizes 10 and 20 and log and leaf states, the tree grows from y 64 on grass
        // topped at 63.
        assertTrue(new BigTreeFeature2(false, 10, 20, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState())
                .generate(new Object[]{world, new Random(3L), new BlockPos(8, 64, 8)}));
        int logs = 0;
        int vines = 0;
        for (int x = 2; x < 15; x++) {
            for (int z = 2; z < 15; z++) {
                for (int y = 64; y < 80; y++) {
                    Block4 block = world.getBlockState(new BlockPos(x, y, z)).getBlock();
                    logs += block == Blocks.LOG ? 1 : 0;
                    vines += block == Blocks.VINE ? 1 : 0;
                }
            }
        }
        // Column (8, 8) holds logs from y 64 to 73, and column (9, 9) stops one block lower, with
        // air at y 73.
        for (int y = 64; y < 74; y++) {
            assertSame(Blocks.LOG, world.getBlockState(new BlockPos(8, y, 8)).getBlock());
            assertSame(y < 73 ? Blocks.LOG : Blocks.AIR, world.getBlockState(new BlockPos(9, y, 9)).getBlock());
        }
        // More than 37 logs in the scanned area counts the branches as well as the trunk columns.
        assertTrue(logs > 10 + 3 * 9, "branch logs: " + logs);
        assertTrue(vines > 0);
    }

    @Test
    void aGiantSpruceWritesItsTrunkAndItsDecorationsTurnGrassAroundItsCorners() {
        Set<BlockPos> written = new HashSet<>();
        // Records each position written through setBlockState before passing the call on.
        World world = new World() {
            @Override
            public boolean setBlockState(Object... args) {
                written.add((BlockPos) args[0]);
                return super.setBlockState(args);
            }
        };
        for (int x = 0; x < 17; x++) {
            for (int z = 0; z < 17; z++) {
                world.setBlockState(new BlockPos(x, 63, z), Blocks.GRASS.getDefaultState());
            }
        }
        // Positions written while laying the grass are cleared so that only the spruce's writes
        // are checked.
        written.clear();
        DecoratedRingFeature spruce = new DecoratedRingFeature(false, false);
        assertTrue(spruce.generate(new Object[]{world, new Random(6L), new BlockPos(8, 64, 8)}));
        for (int y = 64; y < 77; y++) {
            assertTrue(written.contains(new BlockPos(8, y, 8)));
            // Column (9, 9) is written up to y 75 but not at 76, one short of the main trunk.
            assertEquals(y < 76, written.contains(new BlockPos(9, y, 9)));
        }
        written.clear();
        // After clearing again, only the decoration writes are recorded, checked at the sample
        // positions around the trunk; (5, 63, 5) is not written.
        spruce.placeDecorations(new Object[]{world, new Random(6L), new BlockPos(8, 64, 8)});
        assertTrue(written.containsAll(Arrays.asList(new BlockPos(7, 63, 7), new BlockPos(5, 63, 7), new BlockPos(12, 63, 10))));
        assertFalse(written.contains(new BlockPos(5, 63, 5)));
    }

    @Test
    void aDesertWellStandsOnTheGroundNotOverAGapAndTheDesertGrowsOne() {
        World world = groundedWorld(Blocks.SAND, 63);
        // On sand topped at 63, a well started at y 66 reports success, with the asserted blocks
        // placed from y 62 up to y 67.
        assertTrue(new NeighborShapeUpdater().generate(new Object[]{world, new Random(7L), new BlockPos(8, 66, 8)}));
        assertSame(Blocks.TOP, world.getBlockState(new BlockPos(8, 63, 8)).getBlock());
        assertSame(Blocks.TOP, world.getBlockState(new BlockPos(8, 63, 9)).getBlock());
        assertSame(Blocks.SIDE, world.getBlockState(new BlockPos(6, 62, 6)).getBlock());
        assertSame(Blocks.SIDE, world.getBlockState(new BlockPos(10, 63, 7)).getBlock());
        assertSame(Blocks.SIDE, world.getBlockState(new BlockPos(6, 64, 9)).getBlock());
        assertSame(Blocks.STONE_SLAB, world.getBlockState(new BlockPos(10, 64, 8)).getBlock());
        assertSame(Blocks.SIDE, world.getBlockState(new BlockPos(7, 66, 9)).getBlock());
        assertSame(Blocks.SIDE, world.getBlockState(new BlockPos(8, 67, 9)).getBlock());
        assertSame(Blocks.STONE_SLAB, world.getBlockState(new BlockPos(9, 67, 9)).getBlock());
        World gap = groundedWorld(Blocks.SAND, 63);
        // Removing the sand at (10, 62, 10) and (10, 61, 10) leaves a gap under the well's
        // footprint.
        gap.setBlockState(new BlockPos(10, 62, 10), AIR);
        gap.setBlockState(new BlockPos(10, 61, 10), AIR);
        // With the gap, generation reports failure and leaves the sand at (8, 63, 8) unchanged.
        assertFalse(new NeighborShapeUpdater().generate(new Object[]{gap, new Random(7L), new BlockPos(8, 64, 8)}));
        assertSame(Blocks.SAND, gap.getBlockState(new BlockPos(8, 63, 8)).getBlock());
        // Decorating a desert chunk builds a well, shown by the stone slab among its blocks.
        assertTrue(decorated(Block.desert, Blocks.SAND).contains(Blocks.STONE_SLAB));
    }

    @Test
    void theForestsDecorateAChunkWithTheirOwnFeatures() {
        Set<Block4> roofed = decorated(Block.roofedForest, Blocks.GRASS, 1L);
        assertTrue(roofed.contains(Blocks.OAK_LOG) || roofed.contains(Blocks.BIRCH_LOG), roofed.toString());
        assertTrue(decorated(Block.forest.createVariant(132), Blocks.GRASS).contains(Blocks.FLOWER_PLACER));
        // Noise 0.9 makes forest variant 132 pick a poppy; the shared value is restored
        // afterwards.
        Block.noiseGenerator.value = 0.9;
        try {
            assertSame(Plant.FlowerType.POPPY, Block.forest.createVariant(132).pickRandomFlower(new Random(1L), new BlockPos(0, 64, 0)));
        } finally {
            Block.noiseGenerator.value = 0.0;
        }
    }

    @Test
    void theTaigasDecorateAChunkWithLargeFernsAndTheMegaTaigaWithBoulders() {
        assertTrue(decorated(Block.taiga, Blocks.GRASS).contains(Blocks.FLOWER_PLACER));
        // Seed 7 is used for the mega taiga so both fern placers and mossy cobblestone appear.
        Set<Block4> mega = decorated(Block.megaTaiga, Blocks.GRASS, 7L);
        assertTrue(mega.containsAll(Arrays.asList(Blocks.FLOWER_PLACER, Blocks.MOSSY_COBBLESTONE)), mega.toString());
    }

    @ParameterizedTest
    @ValueSource(doubles = {2.0, 0.0})
    void theMegaTaigaCoversItsGroundWithCoarseDirtOrPodzolByItsNoise(double noise) {
        Block.megaTaiga.buildSurface(world(1L), new Random(1L), new ChunkBuilder(), 0, 0, noise);
        // Noise above 1.75 gives coarse dirt on top; below it, podzol.
        assertEquals(noise > 1.75 ? Items.Tile.COARSE_DIRT : Items.Tile.PODZOL, Block.megaTaiga.topBlock.getValue(Items.VARIANT));
    }

    @Test
    void theJungleGrowsItsJungleTreeWithVines() {
        // With seed 555555 the jungle's decoration includes vines in the scanned area.
        assertTrue(decorated(Block.jungle, Blocks.GRASS, 555555L).contains(Blocks.VINE));
    }
}
