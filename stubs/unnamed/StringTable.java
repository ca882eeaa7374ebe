// Stand-in for a string table of the game's (not rebuilt here); marking a boss entity for the boss bar does nothing.
package unnamed;

public final class StringTable {
    private StringTable() {
    }

    public static String[] values() {
        return new String[0];
    }

    public static void initStrings() {
    }

    public static void markEntity(Object[] args) {
    }
}
