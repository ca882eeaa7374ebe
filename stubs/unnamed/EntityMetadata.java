// Stand-in for the game's entity metadata (not rebuilt here): holds no entries, so writes nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityMetadata {
    private final List entries = new ArrayList();

    public static List read(Object[] args) {
        return new ArrayList();
    }

    public void write(Object[] args) {
    }

    public List getEntries(Object[] args) {
        return this.entries;
    }
}
