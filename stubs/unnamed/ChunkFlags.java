// Stand-in for the game's falling-block helper (not rebuilt here): a block falls into air, fire, water and lava; falls are not instant.
package unnamed;

public class ChunkFlags {
    public static boolean instantFall;

    public static boolean canFallInto(Object... args) {
        final Block4 block = ((World) args[0]).getBlockState(args[1]).getBlock(new Object[0]);
        return block == Blocks.AIR || block == Blocks.FIRE || block == Blocks.WATER || block == Blocks.FLOWING_WATER || block == Blocks.LAVA || block == Blocks.FLOWING_LAVA;
    }
}
