// Stand-in for the game's map-backed registry base (not rebuilt here): keeps what is put into its map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCache {
    protected final Map map = this.createMap(new Object[0]);

    protected Map createMap(Object[] args) {
        return new HashMap();
    }

    public void put(Object[] args) {
        this.map.put(args[0], args[1]);
    }

    public Object lookup(Object[] args) {
        return this.map.get(args[0]);
    }

    public boolean containsValue(Object[] args) {
        return this.map.containsValue(args[0]);
    }
}
