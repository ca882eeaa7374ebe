package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's fonts by "name size" (e.g. "outfitregular 19"), each made once.
 */
public final class FontManager {
    private static final Map<String, FontRenderer> FONTS = new HashMap<>();

    private FontManager() {
    }

    public static FontRenderer getFont(Object[] args) {
        return getFont((String) args[0]);
    }

    /**
     * A key without a size gives size 18; a null key gives the default font.
     */
    public static FontRenderer getFont(String key) {
        // null is cached under the same key as the empty string.
        final String name = key == null ? "" : key;
        return FONTS.computeIfAbsent(name, k -> {
            final int space = k.lastIndexOf(' ');
            // The size follows the last space, so names may contain spaces: "a b 17" gives name "a
            // b", size 17. A size that isn't a number throws.
            return space < 0 ? new FontRenderer(k, 18) : new FontRenderer(k.substring(0, space), Integer.parseInt(k.substring(space + 1)));
        });
    }
}
