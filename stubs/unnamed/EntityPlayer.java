// Stand-in for the game's player entity (not rebuilt here).
package unnamed;

public class EntityPlayer extends Entity2 {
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
}
