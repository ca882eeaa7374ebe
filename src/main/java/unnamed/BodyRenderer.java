/*
 * Draws a living entity's body, with a wobble after it is hit, and then hands the same arguments
 * to the base renderer. render casts the entity and calls renderBody. renderBody builds a
 * transform inside one push/pop pair, binds the entity texture and applies the body model's
 * bounds. Texture lookup goes from getTexture to selectModel, which returns the static
 * defaultModel whatever the entity.
 */
package unnamed;

public class BodyRenderer extends BaseRenderer
{
    protected SpawnTable bodyModel;
    private static final NamespacedId defaultModel;
    static {
        defaultModel = null;
    }
    
    public BodyRenderer(final RenderManager renderManager) {
        super(renderManager);
        this.bodyModel = new BodyModel();
        this.shadowSize = 0.5f;
    }
    
    /**
     * Expects {LivingEntity, Double x, Double y, Double z, Float yaw, Float partialTicks}; casting
     * an Object to double or float unboxes it, so any other boxed type throws ClassCastException.
     */
    public void renderBody(final Object[] array) {
        final LivingEntity livingEntity = (LivingEntity)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float yaw = (float)array[4];
        final float partialTicks = (float)array[5];
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float)x, (float)y + 0.25f, (float)z});
        GlStateManager.rotate(new Object[]{180.0f - yaw, 0.0f, 1.0f, 0.0f});
        final float timeSinceHit = livingEntity.getTimeSinceHit(new Object[0]) - partialTicks;
        float damage = livingEntity.getDamageTaken(new Object[0]) - partialTicks;
        // Clamped so a damage counter that has run down past the current frame adds no wobble
        // instead of a negative factor.
        if (damage < 0.0f) {
            damage = 0.0f;
        }
        if (timeSinceHit > 0.0f) {
            // Wobble angle around X is sin(t)*t*damage/10*direction; for t=2, damage=10,
            // direction=1 it is about 0.909*2*10/10 = 1.82 degrees.
            GlStateManager.rotate(new Object[]{MathHelper.sin(new Object[]{timeSinceHit}) * timeSinceHit * damage / 10.0f * livingEntity.getForwardDirection(new Object[0]), 1.0f, 0.0f, 0.0f});
        }
        final float scale = 0.75f;
        GlStateManager.scale(new Object[]{scale, scale, scale});
        // Multiplying by 1/0.75 straight after 0.75 leaves a net scale of 1 from these two calls.
        GlStateManager.scale(new Object[]{1.0f / scale, 1.0f / scale, 1.0f / scale});
        bindEntityTexture(new Object[]{livingEntity});
        // Negating X and Y turns the model over before its bounds are applied; the final 0.0625
        // argument below is 1/16.
        GlStateManager.scale(new Object[]{-1.0f, -1.0f, 1.0f});
        this.bodyModel.applyBounds(new Object[]{livingEntity, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f});
        GlStateManager.popMatrix(new Object[0]);
        // The matrix is already popped, so the base render gets the untouched transform along with
        // the original arguments.
        super.render(new Object[]{livingEntity, x, y, z, yaw, partialTicks});
    }
    
    /**
     * Ignores the entity and returns the shared static defaultModel, which the static initializer
     * sets to null.
     */
    protected NamespacedId selectModel(final Object[] array) {
        final LivingEntity livingEntity = (LivingEntity)array[0];
        return BodyRenderer.defaultModel;
    }
    
    @Override
    protected NamespacedId getTexture(final Object[] array) {
        final LivingEntity livingEntity = (LivingEntity)array[0];
        return this.selectModel(new Object[]{livingEntity});
    }
    
    @Override
    public void render(final Object[] array) {
        final Entity3 entity = (Entity3)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float yaw = (float)array[4];
        final float partialTicks = (float)array[5];
        final LivingEntity livingEntity = (LivingEntity)entity;
        this.renderBody(new Object[]{livingEntity, x, y, z, yaw, partialTicks});
    }
}
