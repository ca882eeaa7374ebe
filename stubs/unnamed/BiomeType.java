// Stand-in for the game's static biome list name (not rebuilt here): the biome base's instances, reached through this name.
package unnamed;

public class BiomeType extends Block {
    public BiomeType(int id) {
        super(id);
    }
}
