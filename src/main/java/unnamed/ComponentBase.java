package unnamed;

/**
 * An option row under a module card: shown, and taking clicks, only while expanded.
 */
public abstract class ComponentBase {
    /**
     * Row height in pixels when expanded; a collapsed row is 0 high, so the rows below close up.
     */
    protected static final int ROW = 14;
    protected final OptionListPanel panel;
    protected final NumericBase option;
    protected double x;
    protected double y;
    private boolean expanded;

    protected ComponentBase(OptionListPanel panel, NumericBase option) {
        this.panel = panel;
        this.option = option;
    }

    public void setX(Object[] args) {
        // The argument must be a Double; an Integer makes the cast throw.
        this.x = (Double) args[0];
    }

    public void setY(Object[] args) {
        this.y = (Double) args[0];
    }

    public int getHeight(Object[] args) {
        return this.expanded ? ROW : 0;
    }

    public boolean isExpanded(Object[] args) {
        return this.expanded;
    }

    public void setExpanded(Object[] args) {
        this.expanded = (Boolean) args[0];
    }

    /**
     * args are mouseX and mouseY.
     */
    public void draw(Object[] args) {
        if (this.expanded) {
            // The text sits 6 pixels in from the row's left edge and 3 pixels down from its top.
            RegistryConstants.font.drawString(new Object[]{this.getText(), this.x + 6, this.y + 3, -1});
        }
    }

    /**
     * args are mouseX, mouseY and the button; a left click inside the row is handed to clickRow.
     */
    public void mouseClicked(Object[] args) {
        final int mouseX = (Integer) args[0];
        final int mouseY = (Integer) args[1];
        final int button = (Integer) args[2];
        // Collapsed rows ignore clicks, even though isOver would still match where they would be.
        if (this.expanded && button == 0 && this.isOver(mouseX, mouseY)) {
            this.clickRow(mouseX);
        }
    }

    public void mouseReleased(Object[] args) {
    }

    public void tick() {
    }

    protected boolean isOver(int mouseX, int mouseY) {
        // The row spans the panel's width and ROW pixels down with both ends included: y 10 covers
        // 10 to 23.
        return Canvas.contains(mouseX, mouseY, (int) this.x, (int) this.y, (int) (this.x + this.panel.getWidth(new Object[0])), (int) this.y + ROW - 1);
    }

    protected abstract String getText();

    protected abstract void clickRow(int mouseX);
}
