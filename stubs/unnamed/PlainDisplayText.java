// Stand-in for the game's text chat component as a spectator menu describes itself (not rebuilt here).
package unnamed;

public class PlainDisplayText extends TextComponent implements DisplayText {
    public PlainDisplayText(String text) {
        super(text);
    }
}
