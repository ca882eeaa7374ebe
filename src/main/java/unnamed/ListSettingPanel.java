package unnamed;

/**
 * A mode setting's editor in a drop-down row: its name and mode; a click on it picks the next mode.
 */
public final class ListSettingPanel implements SettingComponent {
    private final EnumCycleSelector setting;
    private final PanelWidget parent;
    private final PanelBounds bounds;

    public ListSettingPanel(EnumCycleSelector setting, PanelWidget parent) {
        this.setting = setting;
        this.parent = parent;
        this.bounds = new PanelBounds(parent);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        final PanelBounds.Insets insets = this.bounds.getInsets();
        // String concatenation prints the current mode; a null value shows as "null".
        FontManager.getFont("outfitregular 17").drawString(this.setting.getName(new Object[0]) + ": " + this.setting.getValue(),
                insets.getLeft() + 5, insets.getTop() + insets.getBottom(), -1);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        final int left = this.parent.getHud(new Object[0]).getX();
        final int top = this.bounds.getPaddingTop();
        // The whole 14-high row is the target, and any button moves to the next mode.
        if (Canvas.contains(mouseX, mouseY, left, top, left + this.parent.getHud(new Object[0]).getWidth(), top + this.getHeight())) {
            this.setting.cycle(new Object[0]);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
    }

    @Override
    public int getHeight() {
        return 14;
    }
}
