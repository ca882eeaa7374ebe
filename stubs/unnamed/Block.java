// Stand-in for the game's biome base (named Block in this tree; not rebuilt here): its id, the biome list by id, the biome instances callers name, its surface blocks and spawns (creature, monster and water lists), and the tree's WorldDecorator decorating it (the End's sky biome the tree's FeaturePopulator); the tree, flower and grass picks are plain; its grass, foliage and water colours, name, colours (also set through withIntAndFlag), climate and heights as set; the double-plant feature, a plain tree and the flower noise it holds; the surface fill and the mutated variant are plain.
package unnamed;

public class Block {
    private static final Block[] BIOMES = new Block[256];

    public static final Block OCEAN_BASE = new Block(0);
    public static final Block LAND_BASE = new Block(1);
    public static final Block HILL_BASE = new Block(2);
    public static final Block OCEAN_PRIMARY = new Block(3);
    public static final Block OCEAN_SECONDARY = new Block(4);
    public static final Block OCEAN_ALT = new Block(5);
    public static final Block SHARED = new Block(6);
    public static final Block LAND_PRIMARY = new Block(7);
    public static final Block LAND_SECONDARY = new Block(8);
    public static final Block LAND_RARE = new Block(9);
    public static final Block LAND_MIXED = new Block(10);
    public static final Block UPLAND = new Block(11);
    public static final Block HILL_SECONDARY = new Block(12);
    public static final Block COAST_PRIMARY = new Block(13);
    public static final Block COAST_SECONDARY = new Block(14);
    public static final Block FALLBACK = new Block(15);
    public static final Block EDGE = new Block(16);
    public static final Block DEFAULT = new Block(17);
    public static final Block rareVariant = new Block(18);
    public static final Block ocean = new Block(19);
    public static final Block deepOcean = new Block(20);
    public static final Block plains = new FlowerForest(21);
    public static final Block desert = new DesertBiome(22);
    public static final Block desertHills = new Block(23);
    public static final Block forest = new FlowerForestBiome(24, 0);
    public static final Block forestHills = new FlowerForestBiome(25, 0);
    public static final Block birchForest = new FlowerForestBiome(26, 2);
    public static final Block birchForestHills = new FlowerForestBiome(27, 2);
    public static final Block roofedForest = new FlowerForestBiome(28, 3);
    public static final Block taiga = new TaigaBiome(29, 0);
    public static final Block taigaHills = new TaigaBiome(30, 0);
    public static final Block megaTaiga = new TaigaBiome(31, 1);
    public static final Block megaTaigaHills = new TaigaBiome(32, 1);
    public static final Block coldTaiga = new TaigaBiome(33, 0);
    public static final Block coldTaigaHills = new TaigaBiome(34, 0);
    public static final Block icePlains = new SpikeFeature(35, false);
    public static final Block iceMountains = new SpikeFeature(36, false);
    public static final Block jungle = new TreeForestDecorator(37, false);
    public static final Block jungleHills = new TreeForestDecorator(38, false);
    public static final Block extremeHills = new SkyBiome(39, false);
    public static final Block extremeHillsPlus = new SkyBiome(40, true);
    public static final Block savanna = new TallGrassDecorator(41);
    public static final Block savannaPlateau = new TallGrassDecorator(42);
    public static final Block mesa = new Block(43);
    public static final Block mesaPlateauF = new Block(44);
    public static final Block sky = new Block(45);
    public static final Block mushroomIsland = new ForestDecorator(46);
    public static final Block hell = new Block(47);

    static {
        sky.decorator = new FeaturePopulator();
    }

    public final int id;
    protected final java.util.List spawns = new java.util.ArrayList();
    public WorldDecorator decorator = new WorldDecorator();
    public BlockState topBlock = Blocks.GRASS.getDefaultState();
    public BlockState fillerBlock = Blocks.DIRT.getDefaultState();

    public Block() {
        this.id = 0;
    }

    public Block(int id) {
        this.id = id;
        BIOMES[id] = this;
    }

