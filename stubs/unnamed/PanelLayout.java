// Stand-in for the game's chest container (not rebuilt here): built over the two inventories; no slots are laid out.
package unnamed;

public class PanelLayout extends Container3 {
    public PanelLayout(Container primary, Container secondary, GameSettings settings) {
    }
}
