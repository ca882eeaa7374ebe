// Stand-in for the game's cactus generator (not rebuilt here): places nothing.
package unnamed;

public class CactusFeature extends FeatureBase {
    @Override
    public boolean generate(Object[] args) {
        return false;
    }
}
