/*
 * Block item that normalises metadata through its block's states and names subtypes with an
 * optional suffix array set after construction through setSubtypeNames.
 */
package unnamed;

public class SuffixNamedItem extends ItemUsage {

    private final Block4 owner;
    private String[] subtypeNames;

    public SuffixNamedItem(Block4 block, boolean flag) {
        super(block);
        this.owner = block;
        this.setMaxDamage(new Object[]{0});
        this.setHasSubtypes(new Object[]{true});
    }

    @Override
    public int getMetaFromStack(Object[] args) {
    	ItemStack itemstack = (ItemStack) args[0];
        int facing = (Integer) args[1];

        // Metadata passes through a block state and back, so the result is whatever the block maps
        // that state to; the facing argument is ignored.
        BlockState state = owner.getStateFromMeta(new Object[]{itemstack.getMetadata(new Object[0])});

        return owner.getMetaFromState(new Object[]{state});
    }

    @Override
    public int getMetadataValue(Object[] args) {
        int meta = (Integer) args[0];

        return meta;
    }

    public SuffixNamedItem setSubtypeNames(Object[] args) {
    	String[] names = (String[]) args[0];
        this.subtypeNames = names;
        return this;
    }

    @Override
    public String getUnlocalizedName(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        // Until setSubtypeNames is called, every stack uses the plain inherited name.
        if (this.subtypeNames == null) {
            return super.getUnlocalizedName(new Object[]{stack});
        }
        int i = stack.getMetadata(new Object[0]);
        // A suffix is added only for in-range metadata. For example, names {"x","y"} with metadata
        // 1 give the base name plus ".y", while metadata 2 gives the base name alone; negative
        // metadata throws.
        return i < this.subtypeNames.length ? super.getUnlocalizedName(new Object[]{stack}) + "." + this.subtypeNames[i] : super.getUnlocalizedName(new Object[]{stack});
    }

}
