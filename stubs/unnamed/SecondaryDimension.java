// Stand-in for the game's Nether provider (not rebuilt here): its names; its chunk generator is the tree's HellLevelSource.
package unnamed;

public class SecondaryDimension extends Dimension {
    @Override
    public String getRespawnMessage(Object[] args) {
        return "";
    }

    @Override
    public String getDisplayName(Object[] args) {
        return "Nether";
    }
}
