// Stand-in for the game's slab block (not rebuilt here), named PropertyBlock by its callers: its half property, variant property and the names set for its variants.
package unnamed;

public class PropertyBlock extends Block4 {
    public static final BiomeKey HALF = BiomeKey.create("half", PropertyBlock.Half.class);

    private final BlockType variant = null;

    public BlockType getBlockType(Object[] args) {
        return this.variant;
    }

    public Object getValueFor(Object[] args) {
        return ((ItemStack) args[0]).getMetadata(new Object[0]);
    }

    public String getNameFor(Object[] args) {
        return null;
    }

    public BoundingBox getCollisionBox(Object[] args) {
        return null;
    }

    public PropertyBlock() {
    }

    public PropertyBlock(BlockRenderRule material) {
        super(material);
    }

    public boolean isDouble(Object... args) {
        return false;
    }

    public enum Half {
        TOP,
        BOTTOM
    }
}
