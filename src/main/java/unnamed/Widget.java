package unnamed;

/**
 * A HUD element or a control inside a setting editor: a rectangle with a position and size
 * (offsetX/offsetY), the value it shows, and the module it belongs to, if any.
 */
public abstract class Widget {
    private final String name;
    private final Module module;
    private final int x;
    private final int y;
    /**
     * These hold the width and height despite their names; getWidth and getHeight read them.
     */
    protected int offsetX;
    protected int offsetY;
    protected Object value;
    /**
     * Taken once, when the widget is made.
     */
    protected final GameSession client = GameSession.getInstance(new Object[0]);

    protected Widget(int x, int y, int width, int height) {
        // Width and height go before x and y to match the other constructor's order; there is no
        // name and no module.
        this(null, width, height, x, y, null);
    }

    protected Widget(String name, float width, float height, int x, int y, Module module) {
        this.name = name;
        this.module = module;
        this.x = x;
        this.y = y;
        this.offsetX = (int) width;
        // Float sizes are truncated: 10.9 becomes 10.
        this.offsetY = (int) height;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.offsetX;
    }

    public int getWidth(Object[] args) {
        return this.offsetX;
    }

    public int getHeight(Object[] args) {
        return this.offsetY;
    }

    public void setWidth(Object[] args) {
        this.offsetX = (Integer) args[0];
    }

    public void setHeight(Object[] args) {
        this.offsetY = (Integer) args[0];
    }

    public String getName(Object[] args) {
        return this.name;
    }

    /**
     * The module whose enabled state turns this widget on and off.
     */
    public Module getState(Object[] args) {
        return this.module;
    }

    public void onTick() {
    }

    public void onRender3D() {
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
    }

    protected void draw(Object[] args) {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
    }
}
