// Stand-in for the game's block item: the block it places, by the tree's placing helper on a use on a block, with its metadata from the item's (not rebuilt here).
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
        return this.getMetadataValue(args);
    }

    @Override
    public boolean canApply(Object[] args) {
        return ActionHelper.tryUseItem(new Object[]{this, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]});
    }

    public static void applyPlacementData(Object[] args) {
    }

    public static boolean allowsEdit(Object[] args) {
        return false;
    }
}
