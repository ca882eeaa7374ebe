// Stand-in for the game's option button with a tooltip (not rebuilt here): the text its tooltip is read from.
package unnamed;

public class TooltipSlot extends AbstractSlider {
    private final Strings.Text textSource;

    public TooltipSlot(int id, int xPosition, int yPosition, int width, int height, Strings.Text textSource) {
        super(id, xPosition, yPosition, width, height, textSource.getText(new Object[0]));
        this.textSource = textSource;
    }

    public Strings.Text getTextSource(Object[] args) {
        return this.textSource;
    }
}
