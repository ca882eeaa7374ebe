// Stand-in for the game's furnace-like block entity (not rebuilt here): keeps its custom name and its three slots (input, fuel, output); the recipe check says no.
package unnamed;

public class CampfireBlockEntity extends BlockEntity implements Container {
    public String customName;
    private final ItemStack[] stacks = new ItemStack[3];

    @Override
    public int size(Object[] args) {
        return this.stacks.length;
    }

    @Override
    public ItemStack getSlot(Object[] args) {
        return this.stacks[(Integer) args[0]];
    }

    @Override
    public void setSlot(Object[] args) {
        this.stacks[(Integer) args[0]] = (ItemStack) args[1];
    }

    public static boolean matches(Object[] args) {
        return false;
    }

    public void setCustomName(Object... args) {
        this.customName = (String) args[0];
    }

    public static boolean isValidInput(Object[] args) {
        return false;
    }
}
