// Stand-in for the game's vertex formats (not rebuilt here): the formats the GUI drawing names.
package unnamed;

public final class Colors {
    public static final Colors POSITION = new Colors();
    public static final Colors POSITION_TEX = new Colors();
    public static final Colors POSITION_COLOR = new Colors();
    public static final Colors POSITION_TEX_COLOR = new Colors();
    public static final Colors POS_COLOR = new Colors();
    public static final Colors POS_COLOR_ALT = new Colors();
    public static final Colors DEFAULT = new Colors();

    private Colors() {
    }
}
