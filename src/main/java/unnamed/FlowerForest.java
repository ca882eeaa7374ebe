/*
 * Defines a biome-style Block whose flower choice and decoration depend on a noise value sampled
 * at the block position divided by 200. decorate overwrites the granite vein and flower counts
 * from that noise, scatters grass and, in the variant built by createVariant, sunflowers, then
 * calls the parent. Integer constants come from lookupCached, which reads the static keyData table
 * that clinitProxy fills, so clinitProxy must run before any lookup.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class FlowerForest extends Block {
    protected boolean sunflowerEnabled;

    // Decodes the string key and the table of encrypted constants.
    static void clinitProxy() throws UnsupportedEncodingException {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int seed = 101;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        // State 0 means transform the character at index; state 1 means check whether the whole
        // buffer is done and, if so, build the key and the constant table.
        while (true) {
            if (state != 0) {
                if (limit <= index) {
                    key = new String(buffer).intern();
                    // Each packed 8-byte chunk is XORed with this mask, and values holds six
                    // results, so the data strings together must supply at most 48 characters, in
                    // multiples of 8 so substring stays in range.
                    long mask = 2735193565431528403L;
                    long[] values = new long[6];
                    int valueIndex = 0;
                    String data = "";
                    int dataLength = ""
                            .length();
                    int offset = 0;
                    outer: while (true) {
                        int start = offset;
                        offset += 8;
                        byte[] bytes = data.substring(start, offset).getBytes("ISO-8859-1");
                        long[] target = values;
                        int targetIndex = valueIndex;
                        valueIndex++;
                        // Packs the bytes big-endian, bytes[0] in the top 8 bits; masking with
                        // 0xff stops negative bytes from sign-extending.
                        long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                                | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                        int phase = -1;
                        while (true) {
                            long decoded = packed ^ mask;
                            // Phase -1 handles chunks of the first data string through the outer
                            // loop; phase 0 handles chunks of the second string inside this loop
                            // and is the only path that publishes keyData and returns.
                            switch (phase) {
                                case 0:
                                    target[targetIndex] = decoded;
                                    if (offset >= dataLength) {
                                        keyData = values;
                                        cacheValues = new Integer[6];
                                        return;
                                    }
                                    break;
                                default:
                                    target[targetIndex] = decoded;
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
            int xorSeed = seed;
            char[] work = buffer;
            int position = index;
            while (true) {
                char c = work[position];
                int shift;
                // The added constant cycles with period 7 over index: positions 0, 7, 14 use 5,
                // position 1 uses 73, and index % 7 == 6 uses 80.
                switch (index % 7) {
                    case 0:
                        shift = 5;
                        break;
                    case 1:
                        shift = 73;
                        break;
                    case 2:
                        shift = 36;
                        break;
                    case 3:
                        shift = 66;
                        break;
                    case 4:
                        shift = 40;
                        break;
                    case 5:
                        shift = 32;
                        break;
                    default:
                        shift = 80;
                        break;
                }
                work[position] = (char) (c ^ (xorSeed ^ shift));
                index++;
                // seed is fixed at 101, so this always breaks after one character, and state 1
                // sends control to the completion check with index already advanced.
                if (seed != 0) {
                    state = 1;
                    break;
                }
                xorSeed = seed;
                work = buffer;
                position = seed;
            }
        }
    }

    protected FlowerForest(int id) {
        super((int)id);
        this.setClimate(new Object[]{Float.valueOf(0.8f), Float.valueOf(0.4f)});
        this.setHeight(new Object[]{defaultHeight});
        this.spawns.add(new Block.BiomeEntry(Creature.class, 5, 2, 6));
        this.decorator.treeCount = -999;
        this.decorator.graniteVeinCount = 4;
        this.decorator.flowerCount = 10;
    }

    @Override
    public Plant.FlowerType pickRandomFlower(Object[] args) {
        Random random = (Random)args[0];
        BlockPos blockPos = (BlockPos)args[1];
        double perlin = this.noiseGenerator.getValue(new Object[]{(double)blockPos.getX(new Object[0]) / 200.0, (double)blockPos.getZ(new Object[0]) / 200.0});
        // Below -0.8 the flower is a tulip: nextInt(4) gives 0 orange, 1 red, 2 pink, and 3 falls
        // out of the switch to white, each with chance 1/4.
        if (perlin < -0.8) {
            switch (random.nextInt((int)4)) {
                case 0: {
                    return Plant.FlowerType.ORANGE_TULIP;
                }
                case 1: {
                    return Plant.FlowerType.RED_TULIP;
                }
                case 2: {
                    return Plant.FlowerType.PINK_TULIP;
                }
            }
            return Plant.FlowerType.WHITE_TULIP;
        }
        // Otherwise nextInt(3) returns 1 or 2 two times in three, giving a poppy, and 0 one time
        // in three, giving a dandelion.
        if (random.nextInt((int)3) > 0) {
            random.nextInt((int)3);
            return Plant.FlowerType.POPPY;
        }
        return Plant.FlowerType.DANDELION;
    }

    @Override
    public void decorate(Object[] args) {
        BlockPos blockPos2;
        World world = (World)args[0];
        Random random = (Random)args[1];
        BlockPos blockPos3 = (BlockPos)args[2];
        // Samples at the position shifted by 8 on x and z, unlike pickRandomFlower, which uses the
        // unshifted position, so the two can fall on different sides of the -0.8 threshold.
        double perlin = this.noiseGenerator.getValue(new Object[]{(double)(blockPos3.getX(new Object[0]) + 8) / 200.0, (double)(blockPos3.getZ(new Object[0]) + 8) / 200.0});
        if (perlin < -0.8) {
            // These decorator fields replace the constructor's values and stay set when
            // super.decorate runs at the end, until the next decorate call overwrites them.
            this.decorator.graniteVeinCount = lookupCached(21779, 2229460737700324634L);
            this.decorator.flowerCount = lookupCached(27419, 1529514374880975639L);
        } else {
            this.decorator.graniteVeinCount = lookupCached(28143, 8454897529921625573L);
            this.decorator.flowerCount = lookupCached(31649, 7923345632948210601L);
        }
        // plantGenerator is shared, so its config is switched to GRASS here and to SUNFLOWER below
        // before each batch; SUNFLOWER remains set after the method when sunflowers are enabled.
        this.plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.GRASS});
        int i = 0;
        while (i < 7) {
            int offsetX = random.nextInt((int)16) + 8;
            int offsetZ = random.nextInt((int)16) + 8;
            BlockPos blockPos4 = blockPos3.add(new Object[]{offsetX, 0, offsetZ});
            // Offsets are 8 to 23 on x and z; y is drawn from 0 up to 31 above the column height,
            // and Random.nextInt throws IllegalArgumentException if that height plus 32 is not
            // positive.
            int randomY = random.nextInt(world.getHeight(new Object[]{blockPos4}).getY(new Object[0]) + 32);
            blockPos2 = blockPos3.add(new Object[]{offsetX, randomY, offsetZ});
            this.plantGenerator.generate(new Object[]{world, random, blockPos2});
            ++i;
        }
        if (this.sunflowerEnabled) {
            this.plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.SUNFLOWER});
            int j = 0;
            while (j < 10) {
                int offsetX2 = random.nextInt((int)16) + 8;
                int offsetZ2 = random.nextInt((int)16) + 8;
                BlockPos blockPos4 = blockPos3.add(new Object[]{offsetX2, 0, offsetZ2});
                int randomY2 = random.nextInt(world.getHeight(new Object[]{blockPos4}).getY(new Object[0]) + 32);
                BlockPos blockPos5 = blockPos3.add(new Object[]{offsetX2, randomY2, offsetZ2});
                this.plantGenerator.generate(new Object[]{world, random, blockPos5});
                ++j;
            }
        }
        super.decorate(new Object[]{world, random, blockPos3});
    }

    @Override
    protected Block createVariant(Object[] args) {
        // The new biome takes its id from args[0], not from this instance, and starts from the
        // constructor defaults before the name, sunflower switch and both colors are set.
        int id = (Integer)args[0];
        FlowerForest biome = new FlowerForest(id);
        biome.setName(new Object[]{"Sunflower Plains"});
        biome.sunflowerEnabled = true;
        biome.setColor(new Object[]{lookupCached(23792, 3343353587687517437L)});
        biome.secondaryColor = lookupCached(8409, 3071291102653124818L);
        return biome;
    }

    private static String key;
    private static long[] keyData = new long[6];

    private static Integer[] cacheValues = new Integer[6];

    // Decodes an encrypted integer constant and caches the result.
    private static int lookupCached(int obfKey, long decodeSeed) {
        // The slot is obfKey XOR the seed's low 15 bits XOR 0x3008 and must land in 0 to 5 or the
        // array access throws; for example key 0x2009 with low seed bits 0x1000 gives 0x3009 ^
        // 0x3008 = 1.
        int idx = obfKey ^ (int) (decodeSeed & 0x7FFFL) ^ 0x3008;
        if (cacheValues[idx] == null) {
            // The value is the low 32 bits of keyData[idx] XOR the full seed, kept boxed so later
            // calls for that slot skip the XOR, even if they pass a different seed.
            cacheValues[idx] = (int) (keyData[idx] ^ decodeSeed);
        }
        return cacheValues[idx];
    }
}
