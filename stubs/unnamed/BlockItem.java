// Stand-in for the game's chest block (not rebuilt here): the container it makes of its block entity, none here; checking a chest's neighbours does nothing.
package unnamed;

public class BlockItem extends Block4 {
    public BlockItem() {
        super(BlockRenderRule.NO_RULE);
    }

    public Interactable getInteractable(Object[] args) {
        // This always gives none here. The game's gives the chest's container.
        return null;
    }

    public void onStateUpdate(Object[] args) {
    }
}
