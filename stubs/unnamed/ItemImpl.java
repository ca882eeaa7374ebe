// Stand-in for the game's button that stands for a realms button (not rebuilt here): keeps the realms button it stands for.
package unnamed;

public class ItemImpl extends AbstractSlider {
    private final CachedHolder holder;

    public ItemImpl(CachedHolder holder, int id, int x, int y, String text) {
        super(id, x, y, text);
        this.holder = holder;
    }

    public CachedHolder getHolder(Object[] args) {
        return this.holder;
    }
}
