// Stand-in for the game's int-keyed map (not rebuilt here): keeps what is registered under each key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Registry2 {
    private final Map<Object, Object> entries = new HashMap<>();

    public Object lookup(Object[] args) {
        return this.entries.get(args[0]);
    }

    public void register(Object[] args) {
        this.entries.put(args[0], args[1]);
    }

    public void clearAll(Object[] args) {
        this.entries.clear();
    }

    public void put(Object[] args) {
        this.entries.put(args[0], args[1]);
    }
}
