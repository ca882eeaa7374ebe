/*
 * Draws an entity floating above a model block entity. render unpacks its argument array and
 * forwards to renderBlockModel, which moves the matrix to the block's horizontal center and
 * fetches the block's RenderData. It then hands that data to renderOverlay inside one push/pop
 * pair. renderOverlay builds an entity from the data, spins it about the vertical axis by an
 * interpolated value, tilts and shrinks it, and passes it to the session's RenderManager.
 */
package unnamed;

public class OverlayRenderer extends LayerRenderer2
{
	public void renderBlockModel(Object[] args) {
        ModelBlockEntity te = (ModelBlockEntity)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float partialTick = (Float)args[4];
        int breakStage = (Integer)args[5];

        // Every transform renderOverlay applies stays inside this push, so the popMatrix at the
        // end undoes all of them and leaves the caller's matrix as it was.
        GlHelper.pushMatrix(new Object[0]);
        GlHelper.translate(new Object[]{(float)x + 0.5f, (float)y, (float)z + 0.5f});

        RenderData data = te.getRenderData(new Object[0]);

        renderOverlay(new Object[]{data, x, y, z, partialTick});

        GlHelper.popMatrix(new Object[0]);
	}
	

	public static void renderOverlay(Object[] args) {
		RenderData renderData = (RenderData)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float partialTick = (Float)args[4];

        World world = renderData.getWorld(new Object[0]);

        Entity3 entity = renderData.createEntity(new Object[]{world});

		float scale = 7f/16f;
		
		GlHelper.translate(new Object[]{0f, 0.4f, 0f});

        // Interpolates linearly from the previous to the current value by partialTick, then
        // multiplies by 10 to get degrees; e.g. prev 2, value 3, partialTick 0.5 gives 2.5 × 10 =
        // 25 degrees.
        float rotation = (float)(renderData.getPrevValue(new Object[0]) + (renderData.getValue(new Object[0])-renderData.getPrevValue(new Object[0])) * partialTick)*10f;

        GlHelper.rotate(new Object[]{rotation, 0.0f, 1.0f, 0.0f});
        GlHelper.rotate(new Object[]{-30.0f, 0.0f, 0.0f, 1.0f});
        // Moving up 0.4, rotating, then moving back down makes the spin and tilt pivot about a
        // point 0.4 above the block origin rather than the origin itself.
        GlHelper.translate(new Object[]{0f, -0.4f, 0f});
		// 7/16 = 0.4375, applied after the pivot so the size change does not shift the pivot
		// point.
		GlHelper.scale(new Object[]{scale, scale, scale});

		entity.setPositionAndRotation(new Object[]{x, y, z, 0.0f, 0.0f});

		RenderManager renderManager = GameSession.getInstance(new Object[0]).getRenderManager(new Object[0]);

		// Drawn at offset zero because the matrix already holds the block position and all overlay
		// transforms.
		renderManager.renderEntityAt(new Object[]{entity, 0d, 0d, 0d, 0.0f, partialTick});

    }
	    @Override
    public void render(Object[] args) {
	       BaseBlockEntity te = (BaseBlockEntity)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float partialTick = (Float)args[4];
        int breakStage = (Integer)args[5];

        renderBlockModel(new Object[]{(ModelBlockEntity)te, x, y, z, partialTick, breakStage});
    }
}
