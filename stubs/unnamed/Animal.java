// Stand-in for the game's tameable, breeding creature (not rebuilt here): it adds the tree's sit, follow-owner and owner's-target goals as it is made; its owner's right click tells it to sit or to stand (ready).
package unnamed;

public abstract class Animal extends TargetingTask {
    public Animal(World world) {
        super(world);
        this.goalSelector.addTask(new Object[]{2, new DelayedActionGoal(this)});
        this.goalSelector.addTask(new Object[]{5, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F)});
        this.targetSelector.addTask(new Object[]{1, new EntityTargetGoal(this)});
    }

    @Override
    public boolean interactFirst(Object[] args) {
        if (this.owner == null || args[0] != this.owner) {
            return false;
        }
        this.ready = !this.ready;
        return true;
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
