// Stand-in for the game's hopper-like container (not rebuilt here): built over the two inventories; no slots are laid out.
package unnamed;

public class ScreenArgs extends Container3 {
    public ScreenArgs(Context2 playerInventory, Container inventory) {
    }
}
