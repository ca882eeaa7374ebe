/*
 * Produces a dark smoke puff that drifts upward, slows by drag and steps through eight sprite
 * frames from last to first. The constructor sets a random grey shade, size and lifetime. render
 * grows the puff to full size early in its life, and tick moves it and picks the frame. The
 * factory goes through the tag constructor, so scale is 1.
 */
package unnamed;

public class SmokeParticle extends Particle2 {
	/**
	 * Full particle scale; render multiplies it by the grow-in factor each frame.
	 */
	float baseSpeed;
	
	private SmokeParticle(World world, double x, double y, double z, double vx, double vy, double vz) {
		this(world, x, y, z, vx, vy, vz, 1.0F);
	}
	
	protected SmokeParticle(World world, double x, double y, double z, double vx, double vy, double vz, float scale) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.motionX *= (double)0.1F;
		this.motionY *= (double)0.1F;
		this.motionZ *= (double)0.1F;
		this.motionX += vx;
		this.motionY += vy;
		this.motionZ += vz;
		// One random value is shared by all three channels, so the color is a grey between 0 and
		// 0.3.
		this.particleBlue = this.particleGreen = this.particleRed = (float)(Math.random() * (double)0.3F);
		this.particleScale *= 0.75F;
		this.particleScale *= scale;
		this.baseSpeed = this.particleScale;
		// Random lifetime between 8 and 40 ticks before scaling; for example, a random value of
		// 0.5 gives 8 / 0.6 = 13.
		this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
		this.maxAge = (int)((float)this.maxAge * scale);
		this.canCollide = false;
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
		// Reaches 1 after 1/32 of the lifetime; with maxAge 32 the puff is full size after one
		// tick.
		float amount = ((float)this.age + a) / (float)this.maxAge * 32.0F;
		amount = MathHelper.clampFloat(new Object[]{amount, 0.0F, 1.0F});
		this.particleScale = this.baseSpeed * amount;
		super.render(new Object[]{vb, entity, a, x, y, z, strafe, vertical});
	}
	
	@Override
	public void tick(Object[] arr$) {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		if(this.age++ >= this.maxAge) {
			this.setDead(new Object[0]);
		}
		
		// Integer math runs frames from 7 down; for example, maxAge 16 and age 8 give 7 - 4 = 3.
		int frame = 7 - this.age * 8 / this.maxAge;
		this.setSpriteIndex(new Object[]{frame});
		this.motionY += 0.004D;
		this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
		// An unchanged height means vertical motion was blocked, so horizontal speed is boosted by
		// 10 percent before the drag below.
		if(this.posY == this.prevPosY) {
			this.motionX *= 1.1D;
			this.motionZ *= 1.1D;
		}
		
		this.motionX *= (double)0.96F;
		this.motionY *= (double)0.96F;
		this.motionZ *= (double)0.96F;
		if(this.onGround) {
			this.motionX *= 0.7F;
			this.motionZ *= 0.7F;
		}
	}
	
	SmokeParticle(World world, double x, double y, double z, double vx, double vy, double vz, ConstructorTag tag) {
		this(world, x, y, z, vx, vy, vz);
	}
	
	public static class SmokeFactory implements EffectFactory {
		@Override
		public Particle2 create(Object... arr$) {
			int id = (Integer)arr$[0];
			World world = (World)arr$[1];
			double x = (Double)arr$[2];
			double y = (Double)arr$[3];
			double z = (Double)arr$[4];
			double strafe = (Double)arr$[5];
			// Elements 5 to 7 are used as velocity despite their names; id and params are ignored.
			double startAlpha = (Double)arr$[6];
			double endAlpha = (Double)arr$[7];
			int[] params = (int[])arr$[8];
			return new SmokeParticle(world,
					x, y, z,
					strafe, startAlpha, endAlpha,
					(ConstructorTag)null);
		}
	}
}
