// Stand-in for the game's block class (not rebuilt here): its block-state id registry, the tree's own.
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
