// Stand-in for the game's customized chunk generator (not rebuilt here): the overworld generator with the given options.
package unnamed;

public class ConfiguredChunk extends DefaultChunk {
    public ConfiguredChunk(World world, long seed, String settings, String name) {
        super(world, seed, settings, name);
    }
}
