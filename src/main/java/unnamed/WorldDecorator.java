/*
 * Decorates one chunk of a World with ore blobs, surface plants, trees, mushrooms and water or
 * lava pockets. decorate takes the world, a Random, a Block and a chunk origin and stores them in
 * fields. It builds the ore generators from settings parsed out of the world's generator options,
 * then calls decorateFeatures, which runs decorateOres first and the surface steps after. context,
 * random, chunkView and settings are shared state, set at the start of each call, and context
 * doubles as the in-progress marker. The static initialiser fills the tables that decodeInt reads
 * to set two count fields.
 */
package unnamed;

import java.util.Random;

public class WorldDecorator {

    /**
     * World being decorated; non-null only while decorate runs. If decorateFeatures throws, it
     * stays set and every later decorate call fails with "Already decorating".
     */
    protected World context;

    /**
     * Set per decorate call and nulled afterwards; every placement draws from it, so the order of
     * steps fixes the layout for a given seed.
     */
    protected Random random;

    /**
     * Origin that every placement offset is added to; unlike context and random it is not cleared
     * after decorate.
     */
    protected BlockPos chunkView;

    /**
     * Rebuilt on each decorate call; supplies ore sizes, counts and height bounds to decorate and
     * decorateOres.
     */
    protected Settings2 settings;

    /**
     * These generators are built once per decorator and reused for every chunk it decorates.
     */
    protected FeatureBase tallGrassGen = new DiskFeature(4);
    protected FeatureBase treeGen = new ReplaceDiskFeature(Blocks.SAND, 7);
    protected FeatureBase bigTreeGen = new ReplaceDiskFeature(Blocks.DIORITE, 6);
    /**
     * Null until decorate builds it, so decorateOres and generateOreRange only work inside a
     * decorate call.
     */
    protected FeatureBase graniteOreGen;
    protected FeatureBase dioriteOreGen;
    protected FeatureBase goldOreGen;
    protected FeatureBase ironOreGen;
    protected FeatureBase coalOreGen;
    protected FeatureBase gravelOreGen;
    protected FeatureBase lapisOreGen;
    protected FeatureBase redstoneOreGen;
    protected FeatureBase diamondOreGen;
    protected FeatureBase emeraldOreGen;
    protected FeatureBase clayGen;
    /**
     * Shared instance, re-initialised with a plant and flower type each time before it generates.
     */
    protected LightSpawner flowerGen = new LightSpawner(Blocks.YELLOW_FLOWER, Plant.FlowerType.DANDELION);
    protected FeatureBase mushroomGen = new RandomPatchGenerator(Blocks.MUSHROOM);
    protected FeatureBase brownMushroomGen = new RandomPatchGenerator(Blocks.BROWN_MUSHROOM);
    protected FeatureBase reedGen = new LargeTreeGenerator();
    protected FeatureBase pumpkinGen = new CactusFeature();
    protected FeatureBase cactusGen = new PumpkinFeature();
    protected FeatureBase waterSpringGen = new ScatterFeature();

    /**
     * The count fields act only as gates in decorateFeatures: any value above zero runs the
     * matching step once, and zero or less skips it. This one gates the waterSpringGen step.
     */
    protected int ironVeinCount;

    /**
     * Gates the tree step, which also gets a one-in-ten bonus attempt.
     */
    protected int treeCount;

    /**
     * Set through decodeInt from the static tables; gates the flower step.
     */
    protected int graniteVeinCount = decodeInt(25532, 8152813324866753901L);

    /**
     * Gates the step that places the Block's random grass feature.
     */
    protected int flowerCount = 1;

    /**
     * Gates the FlowerPatchFeature step.
     */
    protected int tallGrassCount;

    /**
     * Gates the extra one-in-four and one-in-eight mushroom rolls.
     */
    protected int mushroomCount;

    /**
     * Gates the first pumpkinGen step.
     */
    protected int reedCount;

    /**
     * Gates the cactusGen step.
     */
    protected int cactusCount;

    /**
     * Gates the bigTreeGen step.
     */
    protected int bigTreeCount = 1;

    /**
     * Set through decodeInt; gates the treeGen step.
     */
    protected int diamondVeinCount = decodeInt(2532, 9207557387167366964L);

    /**
     * Gates the tallGrassGen step.
     */
    protected int bigTreeRolls = 1;

    /**
     * Gates the reedGen step.
     */
    protected int sandCount;

