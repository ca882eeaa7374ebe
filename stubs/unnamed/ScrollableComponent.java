// Stand-in for the game's scrolling slot list (not rebuilt here): its bounds and scroll fields under the names its callers use; no row is hit-tested and nothing is drawn.
package unnamed;

/**
 * Holds a scroll list's bounds and scroll fields only: every query returns zero or false, and
 * every draw or input method has an empty body.
 */
public abstract class ScrollableComponent {
    protected final GameSession client;
    protected int width;
    protected int height;
    protected int x;
    protected int y;
    protected int endY;
    protected int origin;
    protected int position;
    protected float progress;
    protected boolean visible = true;
    protected boolean showArrow;
    protected int scrollOffset;
    protected int rowHeight;
    protected int listHeight;
    protected int viewTop;
    protected int viewBottom;
    protected int contentTop;
    protected float scale;
    protected int rowSpacing;
    protected boolean showIcons;
    protected float wheelDelta;

    public ScrollableComponent(GameSession client, int width, int height, int top, int bottom, int slotHeight) {
        this.client = client;
        this.width = width;
        this.height = height;
        // The paired names start equal but are separate fields, so a later write to one leaves its
        // twin unchanged.
        this.y = this.viewTop = top;
        this.endY = this.viewBottom = bottom;
        this.rowHeight = this.rowSpacing = slotHeight;
        this.listHeight = height;
    }

    protected int getLength(Object[] args) {
        return 0;
    }

    protected void applyState(Object[] args) {
    }

    protected boolean isHit(Object[] args) {
        return false;
    }

    protected void reset(Object[] args) {
    }

    protected void setLayout(Object[] args) {
    }

    protected int getThickness(Object[] args) {
        return 0;
    }

    protected int getTopOffset(Object[] args) {
        return 0;
    }

    public void detach(Object[] args) {
    }

    public void paint(Object[] args) {
    }

    protected void updateLayout(Object[] args) {
    }

    protected int getLabelWidth(Object[] args) {
        return 0;
    }

    protected void drawArrow(Object[] args) {
    }

    protected void drawTrack(Object[] args) {
    }

    protected void drawRect(Object[] args) {
    }

    protected int getTrackLength(Object[] args) {
        return 0;
    }

    protected void drawLabel(Object[] args) {
    }

    protected int getRowCount(Object[] args) {
        return 0;
    }

    protected void updateRow(Object[] args) {
    }

    protected boolean isRowVisible(Object[] args) {
        return false;
    }

    protected void resetScroll(Object[] args) {
    }

    protected void drawRow(Object[] args) {
    }

    protected int getEntryCount(Object[] args) {
        return 0;
    }

    protected int getMaxScroll(Object[] args) {
        return 0;
    }

    public void handleInput(Object[] args) {
    }

    protected void drawEntries(Object[] args) {
    }

    protected void drawHiddenRow(Object[] args) {
    }
}
