// Stand-in for the game's entity data watcher (not rebuilt here): holds no entries, so writes nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataWatcher {
    private final List entries = new ArrayList();

    public static List readEntries(Object[] args) {
        return new ArrayList();
    }

    public void writeTo(Object[] args) {
    }

    public List getAll(Object[] args) {
        return this.entries;
    }

    public void markClean(Object[] args) {
    }

    private final java.util.Map<Integer, Object> values = new java.util.HashMap<>();

    public void reset(Object[] args) {
        this.values.put((Integer) args[0], args[1]);
    }

    public void set(Object[] args) {
        this.values.put((Integer) args[0], args[1]);
    }

    public String getString(Object[] args) {
        return (String) this.values.get((Integer) args[0]);
    }
}
