// Stand-in for the game's flat chunk generator (not rebuilt here): its world.
package unnamed;

public class SimpleChunk implements Chunk {
    private final World world;

    public SimpleChunk(World world) {
        this.world = world;
    }
}
