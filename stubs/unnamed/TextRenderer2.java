// Stand-in for the game's font renderer (not rebuilt here): widths are a plain 6 per character; nothing is drawn.
package unnamed;

public class TextRenderer2 {
    public static final int CHAR_WIDTH = 6;
    public int fontHeight = 9;

    public int getStringWidth(Object[] args) {
        return ((String) args[0]).length() * CHAR_WIDTH;
    }

    public int drawString(Object[] args) {
        return 0;
    }

    public int drawStringWithShadow(Object[] args) {
        return 0;
    }

    public java.util.List wrapLines(Object[] args) {
        return new java.util.ArrayList(java.util.Collections.singletonList(args[0]));
    }
}
