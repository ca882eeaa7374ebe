// Stand-in for the game's falling-block helper (not rebuilt here): a block falls into air; falls are not instant.
package unnamed;

public class ChunkFlags {
    public static boolean instantFall;

    public static boolean canFallInto(Object... args) {
        return ((World) args[0]).isAirBlock(args[1]);
    }
}
