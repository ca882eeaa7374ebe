package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class TaigaBiome extends BiomeContext {
    private int variant;
    private static TallTreeGenerator megaPineFeature;
    private static SimpleTreeFeature pineFeature;
    private static DecoratedRingFeature spruceFeature;
    private static DecoratedRingFeature tallSpruceFeature;
    private static DiskFeature2 patchFeature;
    private static String decodedText;
    private static long[] encodedValues;
    private static Integer[] valueCache;

    public TaigaBiome(int id, int var) {
        super(id);
        this.variant = var;
        BiomeRegistry.add(new BiomeContext.BiomeEntry(EntityPlayer.class, 8, 4, 4));
        ZipToMap.treesPerChunk = 10;
        if (var != 1 && var != 2) {
            ZipToMap.grassPerChunk = 1;
            ZipToMap.mushroomsPerChunk = 1;
        } else {
            ZipToMap.grassPerChunk = 7;
            ZipToMap.deadBushPerChunk = 1;
            ZipToMap.mushroomsPerChunk = 3;
        }
    }

    @Override
    public TreeFeature pickTreeFeature(Object[] args) {
        Random rand = (Random) args[0];
        if ((this.variant == 1 || this.variant == 2) && rand.nextInt(3) == 0) {
            return this.variant != 2 && rand.nextInt(13) != 0 ? spruceFeature : tallSpruceFeature;
        }
        return rand.nextInt(3) == 0 ? megaPineFeature : pineFeature;
    }

    @Override
    public FeatureGen pickGroundCover(Object[] args) {
        Random rand = (Random) args[0];
        return rand.nextInt(5) > 0 ? new RandomScatterGenerator(BlockSetter.Kind.FERN) : new RandomScatterGenerator(BlockSetter.Kind.GRASS);
    }

    @Override
    public void decorate(Object[] args) {
        World world = (World) args[0];
        Random rand = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        Debug.trace();
        if (this.variant == 1 || this.variant == 2) {
            int count = rand.nextInt(3);
            int i = 0;
            if (i < count) {
                int dx = rand.nextInt(16) + 8;
                int dz = rand.nextInt(16) + 8;
                BlockPos surf = world.getHeight(new Object[] { pos.add(new Object[] { dx, 0, dz }) });
                patchFeature.generate(new Object[] { world, rand, surf });
                ++i;
            }
        }
        ConfiguredPlacer fernPlacer = plantPlacer;
        fernPlacer.setConfig(new Object[] { DoublePlantBlock.FlowerVariant.FERN });
        int j = 0;
        if (j < 7) {
            int dx = rand.nextInt(16) + 8;
            int dz = rand.nextInt(16) + 8;
            int dy = rand.nextInt(world.getHeight(new Object[] { pos.add(new Object[] { dx, 0, dz }) }).getY(new Object[0]) + 32);
            fernPlacer.generate(new Object[] { world, rand, pos.add(new Object[] { dx, dy, dz }) });
            ++j;
        }
        super.decorate(new Object[] { world, rand, pos });
    }

    @Override
    public void replaceSurface(Object[] args) {
        World world = (World) args[0];
        Random rand = (Random) args[1];
        ChunkPrimer primer = (ChunkPrimer) args[2];
        int localX = (Integer) args[3];
        int localZ = (Integer) args[4];
        double noise = (Double) args[5];
        Debug.trace();
        if (this.variant == 1 || this.variant == 2) {
            this.topBlock = Blocks.GRASS.getDefaultState(new Object[0]);
            this.fillerBlock = Blocks.DIRT.getDefaultState(new Object[0]);
            if (noise > 1.75d) {
                this.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[] { Items.VARIANT, Items.Tile.COARSE_DIRT });
            }
            if (noise > -0.95d) {
                this.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[] { Items.VARIANT, Items.Tile.PODZOL });
            }
        }
        fillTerrain(new Object[] { world, rand, primer, localX, localZ, noise });
    }

    @Override
    protected BiomeContext createVariant(Object[] args) {
        int id = (Integer) args[0];
        if (biomeId == megaTaiga.biomeId) {
            return new TaigaBiome(id, 2).setColor(new Object[] { decodeInt(11437, 4964583934307209642L), true })
                    .setBiomeName(new Object[] { "Mega Spruce Taiga" })
                    .setFillerBlockMetadata(new Object[] { decodeInt(14236, 4543006826010348186L) })
                    .setTemperatureRainfall(new Object[] { 0.25f, 0.8f })
                    .setHeight(new Object[] { new BiomeContext.BiomeSettings(rootHeight, heightVariation) });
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
            chars[i] = (char) (chars[i] ^ (69 ^ key));
            ++i;
        } while (i < length);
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
            byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
            values[n++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40 | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16 | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ 2334526518899665663L;
        } while (offset < packedLength);
        encodedValues = values;
        valueCache = new Integer[2];
        megaPineFeature = null;
        pineFeature = null;
        spruceFeature = null;
        tallSpruceFeature = null;
        patchFeature = null;
    }

    // decodes an int constant once and caches it
    private static int decodeInt(int seed, long input) {
        int idx = seed ^ ((int) input & 32767) ^ 15623;
        if (TaigaBiome.valueCache[idx] == null) {
            long value = TaigaBiome.encodedValues[idx];
            value ^= input;
            TaigaBiome.valueCache[idx] = Integer.valueOf((int) value);
        }
        return TaigaBiome.valueCache[idx].intValue();
    }
}
