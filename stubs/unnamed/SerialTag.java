// Stand-in for the game's static tag helper (not rebuilt here).
package unnamed;

public final class SerialTag {
    private SerialTag() {
    }

    public static String getTag() {
        return null;
    }
}
