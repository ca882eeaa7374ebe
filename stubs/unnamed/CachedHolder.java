// Stand-in for the realms library's button (realmsclient is not served): the game button that stands for it.
package unnamed;

public class CachedHolder {
    private final AbstractSlider delegate;

    public CachedHolder(int id, int x, int y, String text) {
        this.delegate = new ItemImpl(this, id, x, y, text);
    }

    public AbstractSlider getDelegate(Object[] args) {
        return this.delegate;
    }
}
