/*
 * A particle that acts as an emitter: each tick it scatters six large-explosion particles around
 * its own position and removes itself once its tick count reaches its lifetime. The Factory
 * unpacks a positional argument array into constructor arguments. The tick count and lifetime
 * fields together drive the progress value passed to every spawned particle.
 */
package unnamed;

public class ExplosionSpawner extends Particle2 {
	private int ticks;
	private int lifetime = (int) ExplosionSpawner.LIFETIME_MASKED;
	// Lifetime stored XOR-masked; only the low 32 bits are used
	private static final long LIFETIME_MASKED;

	static {
		LIFETIME_MASKED = 0x6debb11842a90b71L ^ 0x3e36c09e42a90b79L;
	}

	protected ExplosionSpawner(World world, double x, double y, double z, double vx, double vy, double vz) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
	}

	@Override
	public void applyArgs(Object[] args) {
		VertexBuilder builder = (VertexBuilder) args[0];
		Entity3 entity = (Entity3) args[1];
		((Float) args[2]).floatValue();
		((Float) args[3]).floatValue();
		((Float) args[4]).floatValue();
		((Float) args[5]).floatValue();
		((Float) args[6]).floatValue();
		((Float) args[7]).floatValue();
	}

	@Override
	public void tick(Object[] args) {
		int t = Timer.v();

		int i = 0;

		while (i < 6) {
			// Each offset is the difference of two uniform doubles in [0, 1), times 4, so it lands
			// in (-4, 4) around the position and clusters toward the centre.
			double offsetX = this.posX + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
			double offsetY = this.posY + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
			double offsetZ = this.posZ + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
			this.world.spawnParticle(new Object[] { ParticleType.EXPLOSION_LARGE, offsetX, offsetY, offsetZ,
					(double) ((float) this.ticks / (float) this.lifetime), 0.0D, 0.0D, new int[0] });
			++i;
		}

		++this.ticks;
		// Removal is checked after the increment, so the final tick still emits its full burst
		// before the particle is removed.
		if (this.ticks == this.lifetime) {
			this.remove(new Object[0]);
		}

	}

	@Override
	public int getTickInterval(Object[] args) {
		return 1;
	}

	public static class Factory implements EffectFactory {
		@Override
		public Particle2 create(Object... args) {
			((Integer) args[0]).intValue();
			// Arguments are read by fixed index: index 1 is the world and indices 2 to 7 are boxed
			// doubles. A wrong type throws ClassCastException.
			World world = (World) args[1];
			double x = ((Double) args[2]).doubleValue();
			double y = ((Double) args[3]).doubleValue();
			double z = ((Double) args[4]).doubleValue();
			double vx = ((Double) args[5]).doubleValue();
			double vy = ((Double) args[6]).doubleValue();
			double vz = ((Double) args[7]).doubleValue();
			int[] extra = (int[]) args[8];
			return new ExplosionSpawner(world, x, y, z, vx, vy, vz);
		}
	}
}
