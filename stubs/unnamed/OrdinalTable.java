// Stand-in for a static table of the game's (not rebuilt here): none is held.
package unnamed;

public final class OrdinalTable {
    private OrdinalTable() {
    }

    public static int[] get() {
        return null;
    }
}
