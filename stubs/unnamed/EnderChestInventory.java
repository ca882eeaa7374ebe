// Stand-in for the game's ender chest inventory (not rebuilt here): a plain inventory of 27 slots that keeps the chest block entity it was last opened through.
package unnamed;

public class EnderChestInventory extends BasicInventory {
    public BlockEntity chest;

    public EnderChestInventory() {
        super("", false, 27);
    }

    public void addItem(Object... args) {
        this.chest = (BlockEntity) args[0];
    }
}
