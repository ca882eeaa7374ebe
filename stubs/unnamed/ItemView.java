// Stand-in for the game's list entry showing one item (not rebuilt here): the item it shows.
package unnamed;

public class ItemView extends EmptyCell {
    public final Object item;

    public ItemView(RenderContext context, Object item) {
        this.item = item;
    }
}
