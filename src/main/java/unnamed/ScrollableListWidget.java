/*
 * Adapts a WindowWrapper model to the ScrollableComponent list framework. Each overridden hook
 * unpacks its boxed Object[] arguments in a fixed order and forwards them to one model method, so
 * the model supplies counts, visibility and per-row drawing while the superclass holds the scroll
 * and layout fields. drawEntries walks every row, places it from those fields, and calls the icon
 * and row hooks in turn. handleInput hands the current view geometry back to the model after a
 * qualifying mouse event.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class ScrollableListWidget extends ScrollableComponent {
    /**
     * Set once in the constructor; every delegating hook reads it.
     */
    private final WindowWrapper model;

    @Override
    protected int getRowCount(Object[] ignored) {
        return this.model.getOffset(new Object[0]);
    }

    @Override
    protected void updateRow(Object[] args) {
        // Arguments must arrive as Integer, Boolean, Integer, Integer in this order, or the casts
        // throw ClassCastException.
        int index = ((Integer)args[0]).intValue();
        boolean selected = ((Boolean)args[1]).booleanValue();
        int mouseX = ((Integer)args[2]).intValue();
        int mouseY = ((Integer)args[3]).intValue();
        this.model.tick(new Object[]{Integer.valueOf(index), Boolean.valueOf(selected), Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
    }

    @Override
    protected boolean isRowVisible(Object[] args) {
        int index = ((Integer)args[0]).intValue();
        return this.model.isActive(new Object[]{Integer.valueOf(index)});
    }

    @Override
    protected void resetScroll(Object[] ignored) {
        this.model.reset(new Object[0]);
    }

    @Override
    protected void drawRow(Object[] args) {
        int index = ((Integer)args[0]).intValue();
        int x = ((Integer)args[1]).intValue();
        int y = ((Integer)args[2]).intValue();
        int height = ((Integer)args[3]).intValue();
        int mouseX = ((Integer)args[4]).intValue();
        int mouseY = ((Integer)args[5]).intValue();
        this.model.drawFrame(new Object[]{Integer.valueOf(index), Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(height), Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
    }

    public int getScrollOffset(Object[] ignored) {
        return this.scrollOffset;
    }

    public int getRowHeight(Object[] ignored) {
        return this.rowHeight;
    }

    public int getListHeight(Object[] ignored) {
        return this.listHeight;
    }

    @Override
    protected int getEntryCount(Object[] ignored) {
        return this.model.getCount(new Object[0]);
    }

    @Override
    protected int getMaxScroll(Object[] ignored) {
        // The scroll limit comes straight from the model's getCenter rather than being computed
        // from row count and height here.
        return this.model.getCenter(new Object[0]);
    }

    @Override
    public void handleInput(Object[] ignored) {
        super.handleInput(new Object[0]);
        // The superclass updates wheelDelta first, so this reads the current event; the model is
        // resynced only when the delta is positive and the button in the event is pressed.
        if(this.wheelDelta > 0.0F && Mouse.getEventButtonState()) {
            this.model.setParams(new Object[]{Integer.valueOf(this.viewTop), Integer.valueOf(this.viewBottom), Integer.valueOf(this.contentTop), Float.valueOf(this.scale), Integer.valueOf(this.rowSpacing)});
        }

    }

    public void drawIcon(Object[] args) {
        int left = ((Integer)args[0]).intValue();
        int top = ((Integer)args[1]).intValue();
        int height = ((Integer)args[2]).intValue();
        GlWrapper icon = (GlWrapper)args[3];
        this.model.setTarget(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(height), icon});
    }

    @Override
    protected void drawEntries(Object[] args) {
        int rowCount = ((Integer)args[0]).intValue();
        int width = ((Integer)args[1]).intValue();
        int mouseX = ((Integer)args[2]).intValue();
        int mouseY = ((Integer)args[3]).intValue();
        boolean item = GuiDrawUtils.isInitialized();
        int itemCount = this.getRowCount(new Object[0]);

        for(int u = 0; u < itemCount; ++u) {
            // Row top is the base argument plus one spacing step per row plus contentTop, e.g.
            // base 10, rowSpacing 20, contentTop 5, row 2 gives 10 + 40 + 5 = 55.
            int offscreenMargin = width + u * this.rowSpacing + this.contentTop;
            // Each row is drawn 4 pixels shorter than its spacing, leaving a gap, e.g. spacing 20
            // gives height 16.
            int v = this.rowSpacing - 4;
            // row lies outside the visible area
            if(offscreenMargin > this.viewBottom || offscreenMargin + v < this.viewTop) {
                this.drawHiddenRow(new Object[]{Integer.valueOf(u), Integer.valueOf(rowCount), Integer.valueOf(offscreenMargin)});
            }

            int scrollDelta = this.scrollOffset;
            if(this.showIcons && this.isRowVisible(new Object[]{Integer.valueOf(u)})) {
                // The icon's left edge is the current scrollOffset, not a fixed column.
                this.drawIcon(new Object[]{Integer.valueOf(scrollDelta), Integer.valueOf(offscreenMargin), Integer.valueOf(v), GlWrapper.instance});
            }

            this.drawRow(new Object[]{Integer.valueOf(u), Integer.valueOf(rowCount), Integer.valueOf(offscreenMargin), Integer.valueOf(v), Integer.valueOf(mouseX), Integer.valueOf(mouseY)});
        }

    }

    public ScrollableListWidget(WindowWrapper model, int width, int height, int scale, int rowSpacing, int x) {
        // The superclass constructor runs before model is assigned, so any hook it calls sees a
        // null model.
        super(GameSession.getInstance(new Object[0]), width, height, scale, rowSpacing, x);
        this.model = model;
    }
}
