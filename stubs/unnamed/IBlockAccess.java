// Stand-in for the game's block access interface (not rebuilt here): block states and tile entities by position.
package unnamed;

public interface IBlockAccess {
    BlockState getBlockState(Object... args);

    BlockEntity getTileEntity(Object... args);

    int getCombinedLight(Object... args);

    default Block getBlock(Object... args) {
        return null;
    }

}
