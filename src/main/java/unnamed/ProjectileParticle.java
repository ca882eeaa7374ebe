/*
 * Creates a falling particle with gravity 0.04 that uses its launch velocity only when that
 * velocity is purely horizontal. The nested factory passes its position and velocity arguments
 * straight through.
 */
package unnamed;

public class ProjectileParticle extends SpinningParticle {
	protected ProjectileParticle(World world, double x, double y, double z,
			double vx, double vy, double vz) {
		super(world, x, y, z);
		gravity = 0.04F;
		setup(new Object[0]);
		// Only a purely horizontal launch gets its velocity applied, with a small upward boost
		if(vy == 0.0D && (vx != 0.0D || vz != 0.0D)) {
			// Example: vx 0.2, vy 0, vz 0 gives motion (0.2, 0.1, 0); with vy 0.05 this block is
			// skipped and the motion left by super and setup stays.
			this.motionX = vx;
			this.motionY = vy + 0.1D;
			this.motionZ = vz;
		}
	}
	
	public static class ArrowFactory implements EffectFactory {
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
			return new ProjectileParticle(world, x, y, z, vx, vy, vz);
		}
	}
}
