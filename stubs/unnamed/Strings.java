// Stand-in for a string table of the game's (not rebuilt here).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String[] names() {
        return new String[0];
    }

    public interface Text {
        String getText(Object[] args);
    }
}
