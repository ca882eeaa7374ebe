// Stand-in for the game's single-biome provider (not rebuilt here): the biome and rainfall it is given; an area's biomes are all that biome.
package unnamed;

public class ConstantFiller extends BiomeInit {
    public final Block biome;
    public final float rainfall;

    public ConstantFiller(Block biome, float rainfall) {
        super(null);
        this.biome = biome;
        this.rainfall = rainfall;
    }

    @Override
    public Block[] getBlocks(Object... args) {
        final Block[] biomes = new Block[(Integer) args[3] * (Integer) args[4]];
        java.util.Arrays.fill(biomes, this.biome);
        return biomes;
    }
}
