// Stand-in for a static value the game's code reads (not rebuilt here): a plain default.
package unnamed;

public class FeatureDefaults {
    public static int getDefaultValue() {
        return 0;
    }
}
