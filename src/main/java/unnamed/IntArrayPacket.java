/*
 * Carries an int array as a varint length followed by one varint per element. readNbt rebuilds the
 * array from a PacketBuffer, writeNbt writes it in the same order, and dispatch and reset pass the
 * packet to the handler's handleIntArray.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class IntArrayPacket implements DataHandler {

    private int[] values;

    public IntArrayPacket() {}

    public IntArrayPacket(int ... values) {
        this.values = values;
    }

    @Override
    public void readNbt(Object[] term) throws IOException {
        PacketBuffer buf = (PacketBuffer)term[0];
        
        int length = buf.readVarInt(new Object[0]);
        // A negative length is rejected with an IOException before any allocation.
        if (length < 0) {
            throw new IOException("Negative array length: " + length);
        }

        // The starting capacity is capped at 1024 and grows only as elements actually arrive, so a
        // large claimed length allocates nothing up front.
        int[] read = new int[Math.min(length, 1024)];

        for (int i = 0; i < length; i++) {
            if (i == read.length) {
                // Capacity doubles but never passes the declared length; for length 3000 it grows
                // 1024, 2048, then 3000.
                read = Arrays.copyOf(read, (int) Math.min((long) length, (long) read.length << 1));
            }
            read[i] = buf.readVarInt(new Object[0]);
        }

        this.values = read;

    }

    @Override
    public void writeNbt (Object[] term) throws IOException {
        PacketBuffer buf = (PacketBuffer)term[0];
        
        buf.writeVarInt(new Object[]{this.values.length});

        for (int e : this.values) {
            buf.writeVarInt(new Object[]{e});
        }

    }

    public void dispatch (Object[] term) {
        PacketHandler handler = (PacketHandler)term[0];
        
      handler.handleIntArray(new Object[]{this});
    }


    public int[] getValues(Object[] term) { return this.values; }

    @Override public void reset (Object[] term) { this.dispatch(new Object[]{(PacketHandler)term[0]}); }
}
