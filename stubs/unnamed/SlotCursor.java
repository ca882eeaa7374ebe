// Stand-in for the game's path (a list of path points and the index reached) (not rebuilt here).
package unnamed;

public class SlotCursor {
    public final Anchor[] points;
    private int index;

    public SlotCursor(Anchor[] points) {
        this.points = points;
    }

    public int getCount(Object[] args) {
        return this.points.length;
    }

    public Anchor getPoint(Object[] args) {
        return this.points[(Integer) args[0]];
    }

    public int getIndex(Object[] args) {
        return this.index;
    }

    public void setIndex(Object[] args) {
        this.index = (Integer) args[0];
    }

    public boolean isExhausted(Object[] args) {
        return this.index >= this.points.length;
    }

    public int getPosition(Object[] args) {
        return this.index;
    }

    public Anchor getSlot(Object[] args) {
        return this.points[(Integer) args[0]];
    }

    /**
     * Always true in this stub; the game's path reports whether it actually reaches the target it
     * was built for.
     */
    public boolean reachesTarget(Object[] args) {
        return true;
    }
}
