/*
 * Draws a WalkingMob through the base renderer. The overridden step, onUpdate and updateFrame
 * hooks each cast their entity to WalkingMob and pass on to applyTransform, which marks the entity
 * through StringTable and then gives the same six arguments to the base class step. onCollide
 * forwards to applyZoom, which applies a uniform scale that shrinks from 2.0 as the tick count
 * grows. getSprite forwards to selectFrame, which picks one of two NamespacedId constants from the
 * tick count. Arguments travel in Object arrays whose slot order must match the casts: entity,
 * three doubles, then two floats.
 */
package unnamed;

public class AnimationMode extends BaseRenderer2 {

	private static final NamespacedId activeStyle = null;
	private static final NamespacedId fallbackStyle = null;

	public AnimationMode(RenderManager renderManager) {
        // The base renderer gets a QuadrupedModel3 built with 0.0f plus a 1.0f argument, and the
        // single layer added is given this renderer.
        super(renderManager, new QuadrupedModel3(0.0f), 1.0f);
        final ModelLayerRenderer ModelLayerRenderer = new ModelLayerRenderer(this);
        final ModelLayerRenderer ModelLayerRenderer1 = ModelLayerRenderer;
        this.addLayer(new Object[] { ModelLayerRenderer1 });
    }

    /**
     * Alternates every five ticks for the first 80 ticks. For example, ticks 7 gives 7/5 = 1 and 1
     * % 2 = 1, so activeStyle; ticks 12 gives 2 % 2 = 0, so fallbackStyle; ticks 81 always gives
     * fallbackStyle.
     */
    protected NamespacedId selectFrame(final Object[] array) {
        final WalkingMob obj = ((WalkingMob)array[0]);
        final int ticks = obj.getTicks(new Object[0]);
        // Negative tick counts fall to fallbackStyle, because Java's / and % keep the sign (-5 / 5
        // % 2 = -1).
        return (ticks > 80 || ticks / 5 % 2 != 1) ? fallbackStyle : activeStyle;
    }

    public void applyTransform(final Object[] array) {
        final WalkingMob entity = (WalkingMob)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double n = (double)array[3];
        final float n2 = (float)array[4];
        final float partialTicks = (float)array[5];
        // The entity is marked before the base step runs, so the base drawing sees it already
        // flagged.
        StringTable.markEntity(new Object[] { entity, true });
        final WalkingMob WalkingMob = entity;
        final double x2 = x;
        final double y2 = y;
        final double n3 = n;
        final float n4 = n2;
        final float n5 = partialTicks;
        final Object[] array2 = new Object[6];
        array2[0] = WalkingMob;
        array2[1] = x2;
        array2[2] = y2;
        array2[3] = n3;
        array2[4] = n4;
        array2[5] = n5;
        // This must be super.step: this class's own step routes back into applyTransform, so
        // calling this.step here would recurse without end.
        super.step(array2);
    }

    protected void applyZoom(final Object[] array) {
        final WalkingMob entity = (WalkingMob)array[0];
        final float partialTicks = (float)array[1];
        final float n = entity.getTicks(new Object[0]);
        final float n2 = partialTicks;
        final float n3 = n;
        // Uniform scale from ticks minus partialTicks. Ticks 0 with partial 0 gives 2.0; ticks 220
        // gives 2.0 - 1.0 * 0.5 = 1.5; ticks 440 gives 1.0.
        final float n4 = 2.0f - (n3 - n2) / 220.0f * 0.5f;
        GlStateManager.scale(new Object[] { n4, n4, n4 });
    }

    @Override
    protected void onCollide(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final float partialTicks = (float)array[1];
        final Object[] array2 = new Object[2];
        array2[1] = partialTicks;
        // Throws ClassCastException if the collided entity is not a WalkingMob.
        array2[0] = (WalkingMob)entity;
        this.applyZoom(array2);
    }

    @Override
    protected NamespacedId getSprite(final Object[] array) {
        final Entity3 entity = (Entity3)array[0];
        final Entity3 Entity3 = entity;
        final Object[] array2 = new Object[1];
        array2[0] = (WalkingMob)Entity3;
        return this.selectFrame(array2);
    }

    @Override
    public void step(final Object[] array) {
        // Like onUpdate and updateFrame, this only re-casts its entity and forwards to
        // applyTransform.
        final Mob entity = (Mob)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final WalkingMob mob = (WalkingMob)entity;
        final double n6 = n;
        final double n7 = n2;
        final double n8 = n3;
        final float n9 = n4;
        final float n10 = n5;
        final Object[] array2 = new Object[6];
        array2[0] = mob;
        array2[1] = n6;
        array2[2] = n7;
        array2[3] = n8;
        array2[4] = n9;
        array2[5] = n10;
        this.applyTransform(array2);
    }

    @Override
    public void onUpdate(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final WalkingMob mob = (WalkingMob)entity;
        final double n6 = n;
        final double n7 = n2;
        final double n8 = n3;
        final float n9 = n4;
        final float n10 = n5;
        final Object[] array2 = new Object[6];
        array2[0] = mob;
        array2[1] = n6;
        array2[2] = n7;
        array2[3] = n8;
        array2[4] = n9;
        array2[5] = n10;
        this.applyTransform(array2);
    }

	@Override
	public void updateFrame(final Object[] array) {
		final Entity3 entity = (Entity3)array[0];
		final double n = (double)array[1];
		final double n2 = (double)array[2];
		final double n3 = (double)array[3];
		final float n4 = (float)array[4];
		final float n5 = (float)array[5];
		final WalkingMob mob = (WalkingMob)entity;
		final double n6 = n;
		final double n7 = n2;
		final double n8 = n3;
		final float n9 = n4;
		final float n10 = n5;
		final Object[] array2 = new Object[6];
		array2[0] = mob;
		array2[1] = n6;
		array2[2] = n7;
		array2[3] = n8;
		array2[4] = n9;
		array2[5] = n10;
		this.applyTransform(array2);
	}
}
