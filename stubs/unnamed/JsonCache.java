// Stand-in for the game's json-backed user list (not rebuilt here): keeps the entries added to it by key.
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries are kept in the order they are added, under keyOf, which here is the value's toString;
 * in this stub the file is stored but never read or written.
 */
public abstract class JsonCache {
    private final File file;
    private final Map<String, JsonBackedValue> entries = new LinkedHashMap<>();

    public JsonCache(File file) {
        this.file = file;
    }

    public void addEntry(Object[] args) {
        final JsonBackedValue entry = (JsonBackedValue) args[0];
        this.entries.put(this.keyOf(new Object[]{entry.getValue()}), entry);
    }

    public Map<String, JsonBackedValue> getEntries(Object[] args) {
        return this.entries;
    }

    public boolean containsKey(Object[] args) {
        return this.entries.containsKey(this.keyOf(new Object[]{args[0]}));
    }

    protected abstract JsonBackedValue createEntry(Object[] args);

    public abstract String[] getNames(Object[] args);

    protected String keyOf(Object[] args) {
        return args[0].toString();
    }
}
