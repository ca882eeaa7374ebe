// Stand-in for the game's on/off button (not rebuilt here): a button that keeps its listener and state.
package unnamed;

public class Checkbox extends AbstractSlider {
    public final MenuPanel.Listener2 listener;
    public final boolean checked;

    public Checkbox(MenuPanel.Listener2 listener, int id, int x, int y, String label, boolean checked) {
        super(id, x, y, 150, 20, label);
        this.listener = listener;
        this.checked = checked;
    }
}
