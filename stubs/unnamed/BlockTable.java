// Stand-in for the game's block constants the smelting table names (not rebuilt here): one plain block for each name used.
package unnamed;

/**
 * One distinct plain Block4 per name the smelting table reads; none of them is made through
 * Blocks.register here.
 */
public class BlockTable {
    public static final Block4 bakeableBlock = new Block4();
    public static final Block4 bakedBlock = new Block4();
    public static final Block4 blueHandle79Source = new Block4();
    public static final Block4 firstHandle07VariantSource = new Block4();
    public static final Block4 fusedBlock = new Block4();
    public static final Block4 fusibleBlock = new Block4();
    public static final Block4 greenHandle79Source = new Block4();
    public static final Block4 handle07Source = new Block4();
    public static final Block4 handle08Source = new Block4();
    public static final Block4 handle09Source = new Block4();
    public static final Block4 handle10Source = new Block4();
    public static final Block4 handle120Source = new Block4();
    public static final Block4 handle135Source = new Block4();
    public static final Block4 handle136Source = new Block4();
    public static final Block4 handle60Source = new Block4();
    public static final Block4 hardenableBlock = new Block4();
    public static final Block4 hardenedBlock = new Block4();
    public static final Block4 restorableBlock = new Block4();
    public static final Block4 secondHandle07VariantSource = new Block4();
    public static final Block4 variantBlock = new Block4();
}
