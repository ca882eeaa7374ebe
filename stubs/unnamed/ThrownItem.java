// Stand-in for the game's dropped item entity (not rebuilt here): keeps its position, motion and stack (getHeldItem).
package unnamed;

public class ThrownItem extends Entity3 {
    public final ItemStack stack;

    public ThrownItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setPosition(new Object[]{x, y, z});
        this.stack = stack;
    }

    public ItemStack getHeldItem(Object[] args) {
        return this.stack;
    }
}
