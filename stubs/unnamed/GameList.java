// Stand-in for the game's scrolling list of entries (not rebuilt here): its bounds, scroll and entries; no row is hit-tested or drawn.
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

    protected void layout(Object[] args) {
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
