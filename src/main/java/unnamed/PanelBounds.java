package unnamed;

/**
 * Where a setting editor of a drop-down row stands: its left edge and top while the rows are drawn
 * (the row list's running offset), its top while a click is handed down (the row's click cursor),
 * and the inner padding below that top.
 */
public final class PanelBounds {
    /**
     * Space between a row's top and its text; Insets carries it as bottom.
     */
    public static final int PADDING = 3;
    private final PanelWidget host;

    public PanelBounds(PanelWidget host) {
        this.host = host;
    }

    public Insets getInsets() {
        final HudContext hud = this.host.getHud(new Object[0]);
        // Top follows the row list's running offset: a hud y of 40 and an offset of 25 give a top
        // of 65, with text drawn at 68.
        return new Insets(hud.getX(), hud.getY() + hud.getOffset(), PADDING);
    }

    public int getPaddingTop() {
        final HudContext hud = this.host.getHud(new Object[0]);
        // Uses the scroll value, not the drawing offset, so the click top and the drawing top are
        // worked out separately.
        return hud.getY() + this.host.getScroll(new Object[0]);
    }

    public static final class Insets {
        private final int left;
        private final int top;
        private final int bottom;

        Insets(int left, int top, int bottom) {
            this.left = left;
            this.top = top;
            this.bottom = bottom;
        }

        public int getLeft() {
            return this.left;
        }

        public int getTop() {
            return this.top;
        }

        public int getBottom() {
            return this.bottom;
        }
    }
}
