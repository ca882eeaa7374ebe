/*
 * Configures one taiga-style biome whose behaviour depends on variant, where 1 and 2 select the
 * denser mode. The constructor sets decorator counts. The random tree and grass pickers choose
 * among shared static features. decorate places patches and ferns before the superclass pass, and
 * buildSurface picks the top block from noise. createVariant and decodeInt read int constants from
 * encodedValues and valueCache, which clinitProxy fills.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class TaigaBiome extends Block {
    private int variant;
    /**
     * Feature instances are static, so all TaigaBiome instances share them.
     */
    private static TallTreeGenerator megaPineFeature = new TallTreeGenerator();
    private static SimpleTreeFeature pineFeature = new SimpleTreeFeature(false);
    private static DecoratedRingFeature spruceFeature = new DecoratedRingFeature(false, false);
    private static DecoratedRingFeature tallSpruceFeature = new DecoratedRingFeature(false, true);
    private static DiskFeature2 patchFeature = new DiskFeature2(Blocks.MOSSY_COBBLESTONE, 0);
    private static String decodedText;
    private static long[] encodedValues = new long[2];
    private static Integer[] valueCache = new Integer[2];

    public TaigaBiome(int id, int var) {
        super(id);
        this.variant = var;
        this.spawns.add(new Block.BiomeEntry(EntityPlayer.class, 8, 4, 4));
        this.decorator.treeCount = 10;
        // Variants 1 and 2 get 7 flowers, 1 tall grass and 3 mushrooms; all other variants get 1
        // flower and 1 mushroom.
        if (var != 1 && var != 2) {
            this.decorator.flowerCount = 1;
            this.decorator.mushroomCount = 1;
        } else {
            this.decorator.flowerCount = 7;
            this.decorator.tallGrassCount = 1;
            this.decorator.mushroomCount = 3;
        }
    }

    @Override
    public AbstractTreeFeature getRandomTree(Object[] args) {
        Random rand = (Random) args[0];
        // For variant 1, tall spruce has chance 1/3 * 1/13 = 1/39 and spruce 4/13. Failing the
        // first 1/3 draw falls to the pine choice, giving megaPine 2/9 and pine 4/9. Variant 2
        // never yields plain spruce.
        if ((this.variant == 1 || this.variant == 2) && rand.nextInt(3) == 0) {
            return this.variant != 2 && rand.nextInt(13) != 0 ? spruceFeature : tallSpruceFeature;
        }
        return rand.nextInt(3) == 0 ? megaPineFeature : pineFeature;
    }

    @Override
    public FeatureBase getRandomGrass(Object[] args) {
        Random rand = (Random) args[0];
        // Values 1..4 of nextInt(5) give fern, so ferns come 4 times in 5 and grass once. A new
        // generator is built on each call.
        return rand.nextInt(5) > 0 ? new RandomScatterGenerator(BlockSetter.Kind.FERN) : new RandomScatterGenerator(BlockSetter.Kind.GRASS);
    }

    @Override
    public void decorate(Object[] args) {
        World world = (World) args[0];
        Random rand = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BiomeInit.getFlags();
        if (this.variant == 1 || this.variant == 2) {
            // Zero to two patches, each at an x/z offset of 8..23 from pos on the surface height.
            int count = rand.nextInt(3);
            int i = 0;
            while (i < count) {
                int dx = rand.nextInt(16) + 8;
                int dz = rand.nextInt(16) + 8;
                BlockPos surf = world.getHeight(new Object[] { pos.add(new Object[] { dx, 0, dz }) });
                patchFeature.generate(new Object[] { world, rand, surf });
                ++i;
            }
        }
        RandomPlacementGenerator fernPlacer = plantGenerator;
        // plantGenerator is shared, so its config is set to FERN right before use.
        fernPlacer.setConfig(new Object[] { ConfiguredPlacer.FlowerVariant.FERN });
        int j = 0;
        while (j < 7) {
            int dx = rand.nextInt(16) + 8;
            int dz = rand.nextInt(16) + 8;
            // Picks a height in 0..surfaceY+31; nextInt needs surfaceY + 32 to be positive.
            int dy = rand.nextInt(world.getHeight(new Object[] { pos.add(new Object[] { dx, 0, dz }) }).getY(new Object[0]) + 32);
            fernPlacer.generate(new Object[] { world, rand, pos.add(new Object[] { dx, dy, dz }) });
            ++j;
        }
        // Runs the superclass decoration after the biome's own patches and ferns.
        super.decorate(new Object[] { world, rand, pos });
    }

    @Override
    public void buildSurface(Object[] args) {
        World world = (World) args[0];
        Random rand = (Random) args[1];
        ChunkBuilder primer = (ChunkBuilder) args[2];
        int localX = (Integer) args[3];
        int localZ = (Integer) args[4];
        double noise = (Double) args[5];
        BiomeInit.getFlags();
        // topBlock and fillerBlock are instance fields read by generateSurface. Only variants 1
        // and 2 reset them per column, and other variants keep earlier values.
        if (this.variant == 1 || this.variant == 2) {
            this.topBlock = Blocks.GRASS.getDefaultState(new Object[0]);
            this.fillerBlock = Blocks.DIRT.getDefaultState(new Object[0]);
            // Noise 2.0 gives coarse dirt, 0.0 gives podzol, and -1.0 keeps grass.
            if (noise > 1.75d) {
                this.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[] { Items.VARIANT, Items.Tile.COARSE_DIRT });
            } else if (noise > -0.95d) {
                this.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[] { Items.VARIANT, Items.Tile.PODZOL });
            }
        }
        generateSurface(new Object[] { world, rand, primer, localX, localZ, noise });
    }

    @Override
    protected Block createVariant(Object[] args) {
        int id = (Integer) args[0];
        // Only the biome sharing megaTaiga's id gets a variant-2 instance; its color and filler
        // metadata come from decodeInt.
        if (this.id == megaTaiga.id) {
            return new TaigaBiome(id, 2).setColor(new Object[] { decodeInt(11437, 4964583934307209642L), true })
                    .setName(new Object[] { "Mega Spruce Taiga" })
                    .setFillerBlockMetadata(new Object[] { decodeInt(14236, 4543006826010348186L) })
                    .setClimate(new Object[] { 0.25f, 0.8f })
                    .setHeight(new Object[] { new Block.BiomeSettings(rootHeight, heightVariation) });
        }
        return super.createVariant(new Object[] { id });
    }

    static void clinitProxy() throws UnsupportedEncodingException {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        // each char is XORed with 69 and a seven-step key
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 109;
                    break;
                case 3:
                    key = 55;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 127;
                    break;
                default:
                    key = 94;
                    break;
            }
            // Each char is XORed with 69 ^ key, with key cycling over seven values by index modulo
            // 7.
            chars[i] = (char) (chars[i] ^ (69 ^ key));
            ++i;
        } while (i < length);
        // Interning makes the result the canonical pooled String instance.
        decodedText = new String(chars).intern();
        long[] values = new long[2];
        int n = 0;
        String packed = "";
        int packedLength = packed.length();
        int offset = 0;
        // every 8 bytes form one big-endian long, XORed with a fixed mask
        do {
            int start = offset;
            offset += 8;
            // ISO-8859-1 encodes each char below 256 as one byte, so eight chars give exactly the
            // eight bytes read below.
            byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
            values[n++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40 | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16 | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ 2334526518899665663L;
        } while (offset < packedLength);
        encodedValues = values;
        // A fresh cache makes decodeInt recompute values from the new encodedValues.
        valueCache = new Integer[2];
        megaPineFeature = null;
        pineFeature = null;
        spruceFeature = null;
        tallSpruceFeature = null;
        patchFeature = null;
    }

    // decodes an int constant once and caches it
    private static int decodeInt(int seed, long input) {
        // idx mixes seed, the low 15 bits of input and 15623, and must come out as 0 or 1 to fit
        // the cache. The stored long is XORed with input and truncated to its low 32 bits. Later
        // calls that reach the same idx return the cached value, whatever their input.
        int idx = seed ^ ((int) input & 32767) ^ 15623;
        if (TaigaBiome.valueCache[idx] == null) {
            long value = TaigaBiome.encodedValues[idx];
            value ^= input;
            TaigaBiome.valueCache[idx] = Integer.valueOf((int) value);
        }
        return TaigaBiome.valueCache[idx].intValue();
    }
}
