/*
 * Draws an EffectState as a block whose brightness and overlay strength come from its age and the
 * partial tick. Calls to updateFrame go to render, which draws and then hands the same arguments
 * to the base class's updateFrame. The texture lookup always ends at a single default texture.
 */
package unnamed;

/**
 * Renders an EffectState as a block that swells near the start of its countdown
 * and gets a white flash overlay every few ticks.
 */
public class EffectRenderer extends BaseRenderer {


    /**
     * Sets a shadow size of 0.5 once the base class has been set up.
     */
    public EffectRenderer(RenderManager renderManager) {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    /**
     * Expects args in the order state, x, y, z, yaw, partial tick, with boxed double and float
     * values that match these casts.
     */
    public void render(Object[] args) {
        EffectState es = (EffectState)args[0];
        double x  = (double)args[1];
        double y  = (double)args[2];
        double z  = (double)args[3];
        float yaw = (float) args[4];
        float tick = (float) args[5];

        BufferBuilder renderer = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);

        // Each transform and colour change made below is undone by the popMatrix at the end of
        // this method.
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float) x, (float) y + 0.5F, (float) z});

        // Brightens only while age minus tick plus one is under ten; for example, age 4 at tick 0
        // gives 5, so fv is 0.5, then 0.25, then 1 + 0.0625 × 0.3 = 1.01875.
        if (es.age - tick + 1F < 10F) {
            float fv = 1F - (es.age - tick + 1F) / 10F;
            fv = MathHelper.clampFloat(new Object[]{fv, 0F, 1F});
            fv *= fv;
            fv = 1F + fv * fv * 0.3F;
            GlStateManager.color(new Object[]{fv, fv, fv});
        }

        // Overlay alpha falls with age; for example, age 49 at tick 0 gives (1 − 50/100) × 0.8 =
        // 0.4.
        float fv2 = (1F - (es.age - tick + 1F) / 100F) * 0.8F;
        this.bindEntityTexture(new Object[]{es});

        GlStateManager.translate(new Object[]{-0.5F, -0.5F, 0.5F});
        BlockState blockTexture = Blocks.effectBlock.getDefaultState(new Object[0]);
        float itemScale = es.getProgress(new Object[]{tick});
        renderer.renderBlock(new Object[]{blockTexture, itemScale});
        // Moves the overlay one unit along x from the base block.
        GlStateManager.translate(new Object[]{1F, 0F, 0F});
        // white flash overlay, on for 5 ticks and off for 5
        if ((es.age / 5) % 2 == 0) {
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.disableLighting(new Object[0]);
            GlStateManager.disableCull(new Object[0]);
            GlStateManager.blendFunc(new Object[]{770, 772});
            GlStateManager.setColor(new Object[]{1.0F, 1.0F, 1.0F, fv2});

            GlStateManager.translate2d(new Object[]{-3F, -3F});
            GlStateManager.enableRescaleNormal(new Object[0]);

            blockTexture = Blocks.effectBlock.getDefaultState(new Object[0]);
            renderer.renderBlock(new Object[]{blockTexture, 1.0F});

            GlStateManager.translate2d(new Object[]{0F, 0F});

            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.setColor(new Object[]{1F, 1F, 1F, 1F});
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.enableDepth(new Object[0]);
            GlStateManager.enableCull(new Object[0]);
        }

        GlStateManager.popMatrix(new Object[0]);
        super.updateFrame(new Object[]{
                es,
                x, y, z,
                yaw, tick
        });
    }

    protected NamespacedId createFallback(Object[] args) {
        EffectState state = (EffectState)args[0];
        return Textures.defaultTexture;
    }

    @Override
    protected NamespacedId getTexture(Object[] args) {
        // Defers to createFallback, which returns the default texture whatever the state.
        EffectState state = (EffectState)args[0];
        return createFallback(new Object[]{state});
    }

    @Override
    public void updateFrame(Object[] args) {
        EffectState es = (EffectState)args[0];
        double x  = (double)args[1];
        double y  = (double)args[2];
        double z  = (double)args[3];
        float yaw = (float) args[4];
        float tick = (float) args[5];

        render(new Object[]{
                es,
                x, y, z,
                yaw, tick});
    }
}
