// Stand-in for the game's particle and small entity base: position, motion and age (not rebuilt here).
package unnamed;

public class Particle extends Entity3 {
    public int ticks;

    public Particle(World world) {
        super(world);
    }

    public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public void setTicks(Object[] args) {
        this.ticks = (Integer) args[0];
    }

    public void setPositionRotation(Object[] args) {
        this.moveTo(args);
    }
}
