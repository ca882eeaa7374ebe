// Stand-in for the game's block class with a registry (not rebuilt here): its block-state id registry, the tree's own; a block like any other.
package unnamed;

public class Block2 extends Block4 {
    public static final IdentityRegistry registry = new IdentityRegistry();

    public void prepare(Object[] args) {
    }

    public void refresh(Object[] args) {
    }

    public Block2() {
    }

    public Block2(BlockRenderRule material, float explosionResistance) {
        super(material, explosionResistance);
    }
}