    /**
     * When false, both the water and the lava pocket steps are skipped.
     */
    public boolean generateLakes = true;

    /**
     * Expects arguments as [World, Random, Block, BlockPos]; a shorter array or wrong types fail
     * with the usual array or cast exceptions before any state is set.
     */
    public void decorate(Object[] arguments) {
        World world = (World) arguments[0];
        Random random = (Random) arguments[1];
        Block block = (Block) arguments[2];
        BlockPos chunkVision = (BlockPos) arguments[3];
        BiomeInit.getFlags();
        if (this.context != null) {
            throw new RuntimeException("Already decorating");
        } else {
            this.context = world;
            // Settings are parsed from the world's options string; when that string is null, the
            // settings are rebuilt from an empty options string, replacing the first result.
            String generatorOptions = world.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]);
            this.settings = ((Settings2.GenSettingsBuilder) null).parse(new Object[]{generatorOptions}).build(new Object[0]);
            // Flips the Entity3 flag on every call; decorateOres reads Entity3.isFlagged at its
            // end.
            Entity3.setFlag(!Entity3.getFlag());
            if (generatorOptions == null) {
                this.settings = ((Settings2.GenSettingsBuilder) null).parse(new Object[]{""}).build(new Object[0]);
            }

            this.random = random;
            this.chunkView = chunkVision;
            // The ore generators are rebuilt on every call from the current settings, so a size
            // change applies from the next chunk on.
            this.graniteOreGen = new SphereBlobFeature(Blocks.GRANITE.getDefaultState(new Object[0]), this.settings.graniteSize);
            this.dioriteOreGen = new SphereBlobFeature(Blocks.DIORITE.getDefaultState(new Object[0]), this.settings.dioriteSize);
            this.goldOreGen = new SphereBlobFeature(Blocks.STONE.getDefaultState(new Object[0]).withProperty(new Object[]{OreType.VARIANT, OreType.OreVariant.GRANITE}), this.settings.goldSize);
            this.ironOreGen = new SphereBlobFeature(Blocks.STONE.getDefaultState(new Object[0]).withProperty(new Object[]{OreType.VARIANT, OreType.OreVariant.DIORITE}), this.settings.ironSize);
            this.coalOreGen = new SphereBlobFeature(Blocks.STONE.getDefaultState(new Object[0]).withProperty(new Object[]{OreType.VARIANT, OreType.OreVariant.ANDESITE}), this.settings.coalSize);
            this.gravelOreGen = new SphereBlobFeature(Blocks.GRAVEL.getDefaultState(new Object[0]), this.settings.gravelSize);
            this.lapisOreGen = new SphereBlobFeature(Blocks.LAPIS_ORE.getDefaultState(new Object[0]), this.settings.lapisSize);
            this.redstoneOreGen = new SphereBlobFeature(Blocks.REDSTONE_ORE.getDefaultState(new Object[0]), this.settings.redstoneSize);
            this.diamondOreGen = new SphereBlobFeature(Blocks.DIAMOND_ORE.getDefaultState(new Object[0]), this.settings.diamondSize);
            this.emeraldOreGen = new SphereBlobFeature(Blocks.EMERALD_ORE.getDefaultState(new Object[0]), this.settings.emeraldSize);
            this.clayGen = new SphereBlobFeature(Blocks.CLAY.getDefaultState(new Object[0]), this.settings.claySize);
            // Must run after every field above is set, because decorateFeatures and decorateOres
            // read them all.
            this.decorateFeatures(new Object[]{block});
            // Clearing context lets the next decorate call pass the re-entry guard.
            this.context = null;
            this.random = null;
        }
    }

    // Each counted step places its feature at most once per call; the fixed steps always run once.
    protected void decorateFeatures(Object[] arguments) {
        // The Block supplies the random tree, flower and grass choices used below.
        Block block = (Block) arguments[0];
        // Ores run first; every step consumes random draws, so reordering steps changes all later
        // positions.
        this.decorateOres(new Object[0]);
        BiomeInit.getFlags();

        if (this.diamondVeinCount > 0) {
            // nextInt(16) gives 0..15, so x and z lie in 8..23 from the origin; a draw of 5 gives
            // 13.
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            this.treeGen.generate(new Object[]{this.context, this.random, this.context.getTopSolidBlock(new Object[]{this.chunkView.add(new Object[]{x, 0, z})})});
        }

        if (this.bigTreeRolls > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            this.tallGrassGen.generate(new Object[]{this.context, this.random, this.context.getTopSolidBlock(new Object[]{this.chunkView.add(new Object[]{x, 0, z})})});
        }

        if (this.bigTreeCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            this.bigTreeGen.generate(new Object[]{this.context, this.random, this.context.getTopSolidBlock(new Object[]{this.chunkView.add(new Object[]{x, 0, z})})});
        }

        // The one-in-ten draw happens whatever treeCount is, so this step always consumes a random
        // value; with treeCount 0 and a draw of 0 it still places one tree.
        int treeAttempts = this.treeCount;
        if (this.random.nextInt(10) == 0) {
            ++treeAttempts;
        }

        if (treeAttempts > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            AbstractTreeFeature tree = block.getRandomTree(new Object[]{this.random});
            // postProcess is called on the chosen tree before it generates.
            tree.postProcess(new Object[0]);
            BlockPos pos = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})});
            // Decorations are added only when the tree reports that it was placed.
            if (tree.generate(new Object[]{this.context, this.random, pos})) {
                tree.placeDecorations(new Object[]{this.context, this.random, pos});
            }
        }

        if (this.sandCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            this.reedGen.generate(new Object[]{this.context, this.random, this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})})});
        }

        if (this.graniteVeinCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            // The bound is the surface Y plus 32; a surface at 64 gives y in 0..95. The height > 0
            // check keeps nextInt from receiving a non-positive bound, which it rejects with an
            // exception.
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) + 32;
            if (height > 0) {
                int y = this.random.nextInt(height);
                BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
                Plant.FlowerType flowerType = block.pickRandomFlower(new Object[]{this.random, pos});
                Plant plant = flowerType.getColor(new Object[0]).getPlant(new Object[0]);
                // The flower is placed only when its plant's render rule is not NO_RULE; flowerGen
                // is initialised first because the instance is shared.
                if (plant.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                    this.flowerGen.initialize(new Object[]{plant, flowerType});
                    this.flowerGen.generate(new Object[]{this.context, this.random, pos});
                }
            }
        }

        if (this.flowerCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            // The bound is twice the surface Y, so a surface at 64 gives y in 0..127.
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                FeatureBase grassFeature = block.getRandomGrass(new Object[]{this.random});
                grassFeature.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
            }
        }

        if (this.tallGrassCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                // A fresh FlowerPatchFeature is created for each use rather than kept in a field.
                FlowerPatchFeature flowerPatch = new FlowerPatchFeature();
                flowerPatch.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
            }
        }

        if (this.ironVeinCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
                // For y above 0 the spring position is lowered by one block; at y 0 it stays where
                // it is.
                if (pos.getY(new Object[0]) > 0) {
                    BlockPos below = pos.down(new Object[0]);
                    this.context.isAirBlock(new Object[]{below});
                    pos = below;
                }

                this.waterSpringGen.generate(new Object[]{this.context, this.random, pos});
            }
        }

        if (this.mushroomCount > 0) {
            // Runs with probability one in four, and the brown roll below with one in eight, on
            // top of the unconditional rolls that follow.
            if (this.random.nextInt(4) == 0) {
                int x = this.random.nextInt(16) + 8;
                int z = this.random.nextInt(16) + 8;
                BlockPos pos = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})});
                this.mushroomGen.generate(new Object[]{this.context, this.random, pos});
            }

            if (this.random.nextInt(8) == 0) {
                int x = this.random.nextInt(16) + 8;
                int z = this.random.nextInt(16) + 8;
                int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
                int y = this.random.nextInt(height);
                BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
                this.brownMushroomGen.generate(new Object[]{this.context, this.random, pos});
            }
        }

        // These two mushroom rolls run regardless of mushroomCount.
        if (this.random.nextInt(4) == 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            int y = this.random.nextInt(height);
            BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
            this.mushroomGen.generate(new Object[]{this.context, this.random, pos});
        }

        if (this.random.nextInt(8) == 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            int y = this.random.nextInt(height);
            BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
            this.brownMushroomGen.generate(new Object[]{this.context, this.random, pos});
        }

        if (this.reedCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                this.pumpkinGen.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
            }
        }

        {
            // Unconditional pumpkinGen step that runs on every call, independent of reedCount.
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                this.pumpkinGen.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
            }
        }

        // Places a new BushFeature with probability one in 32.
        if (this.random.nextInt(32) == 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            int y = this.random.nextInt(height);
            BushFeature bush = new BushFeature();
            bush.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
        }

        if (this.cactusCount > 0) {
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            int height = this.context.getHeight(new Object[]{this.chunkView.add(new Object[]{x, 0, z})}).getY(new Object[0]) * 2;
            if (height > 0) {
                int y = this.random.nextInt(height);
                this.cactusGen.generate(new Object[]{this.context, this.random, this.chunkView.add(new Object[]{x, y, z})});
            }
        }

        if (this.generateLakes) {
            {
                int x = this.random.nextInt(16) + 8;
                int z = this.random.nextInt(16) + 8;
                // Bound is 8..255, so the height > 0 check always passes; a bound of 100 gives y
                // in 0..99.
                int height = this.random.nextInt(248) + 8;
                if (height > 0) {
                    int y = this.random.nextInt(height);
                    BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
                    (new SurroundedBlockGenerator(Blocks.WATER)).generate(new Object[]{this.context, this.random, pos});
                }
            }

            {
                int x = this.random.nextInt(16) + 8;
                int z = this.random.nextInt(16) + 8;
                // The nested draws bias lava toward low y. The inner bound is 8..247; if it is 100
                // and the middle draw is 20, the final bound is 28, so y lies in 0..27.
                int y = this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8);
                BlockPos pos = this.chunkView.add(new Object[]{x, y, z});
                (new SurroundedBlockGenerator(Blocks.LAVA)).generate(new Object[]{this.context, this.random, pos});
            }
        }
    }

    /**
     * Arguments are count, generator, min height and max height. Places count blobs at x and z
     * 0..15 and y in [min, max); a count of zero or less places nothing.
     */
    protected void generateOreRange(Object[] arguments) {
        int count = (Integer) arguments[0];
        FeatureBase generator = (FeatureBase) arguments[1];
        int minHeight = (Integer) arguments[2];
        int maxHeight = (Integer) arguments[3];
        BiomeInit.getFlags();
        // Reversed bounds are swapped so that the nextInt bound below is positive.
        if (maxHeight < minHeight) {
            int swap = minHeight;
            minHeight = maxHeight;
            maxHeight = swap;
        }

        // Equal bounds are widened so the span is at least 1: 10 and 10 become 9..11, giving y 9
        // or 10; 255 and 255 become 254..255, giving y 254 only.
        if (maxHeight == minHeight) {
            if (minHeight < 255) {
                ++maxHeight;
            }
            --minHeight;
        }

        for (int i = 0; i < count; ++i) {
            BlockPos pos = this.chunkView.add(new Object[]{this.random.nextInt(16), this.random.nextInt(maxHeight - minHeight) + minHeight, this.random.nextInt(16)});
            generator.generate(new Object[]{this.context, this.random, pos});
        }

    }

    /**
     * Arguments are count, generator, centre and spread. The sum of two draws gives a triangular y
     * distribution from centre-spread to centre+spread-2; centre 16 and spread 16 give 0..30.
     * Spread must be positive for nextInt.
     */
    protected void generateOreTriangular(Object[] arguments) {
        int count = (Integer) arguments[0];
        FeatureBase generator = (FeatureBase) arguments[1];
        int centerHeight = (Integer) arguments[2];
        int spread = (Integer) arguments[3];
        BiomeInit.getFlags();

        for (int i = 0; i < count; ++i) {
            BlockPos pos = this.chunkView.add(new Object[]{this.random.nextInt(16), this.random.nextInt(spread) + this.random.nextInt(spread) + centerHeight - spread, this.random.nextInt(16)});
            generator.generate(new Object[]{this.context, this.random, pos});
        }

    }

    /**
     * Fixed order of ore passes; clay alone uses the triangular height spread.
     */
    protected void decorateOres(Object[] arguments) {
        this.generateOreRange(new Object[]{this.settings.graniteCount, this.graniteOreGen, this.settings.graniteMinHeight, this.settings.graniteMaxHeight});
        this.generateOreRange(new Object[]{this.settings.dioriteCount, this.dioriteOreGen, this.settings.dioriteMinHeight, this.settings.dioriteMaxHeight});
        this.generateOreRange(new Object[]{this.settings.ironCount, this.ironOreGen, this.settings.ironMinHeight, this.settings.ironMaxHeight});
        this.generateOreRange(new Object[]{this.settings.goldCount, this.goldOreGen, this.settings.goldMinHeight, this.settings.goldMaxHeight});
        this.generateOreRange(new Object[]{this.settings.coalCount, this.coalOreGen, this.settings.coalMinHeight, this.settings.coalMaxHeight});
        this.generateOreRange(new Object[]{this.settings.gravelCount, this.gravelOreGen, this.settings.gravelMinHeight, this.settings.gravelMaxHeight});
        BiomeInit.getFlags();
        this.generateOreRange(new Object[]{this.settings.lapisCount, this.lapisOreGen, this.settings.lapisMinHeight, this.settings.lapisMaxHeight});
        this.generateOreRange(new Object[]{this.settings.redstoneCount, this.redstoneOreGen, this.settings.redstoneMinHeight, this.settings.redstoneMaxHeight});
        this.generateOreRange(new Object[]{this.settings.diamondCount, this.diamondOreGen, this.settings.diamondMinHeight, this.settings.diamondMaxHeight});
        this.generateOreRange(new Object[]{this.settings.emeraldCount, this.emeraldOreGen, this.settings.emeraldMinHeight, this.settings.emeraldMaxHeight});
        this.generateOreTriangular(new Object[]{this.settings.clayCount, this.clayGen, this.settings.clayCenterHeight, this.settings.claySpread});
        // When Entity3 is flagged, BiomeInit receives a new four-element String array whose
        // entries are all null.
        if (Entity3.isFlagged()) {
            BiomeInit.setFlags(new String[4]);
        }

    }

    /**
     * Returns its argument unchanged.
     */
    private static RuntimeException wrap(RuntimeException err) {
        return err;
    }

    /**
     * Interned string built in the static initialiser.
     */
    private static final String decodedKey;

    /**
     * Two longs that decodeInt reads by index.
     */
    private static final long[] decodedData;

    /**
     * Lazily filled results of decodeInt, one slot per entry of decodedData.
     */
    private static final Integer[] decodedCache;

    static {
        // Any Throwable raised here is rethrown unchecked through sneakyThrow, so the class fails
        // to initialise.
        try {
            int seed = 97;
            int index = 0;
            char[] decodeChars = "".toCharArray();

            while (index < decodeChars.length) {
                // Each character is XORed with seed 97 and with one of seven constants chosen by
                // index mod 7.
                decodeChars[index] = (char) (decodeChars[index] ^ (seed ^ switch (index % 7) {
                    case 0 -> 103;
                    case 1 -> 67;
                    case 2 -> 93;
                    case 3 -> 53;
                    case 4 -> 97;
                    case 5 -> 68;
                    default -> 105;
                }));
                ++index;
            }

            String fragment = new String(decodeChars);
            decodedKey = fragment.intern();
            long key = 1223317802844318312L;
            decodedData = new long[2];
            decodedCache = new Integer[2];

            int dataIndex = 0;
            int offset = 0;
            while (offset < "".length()) {
                // The string is read in 8-character chunks, each converted to 8 bytes through
                // ISO-8859-1.
                byte[] bytes = "".substring(offset, offset + 8).getBytes("ISO-8859-1");
                // Big-endian assembly; masking with 255 keeps negative bytes from sign-extending,
                // so byte -1 contributes 0xFF rather than all ones.
                long value = ((long) bytes[0] & 255L) << 56 | ((long) bytes[1] & 255L) << 48 | ((long) bytes[2] & 255L) << 40 | ((long) bytes[3] & 255L) << 32 | ((long) bytes[4] & 255L) << 24 | ((long) bytes[5] & 255L) << 16 | ((long) bytes[6] & 255L) << 8 | (long) bytes[7] & 255L;
                // Each assembled value is XORed with the fixed key before being stored.
                decodedData[dataIndex++] = value ^ key;
                offset += 8;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int decodeInt(int structureId, long initialKey) {
        // The slot index comes from structureId XOR the low 15 bits of initialKey XOR 30416; it
        // must fall in 0..1, or the array access throws.
        int dataIndex = (int) (structureId ^ (initialKey & 32767L) ^ 30416);
        // The first call for a slot stores the data XORed with initialKey, truncated to int; later
        // calls return the cached value.
        if (decodedCache[dataIndex] == null) {
            decodedCache[dataIndex] = (int) (decodedData[dataIndex] ^ initialKey);
        }
        return decodedCache[dataIndex];
    }

    /**
     * The cast to T is erased, so a checked Throwable escapes without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), though the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
