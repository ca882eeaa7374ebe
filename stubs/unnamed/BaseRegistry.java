// Stand-in for the game's registry base (not rebuilt here): keeps its entries by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BaseRegistry {
    protected final Map entries = new HashMap();

    public BaseRegistry(Object owner) {
    }

    public Object lookup(Object[] args) {
        return this.entries.get(args[1]);
    }

    public void register(Object[] args) {
        this.entries.put(args[0], args[1]);
    }

    public void clear(Object[] args) {
        this.entries.clear();
    }

    public int indexOf(Object[] args) {
        return 0;
    }
}
