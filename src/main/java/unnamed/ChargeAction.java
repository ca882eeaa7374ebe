/*
 * Renders a CrystalEntity. updateFrame narrows its entity and passes it to updatePhysics, which
 * moves to the given position and binds the icon. It then gives the state table a spin and a bob
 * height built from the entity's animation ticks, restores the matrix and lets the base class draw
 * the rest of the frame.
 */
package unnamed;

public class ChargeAction extends BaseRenderer
{
	private static final NamespacedId icon = null;

	public ChargeAction(RenderManager renderManager)
	{
		super(renderManager);
		this.shadowSize = 0.5F;
	}

	public void updatePhysics(Object[] args)
	{
		CrystalEntity entity = (CrystalEntity) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		float yaw = (Float) args[4];
		float partialTicks = (Float) args[5];
		// Adding partialTicks keeps the motion smooth between ticks; the spin argument grows by 3
		// per tick.
		float time = entity.animationTicks + partialTicks;
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[] { (float) x, (float) y, (float) z });
		this.bindTexture(new Object[] { icon });
		// sin/2 + 0.5 lies in 0..1 and adding its square stretches it to 0..2, so a sine of 1
		// gives 1 + 1 = 2 and a height argument of 0.4.
		float bob = MathHelper.sin(new Object[] { time * 0.2F }) / 2.0F + 0.5F;
		bob += bob * bob;
		this.state.applyBounds(new Object[] { entity, 0.0F, time * 3.0F, bob * 0.2F, 0.0F, 0.0F, 0.0625F });
		// Popping here means the base class draws with the matrix as it was before the
		// translation.
		GlStateManager.popMatrix(new Object[0]);
		super.updateFrame(new Object[] { entity, x, y, z, yaw, partialTicks });
	}

	protected NamespacedId getIcon(Object[] args)
	{
		CrystalEntity entity = (CrystalEntity) args[0];
		return icon;
	}

	@Override
	protected NamespacedId getSprite(Object[] args) {
	      CrystalEntity entity = (CrystalEntity) args[0];
	      return this.getIcon(new Object[] { entity });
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
		CrystalEntity entity = (CrystalEntity) frameEntity;
		this.updatePhysics(new Object[] { entity, x, y, z, yaw, partialTicks });
	}
	private SpawnTable state = new FixedSpawnTable(0.0F, true);

}
