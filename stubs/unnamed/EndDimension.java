// Stand-in for the game's End provider (not rebuilt here): its names; its chunk generator is the tree's NoiseChunkSource; its world's biome is the sky.
package unnamed;

public class EndDimension extends Dimension {
    @Override
    public Chunk createRenderer(Object[] args) {
        return new NoiseChunkSource(this.level, this.level.getSeed(new Object[0]));
    }

    // The End's biomes are the sky biome everywhere, so the world it is set up over has the sky biome.
    @Override
    protected void setupFog(Object[] args) {
        super.setupFog(args);
        this.level.setBiome(new Object[]{Block.sky});
    }

    @Override
    public String getRespawnMessage(Object[] args) {
        return "";
    }

    @Override
    public String getDisplayName(Object[] args) {
        return "The End";
    }
}
