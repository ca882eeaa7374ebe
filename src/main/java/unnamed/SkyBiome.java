/*
 * Block subclass for a sky variant that adds extra trees, cloud blocks and stone blobs when
 * decorating and picks surface blocks in buildSurface. An instance built through the constructor
 * is in the normal state; createVariant makes a copy with copyFrom, which sets the high state and
 * copies the source's colour, name, height and climate. currentState decides whether buildSurface
 * swaps grass and dirt for ice or air. The blob feature and the tree kept here are created once
 * per instance and reused on every call.
 */
package unnamed;

import java.util.Random;

public class SkyBiome extends Block {

    private FeatureBase topSurface;
    private SimpleTreeFeature lowSurface;
    /**
     * Three fixed codes for currentState; only stateNormal and stateHigh are assigned by the shown
     * code.
     */
    private int stateNone = 0, stateNormal = 1, stateHigh = 2;
    private int currentState = stateNone;

    protected SkyBiome(int id, boolean forceRegister) {
        super(id);

        // The blob feature places stone of the stone ore variant, with 9 passed as its size
        // argument.
        topSurface = new SphereBlobFeature(Blocks.STONE.getDefaultState(new Object[0]).withProperty(new Object[]{OreType.VARIANT, OreType.OreVariant.STONE}), 9);
        lowSurface = new SimpleTreeFeature(false);

        this.decorator.treeCount = 3;
        currentState = stateNormal;
    }

    @Override
    public AbstractTreeFeature getRandomTree(Object[] args) {
        Random random = (Random) args[0];

        // nextInt(3) is 1 or 2 two times in three, which returns the simple tree; only a 0 falls
        // back to the parent's choice.
        if (random.nextInt(3) > 0) {
            return lowSurface;
        }

        return super.getRandomTree(new Object[]{random});
    }

    @Override
    public void decorate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];

        super.decorate(new Object[]{world, random, pos});

        int i, x, y, z;

        // Gives between 3 and 8 cloud attempts, since nextInt(6) yields 0 to 5.
        int cloudLayers = 3 + random.nextInt(6);
        BiomeInit.getFlags();

        for (i = 0; i < cloudLayers; ++i) {

            x = random.nextInt(16);
            // Attempts land within a 16 by 16 column offset from pos, at heights 4 to 31 above it.
            y = random.nextInt(28) + 4;
            z = random.nextInt(16);
            BlockPos p = pos.add(new Object[]{x, y, z});

            // Only air is replaced, so an attempt on a solid block places nothing and fewer clouds
            // than attempts can appear.
            if (world.getBlockState(new Object[]{p}).getBlock(new Object[0]) == Blocks.AIR) {
                BlockState cloud = Blocks.CLOUD.getDefaultState(new Object[0]);
                // The block is set with flag 2, the same value for every cloud.
                world.setBlockState(new Object[]{p, cloud, 2});
            }
        }

        // Seven stone blob attempts, each at a random offset with height 0 to 63 above pos.
        for (i = 0; i < 7; ++i) {
            x = random.nextInt(16);
            y = random.nextInt(64);
            z = random.nextInt(16);
            this.topSurface.generate(new Object[]{world, random, pos.add(new Object[]{x, y, z})});
        }
    }

    @Override
    public void buildSurface(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        ChunkBuilder builder = (ChunkBuilder) args[2];
        int lvl = (int) args[3];
        int arr = (int) args[4];
        double val = (double) args[5];

        BiomeInit.getFlags();

        // Grass over dirt is the default, reset on every call before the state checks.
        topBlock = Blocks.GRASS.getDefaultState(new Object[0]);
        fillerBlock = Blocks.DIRT.getDefaultState(new Object[0]);
        // In the high state, a noise value below -1 or above 2 gives ice; for example, val 2.5
        // gives ice.
        if ((val < -1.0D || val > 2.0D) && this.currentState == stateHigh) {
            topBlock = Blocks.ICE.getDefaultState(new Object[0]);
            fillerBlock = Blocks.ICE.getDefaultState(new Object[0]);
        } else if (val > 1.0D && this.currentState != stateNormal) {
            topBlock = Blocks.AIR.getDefaultState(new Object[0]);
            fillerBlock = Blocks.AIR.getDefaultState(new Object[0]);
        }

        // The chosen top and filler blocks are used by generateSurface, which gets the same six
        // arguments.
        generateSurface(new Object[]{world, random, builder, lvl, arr, val});
    }

    private SkyBiome copyFrom(Object[] args) {
        Block source = (Block) args[0];

        // The high state is what enables the ice and air cases in buildSurface for copies.
        currentState = stateHigh;
        setColor(new Object[]{source.color, true});
        setName(new Object[]{source.name + ""});
        setHeight(new Object[]{new BiomeSettings(source.rootHeight, source.heightVariation)});
        setClimate(new Object[]{source.temperature, source.humidity});
        return this;
    }


    @Override
    protected Block createVariant(Object[] args) {
        int id = (int) args[0];

        // The new instance starts normal, and copyFrom then turns it into a high-state copy of
        // this one.
        return new SkyBiome(id, false).copyFrom(new Object[]{this});
    }

    private static String decodedName;

    static void decodeStrings() {
        char[] data = "".toCharArray();
        int key = 52;
        int i = 0;
        do {
            // Each char is XORed with the fixed key and a value from a 7-entry table chosen by i %
            // 7, and the result is interned into decodedName.
            data[i] ^= key ^ switch (i % 7) {
                case 0 -> 111;
                case 1 -> 87;
                case 2 -> 33;
                case 3 -> 78;
                case 4 -> 102;
                case 5 -> 89;
                default -> 104;
            };
        } while (++i < data.length);
        String result = new String(data).intern();
        decodedName = result;
    }

}
