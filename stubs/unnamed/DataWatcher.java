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
}
