package unnamed;

/**
 * A multi-choice setting's editor in a drop-down row: one line per choice; a click on a line adds the
 * choice to the setting or takes it out.
 */
public final class KeybindSettingPanel implements SettingComponent {
    private static final int LINE = 12;
    private final EnumListOption setting;
    private final PanelWidget parent;
    private final PanelBounds bounds;

    public KeybindSettingPanel(EnumListOption setting, PanelWidget parent) {
        this.setting = setting;
        this.parent = parent;
        this.bounds = new PanelBounds(parent);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        final PanelBounds.Insets insets = this.bounds.getInsets();
        final FontRenderer font = FontManager.getFont("outfitregular 17");
        font.drawString(this.setting.getName(new Object[0]), insets.getLeft() + 5, insets.getTop() + insets.getBottom(), -1);
        final Enum[] values = this.setting.getValues(new Object[0]);
        for (int i = 0; i < values.length; i++) {
            // Chosen choices are drawn white (-1), the others grey.
            final boolean chosen = this.setting.contains2(new Object[]{values[i]});
            font.drawString(((LabeledEnum) values[i]).getSerializedName(new Object[0]), insets.getLeft() + 10,
                    insets.getTop() + insets.getBottom() + LINE * (i + 1), chosen ? -1 : 0xFF808080);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        final int left = this.parent.getHud(new Object[0]).getX();
        final int right = left + this.parent.getHud(new Object[0]).getWidth();
        final Enum[] values = this.setting.getValues(new Object[0]);
        for (int i = 0; i < values.length; i++) {
            // Choice i's band starts one line below the name: with a top of 40, choice 0 spans 52
            // to 63.
            final int top = this.bounds.getPaddingTop() + LINE * (i + 1);
            if (Canvas.contains(mouseX, mouseY, left, top, right, top + LINE - 1)) {
                // Any mouse button toggles the choice; a click outside every band changes nothing.
                if (this.setting.contains2(new Object[]{values[i]})) {
                    this.setting.remove(new Object[]{values[i]});
                } else {
                    this.setting.add(new Object[]{values[i]});
                }
            }
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
    }

    @Override
    public int getHeight() {
        // Name line, one line per choice, plus 2: three choices give 12 * 4 + 2 = 50, and none
        // gives 14.
        return LINE * (this.setting.getValues(new Object[0]).length + 1) + 2;
    }
}
