// Stand-in for the game's structure-piece name registry (not rebuilt here): a piece's saved name, a plain default.
package unnamed;

public class Text {
    public static String name(Object... args) {
        return "";
    }
}
