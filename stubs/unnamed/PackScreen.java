// Stand-in for the game's resource pack screen (not rebuilt here): the available and the selected packs, each list as it was filled.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PackScreen extends GuiScreen {
    public final List available = new ArrayList();
    private final List selected = new ArrayList();

    public List getListFor(Object[] args) {
        return this.selected.contains(args[0]) ? this.selected : this.available;
    }

    public List getItems(Object[] args) {
        return this.selected;
    }
}
