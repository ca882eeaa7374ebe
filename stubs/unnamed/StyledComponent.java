// Stand-in for the game's chat component base (not rebuilt here): keeps the style and siblings set on it; no text of its own.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class StyledComponent implements Component {
    private final List siblings = new ArrayList();
    private TextStyle style = new TextStyle();

    @Override
    public TextStyle getStyle(Object[] args) {
        return this.style;
    }

    @Override
    public void setStyle(Object[] args) {
        this.style = (TextStyle) args[0];
    }

    @Override
    public List getSiblings(Object[] args) {
        return this.siblings;
    }

    @Override
    public void appendSibling(Object[] args) {
        this.siblings.add(args[0]);
    }

    @Override
    public String getUnformattedText(Object[] args) {
        return "";
    }

    @Override
    public String getFormattedText(Object[] args) {
        return "";
    }

    /**
     * Yields only this component; the game's also yields its siblings.
     */
    @Override
    public Iterator<Slot2> iterator() {
        return Collections.<Slot2>singletonList(this).iterator();
    }
}
