// Stand-in for the game's static tag helper (not rebuilt here).
package unnamed;

public final class RuntimeTag {
    private RuntimeTag() {
    }

    public static String current() {
        return null;
    }
}
