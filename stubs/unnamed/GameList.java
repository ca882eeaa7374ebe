// Stand-in for the game's scrolling list of entries (not rebuilt here): its bounds, scroll and entries; drawn, it draws its header (where it has one) and each row; no row is hit-tested.
package unnamed;

public abstract class GameList {
    protected final GameSession client;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int slotHeight;
    protected int amountScrolled;
    protected boolean selectionVisible = true;
    protected boolean scrollable = true;
    public int left;
    protected boolean hasHeader;
    protected int headerPadding;

    public GameList(GameSession client, int width, int height, int top, int bottom, int slotHeight) {
        this.client = client;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    public Cell getCell(Object[] args) {
        return null;
    }

    public Cell getEntry(Object[] args) {
        return this.getCell(args);
    }

    protected int getCount(Object[] args) {
        return 0;
    }

    public int getSize(Object[] args) {
        return this.getCount(args);
    }

    protected boolean isSelected(Object[] args) {
        return false;
    }

    protected int getPreferredHeight(Object[] args) {
        return this.getCount(args) * this.slotHeight;
    }

    public int getPreferredWidth(Object[] args) {
        return 220;
    }

    public int getWidth(Object[] args) {
        return this.getPreferredWidth(args);
    }

    protected int getHeight(Object[] args) {
        return this.getPreferredHeight(args);
    }

    // Arguments: whether the list has a header, the header's height.
    protected void layout(Object[] args) {
        this.hasHeader = (Boolean) args[0];
        this.headerPadding = this.hasHeader ? (Integer) args[1] : 0;
    }

    // The game draws the list at the mouse: its header at its inner left and top (scrolled), then each row under it.
    public void drawScreen(Object[] args) {
        final int x = this.left + this.width / 2 - this.getWidth(new Object[0]) / 2 + 2;
        final int y = this.top + 4 - this.amountScrolled;
        if (this.hasHeader) {
            this.render(new Object[]{x, y, Tessellator.getInstance(new Object[0])});
        }
        // Every row is painted, even one scrolled past top or bottom, unlike the game's list,
        // which paints only the rows between them.
        for (int i = 0; i < this.getSize(new Object[0]); i++) {
            this.getEntry(new Object[]{i}).paint(new Object[]{i, x, y + i * this.slotHeight + this.headerPadding, this.getWidth(new Object[0]), this.slotHeight - 4, args[0], args[1], this.isSelected(new Object[]{i})});
        }
    }

    protected void render(Object[] args) {
    }

    public int getSlotIndexAt(Object[] args) {
        return -1;
    }

    public boolean select(Object[] args) {
        return false;
    }

    public interface Cell {
        void layout(Object[] args);

        void updateState(Object[] args);

        boolean handleClick(Object[] args);

        void paint(Object[] args);
    }
}
