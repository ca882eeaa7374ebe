// Stand-in for the game's block item: the block it places (not rebuilt here).
package unnamed;

public class ItemUsage extends Item3 {
    protected final Block4 block;

    public ItemUsage(Block4 block) {
        this.block = block;
    }

    public Block4 getBlock(Object[] args) {
        return this.block;
    }

    public int getPlacementMetadata(Object[] args) {
        return 0;
    }

    public static void applyPlacementData(Object[] args) {
    }

    public static boolean allowsEdit(Object[] args) {
        return false;
    }
}
