/*
 * Callable that returns the canonical class name of the packet it was built with; getCanonicalName
 * gives null for anonymous or local classes.
 */
package unnamed;

import java.util.concurrent.Callable;

class PacketNameCallable implements Callable
{
    final DataHandler packet;
    final ParticleListener listener;
    
    PacketNameCallable(final ParticleListener listener, final DataHandler packet) {
        this.listener = listener;
        this.packet = packet;
    }
    
    public String getPacketName(final Object[] array) throws Exception {
        return this.packet.getClass().getCanonicalName();
    }
    
    @Override
    public Object call() throws Exception {
        return this.getPacketName(new Object[0]);
    }
}
