// Stand-in for the game's player controller (not rebuilt here): the window clicks sent, kept in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WindowClicks {
    public final List<Object[]> sent = new ArrayList<>();

    public void sendClickWindow(Object[] args) {
        this.sent.add(args);
    }
}
