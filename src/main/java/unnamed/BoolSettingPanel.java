/*
 * Draws one boolean setting's row in the drop-down list. The setting's name is placed from the
 * bounds' insets, next to an 8 by 8 checkbox that is built with this panel as its source. Every
 * mouse click and release goes straight on to that checkbox.
 */
package unnamed;

/**
 * A boolean setting's editor in a drop-down row: its name and a checkbox.
 */
public final class BoolSettingPanel implements SettingComponent {
    private final BoolSetting setting;
    private final PanelWidget parent;
    private final PanelBounds bounds;
    private final TextLabelWidget checkbox;

    public BoolSettingPanel(BoolSetting setting, PanelWidget parent) {
        this.setting = setting;
        this.parent = parent;
        this.bounds = new PanelBounds(parent);
        this.checkbox = TextLabelWidget.newBuilder().setSource(this).setWidth(8).setHeight(8).setOffset(1).build();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        final PanelBounds.Insets insets = this.bounds.getInsets();
        // White text (-1 sets every ARGB bit), 5 pixels in from the left inset, at the top inset
        // plus the bottom inset.
        FontManager.getFont("outfitregular 17").drawString(this.setting.getName(new Object[0]), insets.getLeft() + 5, insets.getTop() + insets.getBottom(), -1);
        this.checkbox.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        // No hit test is done here, so the checkbox is handed clicks from anywhere on screen.
        this.checkbox.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        this.checkbox.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public int getHeight() {
        // Fixed at 14, whatever the checkbox's size.
        return 14;
    }

    public BoolSetting getSetting() {
        return this.setting;
    }

    public PanelBounds getBounds() {
        return this.bounds;
    }
}
