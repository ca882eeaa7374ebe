/*
 * Draws an entity's bounding box before handing off to the base renderer: render shifts the
 * camera-relative offsets by the entity's previous position, draws the box inside its own pushed
 * matrix, then passes the original unadjusted arguments to super.render. getTexture supplies no
 * texture.
 */
package unnamed;

public class ProjectileRenderer2 extends BaseRenderer {
	
	public ProjectileRenderer2(final RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	public void render(final Object[] args) {
		final Entity3 entity = (Entity3)args[0];
		double offset_x = (double)args[1];
		double offset_y = (double)args[2];
		double offset_z = (double)args[3];
		final float off_yaw = (float)args[4];
		final float partialTicks = (float)args[5];
		GlStateManager.pushMatrix(new Object[0]);
		final BoundingBox box = entity.getBoundingBox(new Object[0]);
        offset_x -= entity.prevPosX;
        offset_y -= entity.prevPosY;
        offset_z -= entity.prevPosZ;
        this.renderBox(new Object[] { box, offset_x, offset_y, offset_z });
        GlStateManager.popMatrix(new Object[0]);
        super.render(new Object[] { entity, args[1], args[2], args[3], args[4], args[5] });
	}
	
	@Override
	protected NamespacedId getTexture(final Object[] args) {
		final Entity3 entity = (Entity3)args[0];
		return null;
	}
}
