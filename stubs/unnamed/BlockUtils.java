// Stand-in for the game's door block: whether it stands open (not rebuilt here).
package unnamed;

public class BlockUtils extends Block4 {
    public boolean open;

    public BlockUtils(BlockRenderRule material, float explosionResistance) {
        super(material, explosionResistance);
    }

    /**
     * Any block that is not a door counts as open here, and one field serves every door. The game
     * reads the open bit of that door's own state.
     */
    public static boolean isOpen(Object[] args) {
        final Block4 block = ((World) args[0]).getBlockState(new Object[]{args[1]}).getBlock(new Object[0]);
        return !(block instanceof BlockUtils) || ((BlockUtils) block).open;
    }
}
