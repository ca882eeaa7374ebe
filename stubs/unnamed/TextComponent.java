// Stand-in for the game's plain-text chat component (not rebuilt here): its text.
package unnamed;

public class TextComponent implements Component {
    public final String text;

    public TextComponent(String text) {
        this.text = text;
    }
}
