// Stand-in for the game's player controller (not rebuilt here): a window click is handed to the player's open menu, and the
// clicks sent are kept in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WindowClicks {
    public final List<Object[]> sent = new ArrayList<>();

    // Arguments: window id, slot id, button, mode, player.
    public void sendClickWindow(Object[] args) {
        ((Player2) args[4]).openContainer.slotClick(new Object[]{args[1], args[2], args[3], args[4]});
        this.sent.add(args);
    }
}
