/*
 * Renders a BlockAttachedEntity by drawing its shape through a ShapeRenderer inside a temporary
 * matrix, then passes the same arguments to the base renderer. render only casts and forwards to
 * renderBlock. The texture lookup goes through getBlockModel, which returns one shared static id
 * for every entity.
 */
package unnamed;

public class BlockRenderer extends BaseRenderer {
	private static final NamespacedId model = null;
	private ShapeRenderer shapes = new ShapeRenderer();

	public BlockRenderer(RenderManager pRenderManager) {
		super(pRenderManager);
	}

	public void renderBlock(Object[] arguments) {
		BlockAttachedEntity entity = (BlockAttachedEntity) arguments[0];
		double x = (double) arguments[1];
		double y = (double) arguments[2];
		double z = (double) arguments[3];
		float entityYaw = (float) arguments[4];
		float partialTicks = (float) arguments[5];
		// This push is matched by the pop before super.render, so the translate and flip below
		// never reach the base renderer's drawing or later renders.
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.disableCull(new Object[0]);
		float scale = 0.0625F;
		GlStateManager.translate(new Object[] { (float) x, (float) y, (float) z });
		GlStateManager.enableRescaleNormal(new Object[0]);
		// Negating X and Y turns the shape upside down and mirrors it; with culling disabled
		// above, faces reversed by the flip still draw.
		GlStateManager.scale(new Object[] { -1.0F, -1.0F, 1.0F });
		GlStateManager.enableAlpha(new Object[0]);
		this.bindEntityTexture(new Object[] { entity });
		// The last argument, 0.0625, equals 1/16, so 16 shape units map onto one unit of the
		// translated space.
		this.shapes.render(new Object[] { entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale });
		GlStateManager.popMatrix(new Object[0]);
		super.render(new Object[] { entity, x, y, z, entityYaw, partialTicks });
	}

	protected NamespacedId getBlockModel(Object[] arguments) {
		BlockAttachedEntity entity = (BlockAttachedEntity) arguments[0];
		return model;
	}

	@Override
	protected NamespacedId getTexture(Object[] arguments) {
		BlockAttachedEntity entity = (BlockAttachedEntity) arguments[0];
		return this.getBlockModel(new Object[] { entity });
	}

	@Override
	public void render(Object[] arguments) {
		Entity3 entityIn = (Entity3) arguments[0];
		double x = (double) arguments[1];
		double y = (double) arguments[2];
		double z = (double) arguments[3];
		float entityYaw = (float) arguments[4];
		float partialTicks = (float) arguments[5];
		// Any other Entity3 passed to render makes this cast throw ClassCastException.
		BlockAttachedEntity entity = (BlockAttachedEntity) entityIn;
		this.renderBlock(new Object[] { entity, x, y, z, entityYaw, partialTicks });
	}
}
