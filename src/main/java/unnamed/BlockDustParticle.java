/*
 * Builds block-dust particles: the factory reads a block state id from the first extra int and
 * returns a tinted block particle colored by that state's render color, or null when the block's
 * render type is -1.
 */
package unnamed;

public class BlockDustParticle extends TintedBlockParticle {
    protected BlockDustParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, BlockState state) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, state);

        // Replaces any motion the superclass constructors left with exactly the given speeds.
        this.motionX = xSpeed;
        this.motionY = ySpeed;
        motionZ = zSpeed;
    }

    public static class BlockDustFactory implements EffectFactory {
        @Override
        public Particle2 create(Object... params) {
            int particleId = (Integer) params[0];
            World world = (World)params[1];
            double x = (Double)params[2];
            double y = (Double)params[3];
            double z = (Double)params[4];
            double xSpeed = (Double)params[5];
            double ySpeed = (Double)params[6];
            double zSpeed = (Double)params[7];
            int[] args = (int[])params[8];
            BlockState state = Block4.getBlockStateById(new Object[]{args[0]});
            // A null result means no particle is spawned, so callers must check for it; initColor
            // returns the same instance after tinting it.
            return state.getBlock().getRenderType() == -1 ? null : (new BlockDustParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, state)).initColor();
        }
    }
}
