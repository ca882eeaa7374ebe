// Stand-in for the game's Nether provider (not rebuilt here): its names; its chunk generator is the tree's HellLevelSource; its world's biome is the Nether's.
package unnamed;

public class SecondaryDimension extends Dimension {
    @Override
    public Chunk createRenderer(Object[] args) {
        return new HellLevelSource(this.level, true, this.level.getSeed(new Object[0]));
    }

    // The Nether is its one biome everywhere, so the world it is set up over has that biome.
    @Override
    protected void setupFog(Object[] args) {
        super.setupFog(args);
        this.level.setBiome(new Object[]{Block.hell});
    }

    @Override
    public String getRespawnMessage(Object[] args) {
        return "";
    }

    @Override
    public String getDisplayName(Object[] args) {
        return "Nether";
    }
}
