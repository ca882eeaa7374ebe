// Stand-in for a table holder of the game's obfuscator (not rebuilt here): hands out an empty table.
package unnamed;

public class IntArraySupplier {
    public static final IntArraySupplier INSTANCE = new IntArraySupplier();

    public int[] get() {
        return new int[0];
    }
}
