// Stand-in for the game's creeper as its swell goal (the tree's FollowTargetTask) sees it: its target and swell state (not rebuilt here).
package unnamed;

public class AttributeMob extends Mob {
    public Mob target;
    public int pendingTicks;
    public int moveState;

    public AttributeMob(World world) {
        super(world);
    }

    public Mob getTarget(Object[] args) {
        return this.target;
    }

    public int getPendingTicks(Object[] args) {
        return this.pendingTicks;
    }

    public void setMoveState(Object[] args) {
        this.moveState = (Integer) args[0];
    }
}
