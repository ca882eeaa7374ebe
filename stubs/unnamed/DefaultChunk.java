// Stand-in for the game's overworld chunk generator (not rebuilt here): flat ground, each column's biome from the biome provider, carved by the tree's cave and ravine carvers; its populate makes the tree's lake (CavernFeature) and decorates the chunk with its biome.
package unnamed;

public class DefaultChunk implements Chunk {
    private final World world;
    private final CaveGenerator caveGenerator = new CaveGenerator();
    private final RavineGenerator ravineGenerator = new RavineGenerator();

    public DefaultChunk(World world, long seed, String settings, String name) {
        // The seed and settings are ignored here; the game's generator shapes its terrain from
        // them.
        this.world = world;
    }

    public void carve(Object... args) {
        this.caveGenerator.populate(new Object[]{null, this.world, args[0], args[1], args[2]});
        this.ravineGenerator.populate(new Object[]{null, this.world, args[0], args[1], args[2]});
    }

    /**
     * A chunk of the game's terrain, which is not rebuilt here: flat ground of stone up to the sea level under three
     * of each column's biome's filler blocks and its top block, then carved by the caves and ravines; the chunk keeps
     * its columns' biome ids, the biome provider's, as the game's generator writes them.
     */
    @Override
    public ChunkSource generateChunk(Object... args) {
        final ChunkBuilder primer = new ChunkBuilder();
        final Block[] biomes = this.world.getBiomeSource(new Object[0]).getBlocks(new Object[]{null, (Integer) args[0] * 16, (Integer) args[1] * 16, 16, 16});
        final int seaLevel = this.world.getSeaLevel(new Object[0]);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                final Block biome = biomes[x + z * 16];
                for (int y = 0; y <= seaLevel; y++) {
                    primer.setBlockState(x, y, z, y == seaLevel ? biome.topBlock : y >= seaLevel - 3 ? biome.fillerBlock : Blocks.STONE.getDefaultState());
                }
            }
        }
        this.carve(args[0], args[1], primer);
        final ChunkSource chunk = new ChunkSource(this.world, primer, (Integer) args[0], (Integer) args[1]);
        for (int i = 0; i < biomes.length; i++) {
            chunk.getBiomeArray()[i] = (byte) biomes[i].id;
        }
        return chunk;
    }

    // The game's populate, as far as the tree has it: a water lake, the tree's CavernFeature, at the chunk's middle,
    // then the biome's decoration.
    @Override
    public void populateChunk(Object... args) {
        final BlockPos pos = new BlockPos((Integer) args[1] * 16, 0, (Integer) args[2] * 16);
        final java.util.Random random = new java.util.Random(this.world.getSeed() ^ (Integer) args[1] * 341873128712L ^ (Integer) args[2] * 132897987541L);
        new CavernFeature(Blocks.WATER).generate(new Object[]{this.world, random, pos.add(8, 255, 8)});
        this.world.getBiome(pos.add(16, 0, 16)).decorate(this.world, random, pos);
    }
}
