// Stand-in for the game's living entity as some callers name it (not rebuilt here), the base of the mobs and the player types; also read as a boat: the time since hit, damage taken and rocking direction as set.
package unnamed;

public class LivingEntity extends Entity2 {
    public int timeSinceHit;
    public float damageTaken;
    public int forwardDirection = 1;

    public LivingEntity(World world) {
        super(world);
    }

    public int getTimeSinceHit(Object[] args) {
        return this.timeSinceHit;
    }

    public float getDamageTaken(Object[] args) {
        return this.damageTaken;
    }

    public int getForwardDirection(Object[] args) {
        return this.forwardDirection;
    }

    public void initialize(Object[] args) {
    }

    public boolean isVisible(Object[] args) {
        return false;
    }
}
