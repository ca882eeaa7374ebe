// Stand-in for the game's tameable, breeding creature (not rebuilt here).
package unnamed;

public abstract class Animal extends TargetingTask {
    public Animal(World world) {
        super(world);
    }

    public boolean ready;
    public boolean inLove;
    public boolean leashed;
    public boolean busy;
    public boolean paused;
    public Entity2 owner;
    public Entity2 loveTarget;

    public boolean isInLove(Object[] args) {
        return this.inLove;
    }

    public Entity2 getLoveTarget(Object[] args) {
        return this.loveTarget;
    }

    public Entity2 getOwner(Object[] args) {
        return this.owner;
    }

    public boolean isLeashed(Object[] args) {
        return this.leashed;
    }

    public void teleportTo(Object[] args) {
        this.setPosition(args);
    }

    public boolean canAct(Object[] args) {
        return true;
    }

    public boolean isBusy(Object[] args) {
        return this.busy;
    }

    public void startAction(Object[] args) {
    }

    public void setPaused(Object[] args) {
        this.paused = (Boolean) args[0];
    }
}
