/*
 * Draws a full living-entity model as a translucent particle in front of the viewing entity. It is
 * created with zero motion and zero gravity. On its first tick it builds a LivingEntity to use as
 * the model, and render draws nothing until then. Over its lifetime the model swings downward
 * while its opacity rises and falls with the fraction of life elapsed.
 */
package unnamed;

public class ModelParticle extends Particle2 {
	private Entity2 renderer;
	/**
	 * Lifetime in ticks, narrowed to int when stored in maxAge.
	 */
	private static final long maxAgeTicks = 0x56b37fa17f9d1663L ^ 0xcc87de437f9d167dL;
	
	protected ModelParticle(World world, double x, double y, double z) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.particleBlue = this.particleGreen = this.particleRed = 1.0F;
		this.motionX = this.motionY = this.motionZ = 0.0D;
		gravity = 0.0F;
		this.maxAge = (int)maxAgeTicks;
	}
	
	@Override
	public int getType(Object[] arr$) {
		return 3;
	}
	
	@Override
	public void tick(Object[] arr$) {
		super.tick(new Object[0]);
		if(this.renderer == null) {
			LivingEntity living = new LivingEntity(this.world);
			living.initialize(new Object[0]);
			this.renderer = living;
		}
	}
	
	@Override
	public void render(Object[] arr$) {
		VertexBuilder vb = (VertexBuilder)arr$[0];
		Entity3 entity = (Entity3)arr$[1];
		float a = (Float)arr$[2];
		float x = (Float)arr$[3];
		float y = (Float)arr$[4];
		float z = (Float)arr$[5];
		float strafe = (Float)arr$[6];
		float vertical = (Float)arr$[7];
		// renderer is created in tick, so frames requested before the first tick are skipped.
		if(this.renderer != null) {
			RenderManager manager = GameSession.getInstance(new Object[0]).getRenderManager(new Object[0]);
			double xPos = Particle2.cameraX;
			double yPos = Particle2.cameraY;
			double zPos = Particle2.cameraZ;
			manager.translate(new Object[]{xPos, yPos, zPos});
			float scale = 0.42553192F;
			// Fraction of life elapsed, including the partial tick a for smooth motion; it is 0 at
			// spawn and 1 at maxAge.
			float fadeTime = ((float)this.age + a) / (float)this.maxAge;
			GlStateManager.depthMask(new Object[]{true});
			GlStateManager.enableBlend(new Object[0]);
			GlStateManager.enableDepth(new Object[0]);
			// 770 and 771 are the OpenGL source-alpha and one-minus-source-alpha factors, so the
			// alpha passed to color below controls translucency.
			GlStateManager.blendFunc(new Object[]{770, 771});
			float light = 240.0F;
			LightmapHelper.setLightmapCoords(new Object[]{LightmapHelper.lightmapUnit, light, light});
			GlStateManager.pushMatrix(new Object[0]);
			// Peaks mid-life: fadeTime 0 gives 0.05, 0.5 gives 0.55, and 1 gives 0.05 again.
			float opacity = 0.05F + 0.5F * MathHelper.sin(new Object[]{fadeTime * 3.1415927F});
			GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, opacity});
			GlStateManager.translate(new Object[]{0.0F, 1.8F, 0.0F});
			GlStateManager.rotate(new Object[]{180.0F - entity.yaw, 0.0F, 1.0F, 0.0F});
			// Tilt runs from 60 degrees at spawn to -90 at the end, offset by the viewer's pitch.
			float pitch = 60.0F - 150.0F * fadeTime;
			GlStateManager.rotate(new Object[]{pitch - entity.pitch, 1.0F, 0.0F, 0.0F});
			GlStateManager.translate(new Object[]{0.0F, -0.4F, -1.5F});
			GlStateManager.scale(new Object[]{scale, scale, scale});
			Entity2 player = this.renderer;
			// Clearing the current and previous rotation fields stops the model from adding its
			// own interpolated rotation to the matrix built above.
			this.renderer.bodyPitch = 0.0F;
			player.yaw = 0.0F;
			player = this.renderer;
			this.renderer.prevBodyPitch = 0.0F;
			player.prevBodyYaw = 0.0F;
			manager.renderEntity(new Object[]{this.renderer, 0.0D, 0.0D, 0.0D, 0.0F, a});
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.enableDepth(new Object[0]);
		}
	}
	
	public static class ModelFactory implements EffectFactory {
		@Override
		public Particle2 create(Object... arr$) {
			int id = (Integer)arr$[0];
			World world = (World)arr$[1];
			double x = (Double)arr$[2];
			double y = (Double)arr$[3];
			double z = (Double)arr$[4];
			double vx = (Double)arr$[5];
			double vy = (Double)arr$[6];
			double vz = (Double)arr$[7];
			int[] params = (int[])arr$[8];
			// Velocity, id and params are ignored; the particle starts at rest wherever it is
			// placed.
			return new ModelParticle(world, x, y, z);
		}
	}
}
