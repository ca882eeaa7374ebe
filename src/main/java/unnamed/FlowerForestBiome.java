/*
 * Defines a forest biome whose behavior branches on an integer variant, tested for 0 to 3. The
 * constructor tunes decorator counts, colors, climate and spawns, and the overridden hooks choose
 * trees, flowers, decoration and tint for each variant. createVariant builds derived biomes,
 * including a variant 1 instance named "Flower Forest" for the forest parent. Trees come from
 * three shared static features plus plainDecorator, and double plants come from the shared static
 * plantGenerator, whose config is set before each placement. Several colors come from
 * decodeConstant, which reads the six-entry table that clinitProxy fills.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class FlowerForestBiome extends Block {
    /**
     * 1, 2 and 3 change the constructor settings and several overrides, while 0 only adds a spawn
     * entry; any other value keeps the defaults.
     */
    private int variant;
    protected static BigTreeFeature tallTreeFeature = new BigTreeFeature(false, true);
    protected static BigTreeFeature alternateTreeFeature = new BigTreeFeature(false, false);
    protected static DenseTreeFeature denseTreeFeature = new DenseTreeFeature(false);
    private static String decodedString;
    /**
     * Filled by clinitProxy and read by decodeConstant; its six entries line up slot for slot with
     * constantCache.
     */
    private static long[] constantTable = new long[6];
    /**
     * Holds decoded ints for each table slot; a null slot means that slot has not been decoded
     * yet.
     */
    private static Integer[] constantCache = new Integer[6];

    public FlowerForestBiome(final int id, final int variant) {
        super(id);
        this.variant = variant;
        // These are the defaults for every variant; variant 1 then lowers trees to 6 and flowers
        // to 1 and sets the granite vein count.
        this.decorator.treeCount = 10;
        this.decorator.flowerCount = 2;
        if (this.variant == 1) {
            this.decorator.treeCount = 6;
            this.decorator.graniteVeinCount = 100;
            this.decorator.flowerCount = 1;
        }
        this.setColor(new Object[]{5159473});
        this.setClimate(new Object[]{0.7F, 0.8F});
        // Variant 2 replaces the colors and climate set just above, so this block must stay after
        // setColor and setClimate.
        if (this.variant == 2) {
            this.secondaryColor = 353825;
            this.color = 3175492;
            this.setClimate(new Object[]{0.6F, 0.6F});
        }
        if (this.variant == 0) {
            this.spawns.add(new Block.BiomeEntry(EntityPlayer.class, 5, 4, 4));
        }
        // Variant 3 overrides the tree count with -999; decorate also places its own 4 by 4 grid
        // of trees for this variant.
        if (this.variant == 3) {
            this.decorator.treeCount = -999;
        }
    }
    
    @Override
    protected Block withIntAndFlag(final Object[] args) {
        int color = (Integer) args[0];
        boolean flag = (Boolean) args[1];
        // Variant 2 ignores flag and derives secondaryColor from two decoded constants, the first
        // masked by the second and then shifted right one bit; other variants pass both values
        // unchanged to super.
        if (this.variant == 2) {
            this.secondaryColor = decodeConstant(8086, 2731170027525999925L);
            this.color = color;
            this.secondaryColor = (this.secondaryColor & decodeConstant(29438, 4923753436126109790L)) >> 1;
            return this;
        }
        return super.withIntAndFlag(new Object[]{color, flag});
    }
    
    @Override
    public AbstractTreeFeature getRandomTree(final Object[] args) {
        Random random = (Random) args[0];
        // Variant 3 takes denseTreeFeature when nextInt(3) is 1 or 2. Otherwise, a variant other
        // than 2 takes plainDecorator unless nextInt(5) is 0, and variant 2 always takes
        // alternateTreeFeature. For variant 3 this gives dense 2/3, plain 1/3 × 4/5 = 4/15 and
        // alternate 1/15.
        return ((this.variant == 3 && random.nextInt(3) > 0) ? FlowerForestBiome.denseTreeFeature : ((this.variant != 2 && random.nextInt(5) != 0) ? this.plainDecorator : FlowerForestBiome.alternateTreeFeature));
    }
    
    @Override
    public Plant.FlowerType pickRandomFlower(final Object[] args) {
        Random random = (Random) args[0];
        BlockPos pos = (BlockPos) args[1];
        // Variant 1 picks the flower from position noise alone, ignoring random, so the same
        // position always gets the same type; other variants defer to super.
        if (this.variant == 1) {
            // Dividing by 48 stretches the noise so the chosen type changes slowly across
            // positions.
            final double x = pos.getX(new Object[0]) / 48.0;
            final double z = pos.getZ(new Object[0]) / 48.0;
            final double noise = (1.0 + noiseGenerator.getValue(new Object[]{x, z})) / 2.0;
            // (1 + n) / 2 maps n from -1..1 onto 0..1, and the clamp at 0.9999 keeps the index
            // below values().length. For example, a value of 0.75 with 10 types gives (int) 7.5 =
            // 7.
            final double clamped = MathUtil.clamp(new Object[]{noise, 0.0, 0.9999});
            final Plant.FlowerType type = Plant.FlowerType.values()[(int) (clamped * Plant.FlowerType.values().length)];
            // BLUE_ORCHID is never returned here; its share of the noise range yields POPPY.
            return type == Plant.FlowerType.BLUE_ORCHID ? Plant.FlowerType.POPPY : type;
        }
        return super.pickRandomFlower(new Object[]{random, pos});
    }
    
    @Override
    public void decorate(final Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BiomeInit.getFlags();
        // Variant 3 visits a 4 by 4 grid. Each cell offset is cell * 4 + 9 plus 0..2, so cell 0
        // lands at 9..11 and cell 3 at 21..23, and trees sit at the top block of that column.
        if (this.variant == 3) {
            for (int gridX = 0; gridX < 4; ++gridX) {
                for (int gridZ = 0; gridZ < 4; ++gridZ) {
                    final int offsetX = gridX * 4 + 1 + 8 + random.nextInt(3);
                    final int offsetZ = gridZ * 4 + 1 + 8 + random.nextInt(3);
                    BlockPos column = pos.add(new Object[]{offsetX, 0, offsetZ});
                    BlockPos top = world.getHeight(new Object[]{column});
                    // One cell in 20 on average also gets a large tree at the same top position,
                    // generated before the regular tree.
                    if (random.nextInt(20) == 0) {
                        new LargeTreeGenerator().generate(new Object[]{world, random, top});
                    }
                    final AbstractTreeFeature feature = this.getRandomTree(new Object[]{random});
                    // postProcess runs before generate, and decorations are placed only when
                    // generate reports success.
                    feature.postProcess(new Object[0]);
                    if (feature.generate(new Object[]{world, random, top})) {
                        feature.placeDecorations(new Object[]{world, random, top});
                    }
                }
            }
        }
        // n ranges over -3..1, so other variants place one double-plant cluster only when
        // nextInt(5) is 4; variant 1 shifts the range to -1..3. Negative values skip the loop.
        int n = random.nextInt(5) - 3;
        if (this.variant == 1) {
            n += 2;
        }
        for (int k = 0; k < n; ++k) {
            int type = random.nextInt(3);
            // plantGenerator is shared static state, so SYRINGA is set as the default each round
            // and replaced for type 1 (ROSE) or type 2 (PAEONIA) before any placement.
            FlowerForestBiome.plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.SYRINGA});
            if (type == 1) {
                FlowerForestBiome.plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.ROSE});
            }
            if (type == 2) {
                FlowerForestBiome.plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.PAEONIA});
            }
            for (int attempt = 0; attempt < 5; ++attempt) {
                // Each cluster gets five tries at offsets 8..23 from pos, with y drawn from 0 up
                // to the column height plus 31.
                final int offsetX = random.nextInt(16) + 8;
                final int offsetZ = random.nextInt(16) + 8;
                BlockPos column = pos.add(new Object[]{offsetX, 0, offsetZ});
                final int y = random.nextInt(world.getHeight(new Object[]{column}).getY(new Object[0]) + 32);
                BlockPos target = new BlockPos(pos.getX(new Object[0]) + offsetX, y, pos.getZ(new Object[0]) + offsetZ);
                FlowerForestBiome.plantGenerator.generate(new Object[]{world, random, target});
            }
        }
        // Parent decoration runs last, after the variant-specific trees and plants.
        super.decorate(new Object[]{world, random, pos});
    }
    
    @Override
    public int compute(final Object[] args) {
        BlockPos pos = (BlockPos) args[0];
        // The return below parses as ((color & first) + second) >> 1, because + binds tighter than
        // >>. That is the floored average of the masked color and the second constant; other
        // variants return super's color unchanged.
        int color = super.compute(new Object[]{pos});
        // the dense variant blends the color with a fixed tint
        return this.variant == 3 ? (color & decodeConstant(9749, 9187024983281284274L)) + decodeConstant(28609, 4476062498011905376L) >> 1 : color;
    }
    
    @Override
    protected Block createVariant(final Object[] args) {
        int id = (Integer) args[0];
        // The forest parent yields a variant 1 biome with height variation raised by 0.2 and both
        // colors taken from decoded constants; because it is variant 1, its withIntAndFlag goes
        // straight to super.
        if (this.id == Block.forest.id) {
            final FlowerForestBiome flowerForestBiome = new FlowerForestBiome(id, 1);
            final Block.BiomeSettings settings = new Block.BiomeSettings(this.rootHeight, this.heightVariation + 0.2F);
            flowerForestBiome.setHeight(new Object[]{settings});
            flowerForestBiome.setName(new Object[]{"Flower Forest"});
            final int color = decodeConstant(7088, 2466269352956528918L);
            flowerForestBiome.withIntAndFlag(new Object[]{color, true});
            final int baseColor = decodeConstant(26049, 1033271389684430691L);
            flowerForestBiome.setColor(new Object[]{baseColor});
            return flowerForestBiome;
        }
        // Birch forest and its hills get a PatchDecorator that chooses tallTreeFeature or
        // alternateTreeFeature with equal odds.
        if (this.id == Block.birchForest.id || this.id == Block.birchForestHills.id) {
            return new PatchDecorator(id, this) {
                @Override
                public AbstractTreeFeature getRandomTree(final Object[] params) {
                    return (((Random) params[0]).nextBoolean() ? FlowerForestBiome.tallTreeFeature : FlowerForestBiome.alternateTreeFeature);
                }
            };
        }
        // Any other parent gets a PatchDecorator whose decorate passes the same world, random and
        // position on to parent's decorate.
        return new PatchDecorator(id, this) {
            @Override
            public void decorate(final Object[] params) {
                World world = (World) params[0];
                Random random = (Random) params[1];
                BlockPos pos = (BlockPos) params[2];
                Block biome = parent;
                biome.decorate(new Object[]{world, random, pos});
            }
        };
    }

    // Decodes the string and the constant table used by decodeConstant.
    static void clinitProxy() throws UnsupportedEncodingException {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int remaining = length;
        char[] buffer = chars;
        // Each char of buffer is XORed in place with seed ^ mask, where index % 7 picks the mask
        // from seven fixed values; state switches between that step and the end check.
        int seed = 49;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state != 0) {
                int end = remaining;
                char[] unusedBuffer = buffer;
                int unusedSeed = seed;
                remaining = end;
                if (end <= index) {
                    // Once index reaches the end, the buffer is interned into decodedString and
                    // the table stage begins.
                    String s = new String(buffer).intern();
                    int unusedEnd = remaining;
                    decodedString = s;
                    long key = 3914595345724800304L;
                    long[] values = new long[6];
                    int valueIndex = 0;
                    String data = "";
                    int dataLength = ""
                            .length();
                    int offset = 0;
                    outer: while (true) {
                        int start = offset;
                        offset += 8;
                        // Each 8-byte group of data is read big-endian through ISO-8859-1, which
                        // maps every char to one byte, then XORed with key and stored in the next
                        // values slot.
                        byte[] bytes = data.substring(start, offset).getBytes("ISO-8859-1");
                        long[] target = values;
                        int targetIndex = valueIndex;
                        valueIndex++;
                        long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                                | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                        int phase = -1;
                        while (true) {
                            int previousPhase = phase;
                            long value = packed ^ key;
                            switch (phase) {
                                case 0:
                                    target[targetIndex] = value;
                                    // When data is used up, the filled array replaces
                                    // constantTable and constantCache is reset, so results cached
                                    // earlier are dropped.
                                    if (offset >= dataLength) {
                                        constantTable = values;
                                        constantCache = new Integer[6];
                                        tallTreeFeature = null;
                                        alternateTreeFeature = null;
                                        denseTreeFeature = null;
                                        return;
                                    }
                                    break;
                                default:
                                    target[targetIndex] = value;
                                    if (offset >= dataLength) {
                                        data = "";
                                        dataLength = ""
                                                .length();
                                        offset = 0;
                                        break;
                                    }
                                    continue outer;
                            }
                            int nextStart = offset;
                            offset += 8;
                            byte[] nextBytes = data.substring(nextStart, offset).getBytes("ISO-8859-1");
                            target = values;
                            targetIndex = valueIndex;
                            valueIndex++;
                            packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                                    | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                                    | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                            phase = 0;
                        }
                    }
                }
                state = 0;
                continue;
            }
            int key = seed;
            char[] target = buffer;
            int position = index;
            while (true) {
                char[] current = target;
                int currentIndex = position;
                int currentKey = key;
                char c = target[position];
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 107;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 70;
                        break;
                    case 3:
                        mask = 96;
                        break;
                    case 4:
                        mask = 30;
                        break;
                    case 5:
                        mask = 35;
                        break;
                    default:
                        mask = 71;
                        break;
                }
                // The (char) cast keeps the low 16 bits of the XOR result.
                current[currentIndex] = (char) (c ^ (currentKey ^ mask));
                index++;
                if (seed != 0) {
                    state = 1;
                    break;
                }
                key = seed;
                target = buffer;
                position = seed;
            }
        }
    }

    // Decodes an obfuscated integer constant and caches the result.
    private static int decodeConstant(int id, long key) {
        // The id and key together select a slot: id XOR the low 15 bits of key XOR 0x12a3 must
        // fall within 0..5, or the array access throws.
        int index = id ^ (int) (key & 0x7fffL) ^ 0x12a3;
        if (constantCache[index] == null) {
            // The decoded value is the table entry XOR key, cut to its low 32 bits by the int
            // cast; later calls for the same slot reuse it without looking at key.
            constantCache[index] = (int) (constantTable[index] ^ key);
        }
        return constantCache[index];
    }
}
