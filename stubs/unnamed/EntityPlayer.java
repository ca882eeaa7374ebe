// Stand-in for the game's player entity (not rebuilt here), also the tameable animal some models cast to: its held item, opened editors, stats, pose flags and angles as set.
package unnamed;

public class EntityPlayer extends Entity2 {
    public boolean tailStill;
    public boolean sitting;
    public float headRoll;
    public float shake;

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack heldItem;

    public ItemStack getHeldItem(Object... args) {
        return this.heldItem;
    }

    public final java.util.List<Object> openedEditors = new java.util.ArrayList<>();
    public final java.util.List<Item2> stats = new java.util.ArrayList<>();

    public void openSignEditor(Object... args) {
        this.openedEditors.add(args[0]);
    }

    public void addStat(Object... args) {
        this.stats.add((Item2) args[0]);
    }

    public boolean isTailStill(Object[] args) {
        return this.tailStill;
    }

    public boolean isSitting(Object[] args) {
        return this.sitting;
    }

    public float getHeadRollAngle(Object[] args) {
        return this.headRoll;
    }

    public float getShakeAngle(Object[] args) {
        return this.shake;
    }
}
