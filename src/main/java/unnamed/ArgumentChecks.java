/*
 * Checks the shape of argument arrays. Each method casts the elements of an Object[] to the types
 * it expects, calls ArrayFactory.ensureLoaded and returns true, so a mismatch shows up as an
 * exception rather than as a false result.
 */
package unnamed;

public class ArgumentChecks {
    /**
     * A wrong element type throws ClassCastException, and an array shorter than expected throws
     * ArrayIndexOutOfBoundsException; the cast values themselves are never inspected.
     */
    public static boolean checkBlockAndFilterArray(Object[] args) {
        Block2 block = (Block2)args[0];
        ValueFilter[] filters = (ValueFilter[]) args[1];
        ArrayFactory.ensureLoaded();
        return true;
    }
    public static boolean checkIntPairAndFilterArray(Object[] args) {
        // Unboxing a null element throws NullPointerException before the later elements are cast.
        int x = (Integer)args[0];
        int y = (Integer)args[1];
        ValueFilter[] filters = (ValueFilter[]) args[2];
        ArrayFactory.ensureLoaded();
        return true;
    }
    public static boolean checkIntAndFilterArray(Object[] args){
        int f = (Integer)args[0];
        ValueFilter[] filters = (ValueFilter[]) args[1];
        ArrayFactory.ensureLoaded();
        return true;
    }
    public static boolean checkIntAndIntArray(Object[] args){
        int f = (Integer)args[0];
        int[] ints = (int[]) args[1];
        ArrayFactory.ensureLoaded();
        return true;
    }
    public static boolean checkStateAndStateArray(Object[] args) {
        BiomeState state = (BiomeState) args[0];
        BiomeState[] arr = (BiomeState[]) args[1];
        ArrayFactory.ensureLoaded();
        return true;
    }
    public static boolean checkBiomeAndBiomeArray(Object[] args){
        Block biome = (Block) args[0];
        Block[] biomes = (Block[]) args[1];
        ArrayFactory.ensureLoaded();
        return true;
    }
}
