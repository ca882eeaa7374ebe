// Stand-in for the game's overworld chunk generator (not rebuilt here): its world and the tree's cave and ravine carvers run over a chunk primer.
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
}
