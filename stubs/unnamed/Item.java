// Stand-in for the game's item (not rebuilt here).
package unnamed;

public class Item {
    public int getMaxUseDuration(Object[] args) {
        return 0;
    }
}
