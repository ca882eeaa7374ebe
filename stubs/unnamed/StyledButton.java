// Stand-in for the game's slider button (not rebuilt here): a button that keeps its listener, range and style.
package unnamed;

public class StyledButton extends AbstractSlider {
    public final MenuPanel.Listener2 listener;
    public final float min;
    public final float max;
    public final float value;
    public final Style style;

    public StyledButton(MenuPanel.Listener2 listener, int id, int x, int y, String label, float min, float max, float value, Style style) {
        super(id, x, y, 150, 20, label);
        this.listener = listener;
        this.min = min;
        this.max = max;
        this.value = value;
        this.style = style;
    }

    public interface Style {
    }
}
