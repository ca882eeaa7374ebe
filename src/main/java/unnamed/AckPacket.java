/*
 * A packet with no payload: reading and writing leave the buffer untouched. reset passes it
 * through sendAck to the listener in args[0], which gets the packet through handleAck.
 */
package unnamed;

import java.io.IOException;

public class AckPacket implements DataHandler {

    @Override
    public void readNbt(Object[] args) throws IOException { PacketBuffer buffer = (PacketBuffer) args[0]; // no payload
        }

    @Override
    public void writeNbt(Object[] args) throws IOException { PacketBuffer buffer = (PacketBuffer) args[0]; // no payload
        }

    public void sendAck(Object[] args) { ((PacketListener) args[0]).handleAck(new Object[]{this}); }

    /**
     * args[0] is cast to Element and then to PacketListener, so it must be both or a
     * ClassCastException is thrown.
     */
    @Override
    public void reset(Object[] args) { PacketListener listener = (PacketListener) (Element) args[0];

        this.sendAck(new Object[]{listener}); }
}
