// Stand-in for the game's font renderer (not rebuilt here): widths are a plain 6 per character; draws nothing, but keeps the strings drawn in the frame.
package unnamed;

public class TextRenderer2 {
    public static final int CHAR_WIDTH = 6;
    public int fontHeight = 9;

    public int getStringWidth(Object[] args) {
        return ((String) args[0]).length() * CHAR_WIDTH;
    }

    // The strings drawn in the game's current frame (the frame empties it as it begins).
    public final java.util.List<String> drawn = new java.util.ArrayList<>();

    public int drawString(Object[] args) {
        this.drawn.add(String.valueOf(args[0]));
        return 0;
    }

    public int drawStringWithShadow(Object[] args) {
        this.drawn.add(String.valueOf(args[0]));
        return 0;
    }

    /**
     * Keeps one line; the game's splits by width.
     */
    public java.util.List wrapLines(Object[] args) {
        return new java.util.ArrayList(java.util.Collections.singletonList(args[0]));
    }
}
