// Stand-in for the game's entity renderer base (not rebuilt here): the render manager and shadow size it is given; it binds an entity's texture from getTexture; it hands a label to its label draw, which draws nothing;
// its draw call goes to the name the tree's renderers override it under (render, updateFrame); drawing does nothing.
package unnamed;

public abstract class BaseRenderer {
    protected final RenderManager renderManager;
    protected float shadowSize;
    protected float shadowOpacity = 1.0F;

    protected BaseRenderer(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public void render(Object[] args) {
        this.updateFrame(args);
    }

    public void updateFrame(Object[] args) {
    }

    protected NamespacedId getTexture(Object[] args) {
        return null;
    }

    protected NamespacedId getSprite(Object[] args) {
        return null;
    }

    public void renderBox(Object[] args) {
    }

    protected void bindTexture(Object[] args) {
    }

    protected boolean bindEntityTexture(Object[] args) {
        this.bindTexture(new Object[]{this.getTexture(args)});
        // Always false here; the game gives true once a texture is bound.
        return false;
    }

    // Whether the entity is drawn for the camera's frustum at the camera's position.
    public boolean checkVisibility(Object[] args) {
        // Always no in this stub; the game asks the camera's frustum.
        return false;
    }

    public static void prepareRender() {
    }

    public static int[] getFlags() {
        return new int[0];
    }

    public static int[] createScratch() {
        return new int[0];
    }

    public static int[] saveState() {
        return new int[0];
    }

    // The font the entity's labels are drawn in.
    public TextRenderer2 getMetrics(Object[] args) {
        return GameSession.getInstance(new Object[0]).fontRenderer;
    }

    // Arguments: entity, text, x, y, z, the farthest distance it is drawn at.
    protected void drawString(Object[] args) {
    }

    // Arguments: entity, x, y, z, label, partial ticks, squared distance to the camera.
    protected void renderLabelOffset(Object[] args) {
        this.drawString(new Object[]{args[0], args[4], args[1], args[2], args[3], 64});
    }
}
