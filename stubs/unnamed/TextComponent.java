// Stand-in for the game's plain-text chat component (not rebuilt here): its text.
package unnamed;

public class TextComponent extends StyledComponent {
    public final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getText(Object[] args) {
        return this.text;
    }

    @Override
    public String getUnformattedText(Object[] args) {
        return this.text;
    }

    @Override
    public String getFormattedText(Object[] args) {
        return this.text;
    }
}
