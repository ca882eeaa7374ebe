/*
 * Renders one textured face of a RenderedEntity. update takes eight positional arguments (entity,
 * x, y, z, u0, v0, u1, v1) and passes them unchanged to drawFace. drawFace does nothing for an
 * entity that reports itself invisible. Otherwise it binds a texture, copies the context's current
 * sprite into one shared offset model, and then applies the entity, position and UV bounds to that
 * model.
 */
package unnamed;

public class BlockRenderer2 implements Updatable {
    private static final NamespacedId DEFAULT_TEXTURE = null;

    private final RenderContext context;

    /**
     * Every drawFace call reuses this one model instance, so each call overwrites whatever the
     * previous sprite copied into it.
     */
    private final RenderModel offset = new RenderModel(0.5f);

    public BlockRenderer2(RenderContext context) {
        this.context = context;
    }

    public void drawFace(Object[] args) {
        RenderedEntity f = (RenderedEntity) args[0];

        float x = (float) args[1];
        float y = (float) args[2];
        float z = (float) args[3];
        float u0 = (float) args[4];
        float v0 = (float) args[5];
        float u1 = (float) args[6];
        float v1 = (float) args[7];

        if (f.isVisible(new Object[0])) {
            context.bindTexture(new Object[]{DEFAULT_TEXTURE});
            offset.copyFrom(new Object[]{context.getSprite(new Object[0])});
            offset.applyBounds(new Object[]{f, x, y, u0, v0, u1, v1});
        }
    }

    @Override
    public boolean isActive(Object[] args) {
        // Always reports inactive, whatever the arguments.
        return false;
    }

    @Override
    public void update(Object[] args) {
        drawFace(new Object[]{(RenderedEntity) args[0], (float) args[1], (float) args[2], (float) args[3], (float) args[4], (float) args[5], (float) args[6], (float) args[7]
        });
    }
}
