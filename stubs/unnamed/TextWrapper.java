// Stand-in for the game's chat text statics (not rebuilt here): a component is kept as one line.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextWrapper {
    private TextWrapper() {
    }

    public static List splitText(Object[] args) {
        List lines = new ArrayList();
        lines.add(args[0]);
        return lines;
    }

    public static String stripFormatting(Object[] args) {
        return (String) args[0];
    }
}
