// Stand-in for the game's item registry (not rebuilt here): holds the items registered under their names and gives them back.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemRegistry {
    private final Map<ImageResource, Item> items = new HashMap<>();

    public void register(Object[] args) {
        this.items.put((ImageResource) args[0], (Item) args[1]);
    }

    public Object create(Object[] args) {
        return this.items.get((ImageResource) args[0]);
    }
}
