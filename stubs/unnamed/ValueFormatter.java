// Stand-in for the game's option value formatting (not rebuilt here): the value as text.
package unnamed;

public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String formatInt(Object[] args) {
        return String.valueOf(args[0]);
    }

    public static String formatBoolean(Object[] args) {
        return String.valueOf(args[0]);
    }

    public static String formatFloat(Object[] args) {
        return String.valueOf(args[0]);
    }

    public static String formatScaled(Object[] args) {
        return String.valueOf(args[0]);
    }
}
