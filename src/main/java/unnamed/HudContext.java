/*
 * Keeps one PanelWidget for each module given at construction, in the collection's iteration
 * order, and passes each draw, click and release to all of them in list order. A draw first resets
 * the offset to 0, so every frame stacks again from the top. Clicks and releases don't reset it,
 * so they see whatever offset the last draw left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The drop-down module list: one PanelWidget row per module, stacked from the top. While it is drawn,
 * the offset is the running y cursor below the frame's top that each row and editor moves on.
 */
public final class HudContext {
    private static String token;
    private final List<PanelWidget> panels = new ArrayList<>();
    private final int x;
    private final int y;
    private final int width;
    private int offset;

    public HudContext(int x, int y, int width, Collection modules) {
        this.x = x;
        this.y = y;
        this.width = width;
        // Each element is cast to Module; an element of any other type throws ClassCastException
        // during construction.
        for (Object module : modules) {
            this.panels.add(new PanelWidget(this, (Module) module));
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Without this reset the cursor would keep growing from frame to frame and push the rows
        // further down each time.
        this.offset = 0;
        this.panels.forEach(panel -> panel.drawScreen(mouseX, mouseY, partialTicks));
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        this.panels.forEach(panel -> panel.mouseClicked(mouseX, mouseY, button));
    }

    public void mouseReleased(int mouseX, int mouseY, int button) {
        this.panels.forEach(panel -> panel.mouseReleased(mouseX, mouseY, button));
    }

    public List<PanelWidget> getPanels(Object[] args) {
        return this.panels;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getX(Object[] args) {
        return this.x;
    }

    public int getY(Object[] args) {
        return this.y;
    }

    public int getWidth(Object[] args) {
        return this.width;
    }

    /**
     * Returns the same running offset as getOffset.
     */
    public int getScrollOffset(Object[] args) {
        return this.offset;
    }

    public static String getToken() {
        return token;
    }
}
