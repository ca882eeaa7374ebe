/*
 * Fixed-layout packet holding a slot, a count and a flag. writeNbt writes one byte, one short and
 * one boolean in that order, and readNbt reads them back in the same order. reset and dispatch
 * hand the packet to the PacketHandler given as the first argument.
 */
package unnamed;

import java.io.IOException;

public class DataPacket implements DataHandler {
    private int slot;
    private short count;
    private boolean enabled;

    public DataPacket() {}

    public DataPacket(int slot, short count, boolean enabled) { this.slot = slot;
        this.count = count;
        this.enabled = enabled; }

    public void dispatch(Object[] args) { ((PacketHandler) args[0]).handleDataPacket(new Object[]{this}); }

    @Override
    public void readNbt(Object[] args) throws IOException { PacketBuffer in = (PacketBuffer) args[0];

        // The slot travels as a single unsigned byte, so only values from 0 to 255 come back as
        // they were sent.
        this.slot = in.readUnsignedByte();
        this.count = in.readShort();
        this.enabled = in.readBoolean(); }

    @Override
    public void writeNbt(Object[] args) throws IOException { PacketBuffer out = (PacketBuffer) args[0];
        out.writeByte(this.slot);
        out.writeShort(this.count);
        out.writeBoolean(this.enabled); }

    public int getSlot(Object[] unused) { return slot; }

    public short getCount(Object[] unused) { return count; }

    public boolean isEnabled(Object[] unused) { return enabled; }

    @Override
    public void reset(Object[] args) { PacketHandler listener = (PacketHandler) (Element) args[0];

        this.dispatch(new Object[]{listener}); }
}
