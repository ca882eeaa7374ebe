/*
 * A hash-backed set of strings that loads from a Gson JSON array and saves back to one. All Set
 * calls forward through delegate() to the values field.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet implements JsonSerializable {
    
    private final Set values = Sets.newHashSet();
    
    /**
     * Adds each array entry to the set without clearing it first; duplicate strings collapse into
     * one, and input that is not an array changes nothing.
     */
    @Override
    public void readJson(Object ... args) {
        JsonElement element = (JsonElement) args[0];
        ArrayUtil.intArray();
        if (element.isJsonArray()) {
            Iterator iterator = element.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement entry = (JsonElement) iterator.next();
                add(entry.getAsString());
            }
        }
    }
    @Override
    public JsonElement toJson(Object ... args) {
        JsonArray array = new JsonArray();
        ArrayUtil.intArray();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            // Every element must be a String or this cast throws ClassCastException; the output
            // order follows HashSet iteration.
            String value = (String) iterator.next();
            array.add(new JsonPrimitive(value));
        }
        return array;
    }
    
    protected Set delegate() {
        return values;
    }
}
