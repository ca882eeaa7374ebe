// Stand-in for the game's button (not rebuilt here): place, size and label; drawing runs the subclass's background hook and draws nothing; a press inside it while enabled and visible is taken.
package unnamed;

/**
 * Drawing only sets the hover flag and calls renderBg, and getHoverState always gives 1, unlike
 * the game's button, which draws its texture and label and answers 0 when disabled and 2 when
 * hovered.
 */
public class AbstractSlider extends GuiDrawUtils {
    protected static final Object BUTTON_TEXTURES = new Object();

    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public AbstractSlider(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public AbstractSlider(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public void render(Object[] args) {
        int mouseX = (Integer) args[1];
        int mouseY = (Integer) args[2];
        if (this.visible) {
            this.hovered = this.isInside(mouseX, mouseY);
            this.renderBg(args);
        }
    }

    public void drawButton(Object[] args) {
        this.render(args);
    }

    protected void drawContent(Object[] args) {
    }

    protected int getHoverState(Object[] args) {
        return 1;
    }

    protected void renderBg(Object[] args) {
    }

    public boolean mouseClicked(Object[] args) {
        int mouseX = (Integer) args[1];
        int mouseY = (Integer) args[2];
        return this.enabled && this.visible && this.isInside(mouseX, mouseY);
    }

    public boolean mousePressed(Object[] args) {
        return this.mouseClicked(args);
    }

    public void mouseReleased(Object[] args) {
    }

    public void drawTexturedModalRect(Object[] args) {
    }

    private boolean isInside(int mouseX, int mouseY) {
        return mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    public void press(Object[] args) {
    }
}
