/*
 * Draws a blended pass of the context's main model for a visible entity. update unpacks eight
 * values and forwards them to render, after casting the entity to DraggableEntity. render sets the
 * colour, enables blending and pushes state, then draws. It copies the main model into its own
 * model and passes the camera X and Y, the angles and the partial tick to it.
 */
package unnamed;

// Layer that draws a blended copy of the model over the entity unless the entity is hidden
public class DrawCommand implements Updatable
{
	private final DragAction context;
	private final SpawnTable pipeline;

	public DrawCommand(DragAction context)
	{
		// One model instance is reused for every frame; each render overwrites it from the
		// context's main model.
		this.pipeline = new ArmorModel(0);
		this.context = context;
	}

	@Override
	public boolean isActive(Object[] args) {
		return true;
	}

	@Override
	public void update(Object[] args) {
		Entity2 ctx = (Entity2) args[0];
		float cx = (Float) args[1];
		float cy = (Float) args[2];
		float cz = (Float) args[3];
		float yaw = (Float) args[4];
		float pitch = (Float) args[5];
		float roll = (Float) args[6];
		float partialTicks = (Float) args[7];
		// An entity that is not a DraggableEntity makes this cast throw.
		DraggableEntity renderContext = (DraggableEntity) ctx;

		render(new Object[] { renderContext, cx, cy, cz, yaw, pitch, roll, partialTicks });
	}

	public void render(Object[] args) {
		DraggableEntity renderContext = (DraggableEntity) args[0];
		float cameraX = (Float) args[1];
		float cameraY = (Float) args[2];
		// read but not passed on to the model
		float cameraZ = (Float) args[3];
		float yaw = (Float) args[4];
		float pitch = (Float) args[5];
		float roll = (Float) args[6];
		float partialTicks = (Float) args[7];

		// Invisible entities leave all GL state untouched.
		if (!renderContext.isInvisible(new Object[0])) {
			GlStateManager.setColor(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
			GlStateManager.enableBlend(new Object[0]);
			GlStateManager.pushState(new Object[0]);
			GlStateManager.blendFunc(new Object[] { 770, 771 });
			pipeline.copyFrom(new Object[] { context.getMainModel(new Object[0]) });
			pipeline.applyBounds(new Object[] { renderContext, cameraX, cameraY, yaw, pitch, roll, partialTicks });
			// Blend is turned off and the pushed state popped, pairing the calls made before
			// drawing.
			GlStateManager.disableBlend(new Object[0]);
			GlStateManager.popState(new Object[0]);
		}
	}
}
