package unnamed;

/**
 * A number setting's editor in a drop-down row: its name and value above a slider.
 */
public final class SliderSettingPanel implements SettingComponent {
    private final StepNumber setting;
    private final PanelWidget parent;
    private final PanelBounds bounds;
    private final LineChartWidget slider;

    public SliderSettingPanel(StepNumber setting, PanelWidget parent) {
        this.setting = setting;
        this.parent = parent;
        this.bounds = new PanelBounds(parent);
        // The slider sits 12 below the row top, under the label, and 5 in from each side; its
        // width is the hud width less 10, fixed when it is built.
        this.slider = LineChartWidget.newBuilder().setSource(this).setX(5).setY(12)
                .setWidth(parent.getHud(new Object[0]).getWidth() - 10).setHeight(6).build();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        final PanelBounds.Insets insets = this.bounds.getInsets();
        FontManager.getFont("outfitregular 17").drawString(this.setting.getName(new Object[0]) + " " + this.setting.getValue(),
                insets.getLeft() + 5, insets.getTop() + insets.getBottom(), -1);
        // Drawn after the label; mouse input goes only to the slider.
        this.slider.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        this.slider.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        this.slider.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public int getHeight() {
        // 12 for the label, 6 for the slider, 4 to spare.
        return 22;
    }

    public StepNumber getSetting() {
        return this.setting;
    }

    public PanelBounds getBounds() {
        return this.bounds;
    }
}
