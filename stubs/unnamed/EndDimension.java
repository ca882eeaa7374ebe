// Stand-in for the game's End provider (not rebuilt here): its names; its chunk generator is the tree's NoiseChunkSource.
package unnamed;

public class EndDimension extends Dimension {
    @Override
    public Chunk createRenderer(Object[] args) {
        return new NoiseChunkSource(this.level, this.level.getSeed(new Object[0]));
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
