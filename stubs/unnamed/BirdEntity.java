// Stand-in for the game's guardian-like entity (not rebuilt here), a mob: its spawn tick, flap values, vehicle and look as set.
package unnamed;

public class BirdEntity extends Mob {
    public float spawnTick;
    public float flapProgress;
    public float flapAngle;
    public Entity3 vehicle;
    public Vec3 look = new Vec3(0.0D, 0.0D, 1.0D);

    public BirdEntity(World world) {
        super(world);
    }

    public float getFlapProgress(Object[] args) {
        return this.flapProgress;
    }

    public float getFlapAngle(Object[] args) {
        return this.flapAngle;
    }

    public boolean isPassenger(Object[] args) {
        return this.vehicle != null;
    }

    public Entity3 getVehicle(Object[] args) {
        return this.vehicle;
    }

    public Vec3 getLook(Object[] args) {
        return this.look;
    }

    public float attackAnim;

    public float getAttackAnim(Object[] args) {
        return this.attackAnim;
    }

    public boolean isHurt(Object[] args) {
        return false;
    }
}
