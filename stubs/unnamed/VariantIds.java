// Stand-in for the game's block variant metadata the smelting table names (not rebuilt here).
package unnamed;

public class VariantIds {
    public static final int SOURCE = 1;
    public static final int RESULT = 0;
}