    public void decorate(Object... args) {
        this.decorator.decorate(new Object[]{args[0], args[1], this, args[2]});
    }

    public AbstractTreeFeature getRandomTree(Object... args) {
        // Always a fresh plain tree; the game's biome picks its big tree one time in ten.
        return new SimpleTreeFeature(false);
    }

    public Plant.FlowerType pickRandomFlower(Object... args) {
        // Always one type here; the game's biome picks a dandelion two times in three, else a
        // poppy.
        return this.getFlowerType();
    }

    public FeatureBase getRandomGrass(Object... args) {
        return new RandomScatterGenerator(BlockSetter.Kind.GRASS);
    }

    public java.util.List getSpawnList(Object... args) {
        return this.spawns;
    }

    public Plant.FlowerType getFlowerType(Object... args) {
        return Plant.FlowerType.values()[0];
    }

    public int grassColor;
    public int foliageColor;
    public int value;

    public int evaluate(Object[] args) {
        // The set field; the game's biome works this colour out of its temperature and rainfall.
        return this.grassColor;
    }

    public int compute(Object[] args) {
        return this.foliageColor;
    }

    public static Block byId(Object... args) {
        final int id = (Integer) args[0];
        // An id outside the list gives null here; the game's lookup gives the ocean instead.
        return id >= 0 && id < BIOMES.length ? BIOMES[id] : null;
    }

    public static class BiomeEntry {
        public final Class entityClass;
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public BiomeEntry(Class entityClass, int weight, int minCount, int maxCount) {
            this.entityClass = entityClass;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }

    protected static final RandomPlacementGenerator plantGenerator = new RandomPlacementGenerator();
    protected static final BiomeNoise noiseGenerator = new BiomeNoise();
    protected final AbstractTreeFeature plainDecorator = new SimpleTreeFeature(false);
    protected final BiomeSettings defaultHeight = new BiomeSettings(0.1F, 0.2F);
    public String name;
    public int color;
    public int secondaryColor;
    public boolean snowy;
    public float temperature = 0.5F;
    public float humidity = 0.5F;
    public float rootHeight = 0.1F;
    public float heightVariation = 0.2F;

    public Block setColor(Object... args) {
        this.color = (Integer) args[0];
        return this;
    }

    public Block setName(Object... args) {
        this.name = (String) args[0];
        return this;
    }

    public Block setSnowy(Object... args) {
        this.snowy = true;
        return this;
    }

    public Block setClimate(Object... args) {
        // Any temperature is kept; the game's biome rejects one above 0.1 and below 0.2.
        this.temperature = (Float) args[0];
        this.humidity = (Float) args[1];
        return this;
    }

    public Block setHeight(Object... args) {
        this.rootHeight = ((BiomeSettings) args[0]).rootHeight;
        this.heightVariation = ((BiomeSettings) args[0]).variation;
        return this;
    }

    protected Block createVariant(Object... args) {
        // Null here; the game's biome makes a mutated copy under its id plus 128.
        return null;
    }

    public void buildSurface(Object... args) {
    }

    /**
     * Writes nothing; the game's biome lays its top and filler blocks down the column here.
     */
    public final void generateSurface(Object... args) {
    }

    public static class BiomeSettings {
        public final float rootHeight;
        public final float variation;

        public BiomeSettings(float rootHeight, float variation) {
            this.rootHeight = rootHeight;
            this.variation = variation;
        }
    }

    public float getTemperature(Object[] args) {
        // The position is ignored; the game's biome cools with height above sea level.
        return this.temperature;
    }

    protected final java.util.List subEntries = new java.util.ArrayList();
    protected final java.util.List waterSpawns = new java.util.ArrayList();

    protected Block withIntAndFlag(Object... args) {
        return this.setColor(args);
    }

    protected final AbstractTreeFeature rareFeature = new SimpleTreeFeature(false);

    public int fillerBlockMetadata;

    public Block setFillerBlockMetadata(Object... args) {
        this.fillerBlockMetadata = (Integer) args[0];
        return this;
    }
}
