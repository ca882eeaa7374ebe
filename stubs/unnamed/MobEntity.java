// Stand-in for the game's breedable animal (not rebuilt here), an ageable creature.
package unnamed;

public abstract class MobEntity extends Animal2 {
    public MobEntity(World world) {
        super(world);
    }

    public Player2 loveCause;
    public int ticks;

    public boolean canMate(Object[] args) {
        return args[0] != this && args[0].getClass() == this.getClass() && this.isInLove(new Object[0]) && ((MobEntity) args[0]).isInLove(new Object[0]);
    }

    /**
     * Every kind here gives the same new Particle whatever the mate; the game leaves the child to
     * each animal kind.
     */
    public Particle createChild(Object[] args) {
        return new Particle(this.world);
    }

    public Player2 getLoveCause(Object[] args) {
        return this.loveCause;
    }

    public void setTicks(Object[] args) {
        this.ticks = (Integer) args[0];
    }

    public void resetLove(Object[] args) {
        this.inLove = false;
    }
}
