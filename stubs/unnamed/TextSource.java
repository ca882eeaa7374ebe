// Stand-in for a static counter of the game's (not rebuilt here).
package unnamed;

public final class TextSource {
    private static int position;

    private TextSource() {
    }

    public static int next() {
        return ++position;
    }

    public static int get() {
        return position;
    }
}
