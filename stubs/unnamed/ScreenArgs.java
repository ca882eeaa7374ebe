// Stand-in for the game's furnace container (not rebuilt here): built over the two inventories; lays out the input slot, the tree's fuel slot and its output slot, then the player's three rows and hotbar.
package unnamed;

public class ScreenArgs extends Container3 {
    public ScreenArgs(Context2 playerInventory, Container inventory) {
        this.addSlot(new Object[]{new Slot(inventory, 0, 56, 17)});
        this.addSlot(new Object[]{new StandardSlot(inventory, 1, 56, 53)});
        this.addSlot(new Object[]{new ExperienceSlot(playerInventory.player, inventory, 2, 116, 35)});
        for (int i = 0; i < 27; i++) {
            this.addSlot(new Object[]{new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18)});
        }
        for (int i = 0; i < 9; i++) {
            this.addSlot(new Object[]{new Slot(playerInventory, i, 8 + i * 18, 142)});
        }
    }
}
