// Stand-in for the game's chat text statics (not rebuilt here): a component's text split into lines no wider than the
// width given in the font's widths, each broken after its last space that fits (a component that fits stays one line).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextWrapper {
    private TextWrapper() {
    }

    public static List splitText(Object[] args) {
        final int width = (Integer) args[1];
        final TextRenderer2 font = (TextRenderer2) args[2];
        String rest = ((Slot2) args[0]).getFormattedText(new Object[0]);
        List lines = new ArrayList();
        while (font.getStringWidth(new Object[]{rest}) > width && rest.length() > 1) {
            int end = rest.length() - 1;
            while (end > 1 && font.getStringWidth(new Object[]{rest.substring(0, end)}) > width) {
                end--;
            }
            final int space = rest.lastIndexOf(' ', end);
            lines.add(new TextComponent(rest.substring(0, space > 0 ? space : end)));
            rest = rest.substring(space > 0 ? space + 1 : end);
        }
        lines.add(lines.isEmpty() ? args[0] : new TextComponent(rest));
        return lines;
    }

    public static String stripFormatting(Object[] args) {
        // Returns the text unchanged; the game's removes its formatting codes.
        return (String) args[0];
    }
}
