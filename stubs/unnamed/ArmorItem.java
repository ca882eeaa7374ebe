// Stand-in for the game's armour item (not rebuilt here): its material, its slot and the colour set on a stack of it; made, it registers the tree's armour dispense behaviour for itself.
package unnamed;

public class ArmorItem extends Item3 {
    public static final String[] EMPTY_SLOT_ICONS = new String[4];

    private final Material material;
    public final int slot;

    public ArmorItem(Material material, int slot) {
        this.material = material;
        this.slot = slot;
        this.maxStackSize = 1;
        DispenserRegistry.register(new Object[]{this, DispenserRegistry.ARMOUR});
    }

    public Material getMaterial(Object[] args) {
        return this.material;
    }

    public boolean hasColor(Object[] args) {
        return ((ItemStack) args[0]).color >= 0;
    }

    public int getColor(Object[] args) {
        return ((ItemStack) args[0]).color;
    }

    public void setColor(Object[] args) {
        ((ItemStack) args[0]).color = (Integer) args[1];
    }

    public enum Material {
        LEATHER,
        CHAIN,
        IRON,
        GOLD,
        DIAMOND
    }
}
