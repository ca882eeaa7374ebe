/*
 * A game screen that unpacks each Object[] call into mouse x, y and button (or partial ticks) and
 * passes draws, clicks and releases first to the click GUI, then to the module list. Both views
 * are shared objects passed in, so their state lasts beyond this screen. Only the click GUI is
 * ticked on updateScreen.
 */
package unnamed;

/**
 * The client's screen, shown on its key: the click GUI and the module list, drawn and ticked with it and
 * handed its mouse clicks and releases.
 */
public final class ClickGuiScreen extends GuiScreen {
    private final Viewport clickGui;
    private final HudContext moduleList;

    public ClickGuiScreen(Viewport clickGui, HudContext moduleList) {
        this.clickGui = clickGui;
        this.moduleList = moduleList;
    }

    @Override
    public void drawScreen(Object[] args) {
        final int mouseX = (Integer) args[0];
        final int mouseY = (Integer) args[1];
        final float partialTicks = (Float) args[2];
        // The module list is drawn second, so it paints over the click GUI wherever the two
        // overlap.
        this.clickGui.draw(mouseX, mouseY, partialTicks);
        this.moduleList.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(Object[] args) {
        final int mouseX = (Integer) args[0];
        final int mouseY = (Integer) args[1];
        final int button = (Integer) args[2];
        // Both views receive every click; neither can keep one from the other.
        this.clickGui.mouseClicked(mouseX, mouseY, button);
        this.moduleList.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void mouseReleased(Object[] args) {
        final int mouseX = (Integer) args[0];
        final int mouseY = (Integer) args[1];
        final int button = (Integer) args[2];
        this.clickGui.mouseReleased(mouseX, mouseY, button);
        this.moduleList.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void updateScreen(Object[] args) {
        this.clickGui.tick();
    }
}
