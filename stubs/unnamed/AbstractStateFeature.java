// Stand-in for the game's huge-tree base (not rebuilt here): keeps its trunk and leaf states, base height and height range as given; the height is the base height, the fit test answers true, the crown and branch leaf layers place nothing.
package unnamed;

public abstract class AbstractStateFeature extends AbstractTreeFeature {
    protected final int baseHeight;
    protected final int extraRandomHeight;
    protected final BlockState logState;
    protected final BlockState leavesState;

    public AbstractStateFeature(boolean notify, int baseHeight, int extraRandomHeight, BlockState logState, BlockState leavesState) {
        super(notify);
        this.baseHeight = baseHeight;
        this.extraRandomHeight = extraRandomHeight;
        this.logState = logState;
        this.leavesState = leavesState;
    }

    protected int getHeight(Object[] args) {
        return this.baseHeight;
    }

    protected boolean canPlaceTree(Object[] args) {
        return true;
    }

    protected void placeCrownLeaves(Object[] args) {
    }

    protected void placeBranchLeaves(Object[] args) {
    }
}
