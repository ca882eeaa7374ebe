// Stand-in for the game's model registry (not rebuilt here): the baked models put in by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Scene {
    private final Map<Object, Object> entries = new HashMap<>();

    public void put(Object[] args) {
        this.entries.put(args[0], args[1]);
    }

    public Object get(Object[] args) {
        return this.entries.get(args[0]);
    }
}
