/*
 * The goal is usable only when the owner can act, is not busy and has ready set. Once active, it
 * halts navigation and pauses the owner until stop releases the pause.
 */
package unnamed;

// Goal that stops navigation and pauses the owner while it runs
public class DelayedActionGoal extends Goal {
    private      Animal owner;
    private boolean active;

    public DelayedActionGoal(Animal owner) { this.owner = owner;
        this.setFlags(new Object[]{Integer.valueOf(5)}); }

    @Override
    public boolean canUse(Object[] unused) { if (!owner.canAct(new Object[0])) { return false; }

        if (owner.isBusy(new Object[0])) { return false; }

        if (!owner.ready) { return false; }

        // This side effect happens inside the check itself, so startAction runs as soon as canUse
        // succeeds, before start is called.
        owner.startAction(new Object[0]);
        return true; }

    @Override
    public void start(Object[] unused) { owner.getNavigation(new Object[0]).stop(new Object[0]);
        owner.setPaused(new Object[]{true}); }

    @Override
    public void stop(Object[] unused) { owner.setPaused(new Object[]{false}); }

    public void setActive(Object[] args) { active = (Boolean) args[0]; }
}
