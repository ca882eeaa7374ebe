// Stand-in for the game's single-biome provider (not rebuilt here): the biome and rainfall it is given.
package unnamed;

public class ConstantFiller extends BiomeInit {
    public final Block biome;
    public final float rainfall;

    public ConstantFiller(Block biome, float rainfall) {
        super(null);
        this.biome = biome;
        this.rainfall = rainfall;
    }
}
