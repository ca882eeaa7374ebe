// Stand-in for the game's biome provider (not rebuilt here): the world it serves; every position has the world's biome.
package unnamed;

public class BiomeInit {
    protected final World world;

    public BiomeInit(World world) {
        this.world = world;
    }

    public Block[] getBlocks(Object... args) {
        final Block[] biomes = new Block[(Integer) args[3] * (Integer) args[4]];
        java.util.Arrays.fill(biomes, this.world.getBiome());
        return biomes;
    }

    private static String[] flags;

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }
}
