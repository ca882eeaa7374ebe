// Stand-in for the game's spectator menu page interface (not rebuilt here).
package unnamed;

import java.util.List;

public interface CommandMenu {
    List getEntries(Object[] args);

    DisplayText getDescription(Object[] args);
}
