// Stand-in for the game's screen base (not rebuilt here): the game it shows in, its size, font and buttons (a press and its release handed to them).
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuiScreen extends GuiDrawUtils {
    protected GameSession context;
    protected TextRenderer2 fontRenderer;
    protected final ItemDrawer animator = new ItemDrawer();
    protected List buttonList = new ArrayList();
    public int width;
    public int height;
    public boolean allowUserInput;

    /**
     * The game shows the screen: it keeps the game, font and size, and lays the screen out.
     */
    public void setWorldAndResolution(Object[] args) {
        this.context = (GameSession) args[0];
        this.fontRenderer = this.context.fontRenderer;
        this.width = (Integer) args[1];
        this.height = (Integer) args[2];
        this.buttonList.clear();
        this.initGui(new Object[0]);
    }

    public void initGui(Object[] args) {
    }

    public void drawScreen(Object[] args) {
        for (Object button : this.buttonList) {
            ((AbstractSlider) button).drawButton(new Object[]{this.context, args[0], args[1]});
        }
    }

    public void drawDefaultBackground(Object[] args) {
    }

    protected void drawStackPreview(Object[] args) {
    }

    /**
     * A left click presses each button that takes it, and the screen acts on it.
     */
    protected void mouseClicked(Object[] args) throws IOException {
        if ((Integer) args[2] == 0) {
            for (Object button : new ArrayList(this.buttonList)) {
                if (((AbstractSlider) button).mousePressed(new Object[]{this.context, args[0], args[1]})) {
                    this.selectedButton = (AbstractSlider) button;
                    this.actionPerformed(new Object[]{button});
                }
            }
        }
    }

    protected void actionPerformed(Object[] args) throws IOException {
    }

    protected void mouseClickMove(Object[] args) {
    }

    // The button a left click pressed, until the button is released.
    private AbstractSlider selectedButton;

    /**
     * A left button's release is handed to the button it pressed (a slider stops dragging).
     */
    protected void mouseReleased(Object[] args) {
        if (this.selectedButton != null && (Integer) args[2] == 0) {
            this.selectedButton.mouseReleased(new Object[]{args[0], args[1]});
            this.selectedButton = null;
        }
    }

    /**
     * Escape closes the screen.
     */
    protected void keyTyped(Object[] args) throws IOException {
        if ((Integer) args[1] == 1) {
            this.context.displayScreen(new Object[]{null});
        }
    }

    public void updateScreen(Object[] args) {
    }

    public void onGuiClosed(Object[] args) {
    }

    public boolean doesGuiPauseGame(Object[] args) {
        return true;
    }

    // Whether a shift key (42, 54) is held on the game's keyboard.
    public static boolean isShiftDown(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        return game != null && (game.heldKeys.contains(42) || game.heldKeys.contains(54));
    }

    // Whether a control key (29, 157) is held on the game's keyboard.
    public static boolean isQuickMove(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        // Control keys on every system; the game's checks the Command keys (219, 220) instead on
        // macOS.
        return game != null && (game.heldKeys.contains(29) || game.heldKeys.contains(157));
    }

    public static boolean isPasteKey(Object[] args) {
        // Never true here, so no paste is seen; the game's is true for Ctrl+V.
        return false;
    }

    public static String getClipboardText(Object[] args) {
        // Always empty here; the game's reads the system clipboard.
        return "";
    }

    public void drawWorldBackground(Object[] args) {
    }

    public void drawCreativeTabHoveringText(Object[] args) {
    }

    public void drawHoveringText(Object[] args) {
    }

    public void handleMouseInput(Object[] args) throws IOException {
    }

    public void handleKeyboardInput(Object[] args) throws IOException {
    }

    public void confirmClicked(Object[] args) {
    }
}
