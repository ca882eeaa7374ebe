// Stand-in for the game's static label helper (not rebuilt here).
package unnamed;

public final class LabelSource {
    private LabelSource() {
    }

    public static String getLabel() {
        return null;
    }
}
