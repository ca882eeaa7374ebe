// Stand-in for the game's overworld provider (not rebuilt here): its names; the rest is the tree's Dimension.
package unnamed;

public class PrimaryDimension extends Dimension {
    @Override
    public String getRespawnMessage(Object[] args) {
        return "";
    }

    @Override
    public String getDisplayName(Object[] args) {
        return "Overworld";
    }
}
