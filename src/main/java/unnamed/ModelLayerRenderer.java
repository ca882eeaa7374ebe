/*
 * Draws an extra animated pass over a WalkingMob, but only when the mob reports itself charged.
 * update casts its entity and forwards the same eight values to renderLayer. The pass scrolls the
 * texture matrix over time and draws a copy of the main model with additive blending. It then
 * resets the texture matrix, lighting and blending so later drawing is unaffected.
 */
package unnamed;

public class ModelLayerRenderer
implements Updatable {
    private final AnimationMode renderContext;
    /**
     * A separate model built with 0.5f; before each draw it copies the state of the renderer's
     * main model.
     */
    private final QuadrupedModel3 entityShadow = new QuadrupedModel3(0.5f);
    private static final NamespacedId texture;

    static {
        texture = null;
    }

    public ModelLayerRenderer(AnimationMode renderContext) {
        this.renderContext = renderContext;
    }

    public void renderLayer(Object[] objectArray) {
        WalkingMob walkingMob = (WalkingMob)objectArray[0];
        float f = ((Float)objectArray[1]).floatValue();
        float f2 = ((Float)objectArray[2]).floatValue();
        float f3 = ((Float)objectArray[3]).floatValue();
        float f4 = ((Float)objectArray[4]).floatValue();
        float f5 = ((Float)objectArray[5]).floatValue();
        float f6 = ((Float)objectArray[6]).floatValue();
        float f7 = ((Float)objectArray[7]).floatValue();
        if (walkingMob.isCharged(new Object[0])) {
            // Depth writes stay on only for a visible mob, so an invisible mob's overlay does not
            // hide what is drawn behind it.
            GlStateManager.depthMask(new Object[]{!walkingMob.isInvisible(new Object[0])});
            this.renderContext.bindTexture(new Object[]{texture});
            // 5890 selects the texture matrix, scrolled over time below
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.loadIdentity(new Object[0]);
            // With ticksExisted 100 and element 3 at 0.5, f8 is 100.5. That gives an x offset of
            // cos(2.01)*3, about -1.27, and a y offset of 1.005, so the texture drifts steadily in
            // y and sways in x.
            float f8 = walkingMob.ticksExisted + f3;
            GlStateManager.translate(new Object[]{MathHelper.cos(new Object[]{f8 * 0.02f}) * 3.0f, f8 * 0.01f, 0.0f});
            // 5888 selects the model-view matrix
            GlStateManager.matrixMode(new Object[]{5888});
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.color(new Object[]{0.5f, 0.5f, 0.5f, 1.0f});
            GlStateManager.disableLighting(new Object[0]);
            // Factors of 1 and 1 (GL_ONE, GL_ONE) add the overlay onto what is already drawn,
            // dimmed by the half-grey color set above.
            GlStateManager.blendFunc(new Object[]{1, 1});
            this.entityShadow.applyBlockTint(new Object[]{walkingMob, f, f2, f3});
            this.entityShadow.copyFrom(new Object[]{this.renderContext.getMainModel(new Object[0])});
            this.entityShadow.applyBounds(new Object[]{walkingMob, f, f2, f4, f5, f6, f7});
            // Resetting the texture matrix to identity keeps the scroll from carrying into later
            // textured draws; the mode then returns to model-view.
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.loadIdentity(new Object[0]);
            GlStateManager.matrixMode(new Object[]{5888});
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
        }
    }

    @Override
    public boolean isActive(Object[] objectArray) {
        return false;
    }

    @Override
    public void update(Object[] objectArray) {
        Entity2 entity2 = (Entity2)objectArray[0];
        float f = ((Float)objectArray[1]).floatValue();
        float f2 = ((Float)objectArray[2]).floatValue();
        float f3 = ((Float)objectArray[3]).floatValue();
        float f4 = ((Float)objectArray[4]).floatValue();
        float f5 = ((Float)objectArray[5]).floatValue();
        float f6 = ((Float)objectArray[6]).floatValue();
        float f7 = ((Float)objectArray[7]).floatValue();
        WalkingMob walkingMob = (WalkingMob)entity2;
        this.renderLayer(new Object[]{walkingMob, f, f2, f3, f4, f5, f6, f7});
    }
}
