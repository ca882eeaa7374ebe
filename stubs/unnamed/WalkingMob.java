// Stand-in for the game's wither-like mob (not rebuilt here): head (leg) angles, invulnerable ticks and charged flag read back as set.
package unnamed;

public class WalkingMob extends Mob {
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

    public int ticks;
    public boolean charged;

    public int getTicks(Object[] args) {
        return this.ticks;
    }

    public boolean isCharged(Object[] args) {
        return this.charged;
    }
}
