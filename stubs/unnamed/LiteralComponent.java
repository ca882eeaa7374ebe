// Stand-in for the game's translatable chat component (not rebuilt here): keeps its key and arguments; its text is the key.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class LiteralComponent implements Component {
    private final String key;
    private final Object[] formatArgs;

    public LiteralComponent(String key, Object... formatArgs) {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String getKey(Object[] args) {
        return this.key;
    }

    @Override
    public String getUnformattedText(Object[] args) {
        return this.key;
    }

    @Override
    public String getFormattedText(Object[] args) {
        return this.key;
    }

    @Override
    public Iterator<Slot2> iterator() {
        return Collections.<Slot2>singletonList(this).iterator();
    }
}
