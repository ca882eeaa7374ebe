/*
 * Wraps a collection given at construction as an ItemSource; getItems ignores its arguments and
 * returns that same reference each time.
 */
package unnamed;

import java.util.Collection;

public class ItemCollection implements ItemSource {
    private final Collection items;

    public ItemCollection(Collection items) {
        this.items = items;
    }

    public Collection getItems(Object[] arguments) {
        return this.items;
    }
}
