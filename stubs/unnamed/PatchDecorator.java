// Stand-in for the game's mutated-biome base (not rebuilt here): its id and the biome it varies.
package unnamed;

public class PatchDecorator extends Block {
    public final Block parent;

    public PatchDecorator(int id, Block parent) {
        super(id);
        this.parent = parent;
    }
}
