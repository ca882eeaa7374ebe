// Stand-in for the game's plain-text chat component (not rebuilt here): its text.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class TextComponent implements Component {
    public final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getText(Object[] args) {
        return this.text;
    }

    @Override
    public String getUnformattedText(Object[] args) {
        return this.text;
    }

    @Override
    public String getFormattedText(Object[] args) {
        return this.text;
    }

    @Override
    public Iterator<Slot2> iterator() {
        return Collections.<Slot2>singletonList(this).iterator();
    }
}
