// Stand-in for the game's dark-oak tree generator (not rebuilt here): places nothing.
package unnamed;

public class DenseTreeFeature extends AbstractTreeFeature {
    public DenseTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(Object[] args) {
        return false;
    }
}
