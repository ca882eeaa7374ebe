// Stand-in for the game's translation statics (not rebuilt here): the texts put in; format gives the key for a missing one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Translator {
    private static final Map<String, String> texts = new HashMap<>();

    private Translator() {
    }

    public static void put(String key, String text) {
        texts.put(key, text);
    }

    public static String format(Object[] args) {
        // Ignores the extra arguments the game's format fills in.
        return texts.getOrDefault((String) args[0], (String) args[0]);
    }

    /**
     * The text under the key, or the default given.
     */
    public static String translate(Object[] args) {
        return texts.getOrDefault((String) args[0], (String) args[1]);
    }
}
