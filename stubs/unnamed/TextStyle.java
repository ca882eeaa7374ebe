// Stand-in for the game's chat style (not rebuilt here).
package unnamed;

public class TextStyle {
    public TextStyle copy(Object[] args) {
        return new TextStyle();
    }
}
