// Stand-in for the game's chest container (not rebuilt here): built over the player's inventory and the chest; lays out the
// chest's rows of nine, then the player's three rows and hotbar below them.
package unnamed;

public class PanelLayout extends Container3 {
    public PanelLayout(Container primary, Container secondary, GameSettings settings) {
        final int rows = secondary.getSizeInventory(new Object[0]) / 9;
        for (int i = 0; i < rows * 9; i++) {
            this.addSlot(new Object[]{new Slot(secondary, i, 8 + i % 9 * 18, 18 + i / 9 * 18)});
        }
        for (int i = 0; i < 27; i++) {
            this.addSlot(new Object[]{new Slot(primary, 9 + i, 8 + i % 9 * 18, 32 + rows * 18 + i / 9 * 18)});
        }
        for (int i = 0; i < 9; i++) {
            this.addSlot(new Object[]{new Slot(primary, i, 8 + i * 18, 90 + rows * 18)});
        }
    }
}
