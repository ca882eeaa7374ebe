package unnamed;

/**
 * A setting editor in a module's drop-down row: drawn below the row, as tall as getHeight.
 */
public interface SettingComponent {
    void drawScreen(int mouseX, int mouseY, float partialTicks);

    void mouseClicked(int mouseX, int mouseY, int button);

    void mouseReleased(int mouseX, int mouseY, int state);

    /**
     * Should cover everything drawScreen draws, since the editor is exactly this tall.
     */
    int getHeight();
}
