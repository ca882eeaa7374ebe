/*
 * Renders a DraggableEntity with an added DrawCommand layer. step, onUpdate and updateFrame all
 * narrow their entity and route to updateSize, which scales the shadow by the entity's size before
 * handing over to the base step. onCollide routes to applyResistance, which stretches the model
 * vertically and narrows it horizontally according to the entity's drag.
 */
package unnamed;

public class DragAction extends BaseRenderer2
{
	private static final NamespacedId texture = null;

	public DragAction(RenderManager renderManager, SpawnTable spawnTable, float size)
	{
		super(renderManager, spawnTable, 0.25F);
		DrawCommand command = new DrawCommand(this);
		this.addLayer(new Object[] { command });
	}

	public void updateSize(Object[] args)
	{
		DraggableEntity entity = (DraggableEntity) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		float yaw = (Float) args[4];
		float partialTicks = (Float) args[5];
		// The base shadow of 0.25 grows with size, so an entity of size 2 casts a shadow of 0.5.
		this.shadowSize = 0.25F * entity.getSize(new Object[0]);
		// This must stay super.step: the overridden step calls back into updateSize and would
		// recurse without end.
		super.step(new Object[] { entity, x, y, z, yaw, partialTicks });
	}

	protected void applyResistance(Object[] args)
	{
		DraggableEntity entity = (DraggableEntity) args[0];
		float partialTicks = (Float) args[1];
		float size = entity.getSize(new Object[0]);
		// Drag is interpolated between startDrag and endDrag by partialTicks; with size 2 and drag
		// 2, squash is 1 / (2 / 2 + 1) = 0.5, giving scales 1, 4 and 1, while a drag of 0 gives a
		// uniform scale equal to size.
		float squash = 1.0F / ((entity.startDrag + (entity.endDrag - entity.startDrag) * partialTicks) / (size * 0.5F + 1.0F) + 1.0F);
		GlStateManager.scale(new Object[] { (float) size * squash, (float) (1.0F / squash) * size, (float) size * squash });
	}

	protected NamespacedId getTexture(Object[] args)
	{
		DraggableEntity entity = (DraggableEntity) args[0];
		return texture;
	}

	@Override
	public void step(Object[] args)
	{
		Mob mob = (Mob) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		float yaw = (Float) args[4];
		float partialTicks = (Float) args[5];
		DraggableEntity entity = (DraggableEntity) mob;
		this.updateSize(new Object[] { entity, x, y, z, yaw, partialTicks });
	}

	@Override
	protected void onCollide(Object[] args)
	{
		Entity2 collided = (Entity2) args[0];
		float partialTicks = (Float) args[1];
		DraggableEntity entity = (DraggableEntity) collided;
		this.applyResistance(new Object[] { entity, partialTicks });
	}

	@Override
	public void onUpdate(Object[] args)
	{
		Entity2 updated = (Entity2) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		float yaw = (Float) args[4];
		float partialTicks = (Float) args[5];
		DraggableEntity entity = (DraggableEntity) updated;
		this.updateSize(new Object[] { entity, x, y, z, yaw, partialTicks });
	}

	@Override
	protected NamespacedId getSprite(Object[] args)
	{
		// getTexture returns the same static texture whatever entity it is given.
		DraggableEntity entity = (DraggableEntity) (Entity3) args[0];
		return this.getTexture(new Object[] { entity });
	}

	@Override
	public void updateFrame(Object[] args)
	{
		Entity3 frameEntity = (Entity3) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		float yaw = (Float) args[4];
		float partialTicks = (Float) args[5];
		DraggableEntity entity = (DraggableEntity) frameEntity;
		this.updateSize(new Object[] { entity, x, y, z, yaw, partialTicks });
	}
}
