// Stand-in for the game's overworld chunk generator (not rebuilt here): its world and the tree's cave and ravine carvers run over a chunk primer; its populate makes the tree's lake (CavernFeature) at the chunk's middle.
package unnamed;

public class DefaultChunk implements Chunk {
    private final World world;
    private final CaveGenerator caveGenerator = new CaveGenerator();
    private final RavineGenerator ravineGenerator = new RavineGenerator();

    public DefaultChunk(World world, long seed, String settings, String name) {
        this.world = world;
    }

    public void carve(Object... args) {
        this.caveGenerator.populate(new Object[]{null, this.world, args[0], args[1], args[2]});
        this.ravineGenerator.populate(new Object[]{null, this.world, args[0], args[1], args[2]});
    }

    // The game's populate, as far as the tree has it: a water lake, the tree's CavernFeature, at the chunk's middle.
    @Override
    public void populateChunk(Object... args) {
        new CavernFeature(Blocks.WATER).generate(new Object[]{this.world, new java.util.Random(this.world.getSeed()), new BlockPos((Integer) args[1] * 16 + 8, 255, (Integer) args[2] * 16 + 8)});
    }
}
