// Stand-in for the game's pumpkin generator (not rebuilt here): places nothing.
package unnamed;

public class PumpkinFeature extends FeatureBase {
    @Override
    public boolean generate(Object[] args) {
        return false;
    }
}
