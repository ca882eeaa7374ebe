/*
 * Draws one item at the entity's position, shrunk to half size and turned toward the viewer.
 * render binds the block atlas and asks createLayer for a stack holding the item given at
 * construction. It passes that stack to the RenderHandler given at construction, with the GROUND
 * display context. Then it restores GL state and calls the base render.
 */
package unnamed;

public class ShapeAction extends BaseRenderer {
    private final RenderHandler animator;
    protected final Item3 target;

    public ShapeAction(RenderManager manager, Item3 item, RenderHandler animator) {
        super(manager);
        this.target = item;
        this.animator = animator;
    }

    @Override
    protected NamespacedId getTexture(Object[] parameters) {
        Entity3 entity = (Entity3) parameters[0];
        return Textures.blockAtlas;
    }

    @Override
    public void render(Object[] parameters) {
        Entity3 entity = (Entity3) parameters[0];
        double x = (Double) parameters[1];
        double y = (Double) parameters[2];
        double z = (Double) parameters[3];
        float yaw = (Float) parameters[4];
        float partial = (Float) parameters[5];
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float) x, (float) y, (float) z});
        GlStateManager.enableRescaleNormal(new Object[0]);
        float scale = 0.5F;
        // Half scale on every axis, undone by popMatrix below.
        GlStateManager.scale(new Object[]{scale, scale, scale});
        float pitch = this.renderManager.playerViewY;
        // The negated viewer yaw about Y, then the viewer pitch about X, turn the item to face the
        // camera.
        GlStateManager.rotate(new Object[]{-pitch, 0.0F, 1.0F, 0.0F});
        float rotation = this.renderManager.playerViewX;
        GlStateManager.rotate(new Object[]{rotation, 1.0F, 0.0F, 0.0F});
        NamespacedId texture = Textures.blockAtlas;
        this.bindTexture(new Object[]{texture});
        RenderHandler playback = this.animator;
        ItemStack stack = this.createLayer(new Object[]{entity});
        // GROUND is reached through a null expression of its type; Java resolves static members by
        // type, so no NullPointerException occurs.
        Defaults.DisplayContext context = ((Defaults.DisplayContext) null).GROUND;
        playback.renderItem(new Object[]{stack, context});
        GlStateManager.disableRescaleNormal(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        // The base render is called after the matrix is popped, at the untransformed position.
        super.render(new Object[]{entity, x, y, z, yaw, partial});
    }

    public ItemStack createLayer(Object[] parameters) {
        Entity3 entity = (Entity3) parameters[0];
        Item3 resource = this.target;
        // Each call builds a new stack of the target item with arguments 1 and 0; the entity
        // argument is not used.
        return new ItemStack(resource, 1, 0);
    }
}
