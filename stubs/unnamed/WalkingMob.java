// Stand-in for the game's mob with animated legs (not rebuilt here): leg angles read back as set.
package unnamed;

public class WalkingMob extends Entity2 {
    public final float[] legYaw = new float[2];
    public final float[] legPitch = new float[2];

    public WalkingMob(World world) {
        super(world);
    }

    public float getLegYaw(Object[] args) {
        return this.legYaw[(Integer) args[0]];
    }

    public float getLegPitch(Object[] args) {
        return this.legPitch[(Integer) args[0]];
    }
}
