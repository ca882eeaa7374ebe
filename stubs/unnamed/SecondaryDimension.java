// Stand-in for the game's Nether provider (not rebuilt here): its names; its chunk generator is the tree's HellLevelSource.
package unnamed;

public class SecondaryDimension extends Dimension {
    @Override
    public Chunk createRenderer(Object[] args) {
        return new HellLevelSource(this.level, true, this.level.getSeed(new Object[0]));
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
