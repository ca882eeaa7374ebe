// Stand-in for the game's play connection (not rebuilt here): keeps the packets sent through it and those
// it handled.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClientConnection {
    public final List<DataHandler> sent = new ArrayList<>();
    public final List<DataHandler> received = new ArrayList<>();

    public void sendPacket(Object[] args) {
        this.sent.add((DataHandler) args[0]);
    }
}
