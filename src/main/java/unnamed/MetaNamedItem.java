/*
 * Block item whose translation key gets a suffix computed from the stack by a Function, for
 * example a name per metadata value. getUnlocalizedName joins the base name and the function's
 * result with a dot.
 */
package unnamed;

import com.google.common.base.Function;

public class MetaNamedItem extends ItemUsage {

    protected final Block4 subBlock;
    protected final Function nameFunction;

    public MetaNamedItem(Block4 block, Block4 subBlock, Function function) {
        super(block);
        this.subBlock = subBlock;
        this.nameFunction = function;
        this.setMaxDamage(new Object[]{0});
        this.setHasSubtypes(new Object[]{true});
    }

    public MetaNamedItem(Block4 block, Block4 subBlock, final String[] namesByMeta) {
        // Wraps the array in a Function indexed by metadata, where any value past the end falls
        // back to entry 0; for example, names {"a","b"} with metadata 5 give "a". An empty array
        // or negative metadata still throws ArrayIndexOutOfBoundsException.
        this(block, subBlock, (Function) (new Function() {

            final String[] names = namesByMeta;

            public String nameFor(Object[] args) {
                ItemStack stack = (ItemStack) args[0];

                int i = stack.getMetadata(new Object[0]);

                if (i >= this.names.length) {
                    i = 0;
                }

                return this.names[i];
            }

            @Override
            public Object apply(Object obj) {
            	ItemStack stack = (ItemStack) obj;
                return this.nameFor(new Object[]{stack});
            }
        }));
    }

    @Override
    public int getMetadataValue(Object[] args) {
    	int meta = (Integer) args[0];
        return meta;
    }

    @Override
    public String getUnlocalizedName(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        // The function must return a String, or the cast throws.
        return super.getBaseName(new Object[0]) + "." + (String) this.nameFunction.apply(stack);
    }
}
