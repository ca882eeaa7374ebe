// Stand-in for the game's item (not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Item {
    public int getMaxUseDuration(Object[] args) {
        return 0;
    }

    public static final List<Item> REGISTRY = new ArrayList<>();

    public static int getIdFromItem(Object[] args) {
        return REGISTRY.indexOf(args[0]);
    }
}
