// Stand-in for the game's block access interface (not rebuilt here): block states and tile entities by position.
package unnamed;

public interface IBlockAccess {
    BlockState getBlockState(Object... args);

    BlockEntity getTileEntity(Object... args);

    int getCombinedLight(Object... args);

    default Block getBlock(Object... args) {
        return null;
    }

    default boolean isConsistent(Object... args) {
        return false;
    }

    default Block getBiome(Object... args) {
        return null;
    }

    default boolean isOpaque(Object... args) {
        return false;
    }

    default int getShape(Object... args) {
        return 0;
    }

    default GenType getGenType(Object... args) {
        return GenType.DEFAULT;
    }
}
