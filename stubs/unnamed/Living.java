// Stand-in for the game's attacking/hovering living entity (not rebuilt here): its attack and hover ticks as set.
package unnamed;

public class Living extends Animal {
    public int attackTicks;
    public int hoverTicks;
    public boolean sitting;

    public Living(World world) {
        super(world);
    }

    public int getAttackTicks(Object[] args) {
        return this.attackTicks;
    }

    public int getHoverTicks(Object[] args) {
        return this.hoverTicks;
    }

    public void stopSitting(Object[] args) {
        this.sitting = false;
    }
}
