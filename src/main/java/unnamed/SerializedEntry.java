/*
 * Carries one entry record, made of an index, a name, a length and a payload type, that is read
 * from and written to a PacketBuffer and passed to an EntryHandler. readNbt and writeNbt use the
 * same field order (varint index, string, unsigned short, varint payload id), so they must change
 * together. All instances share one static int array; a read replaces it when the StateFlags flag
 * is set, and each write flips that flag.
 */
package unnamed;

import java.io.IOException;

public class SerializedEntry implements DataHandler
{
    private int index;
    private String name;
    private int length;
    private PayloadType payload;
    private static int[] cachedArray;

    public SerializedEntry() {
    }

    public SerializedEntry(final int index, final String name, final int length, final PayloadType payload) {
        this.index = index;
        this.name = name;
        this.length = length;
        this.payload = payload;
    }

    static {
        // Sets the shared array to one element at class load unless it is already set.
        if (getCachedArray() == null) {
            setCachedArray(new int[1]);
        }
    }
    
    @Override
    public void readNbt(final Object[] array) throws IOException {
        final PacketBuffer buffer = (PacketBuffer)array[0];
        final int[] cachedArray = getCachedArray();
        this.index = buffer.readVarInt(new Object[0]);
        // The name is read with a limit of 255.
        this.name = buffer.readString(new Object[] { 255 });
        // Read as unsigned, so values from 0 to 65535 round-trip with writeShort.
        this.length = buffer.readUnsignedShort();
        final int i = buffer.readVarInt(new Object[0]);
        final int[] cachedCopy = cachedArray;
        // The numeric id is mapped back to a PayloadType; writeNbt sends getId for the reverse
        // direction.
        this.payload = PayloadType.fromId(new Object[] { i });
        if (StateFlags.isFlagSet()) {
            setCachedArray(new int[2]);
        }
    }
    
    @Override
    public void writeNbt(final Object[] array) throws IOException {
        final PacketBuffer buffer = (PacketBuffer)array[0];
        buffer.writeVarInt(new Object[] { this.index });
        final int[] cachedArray = getCachedArray();
        buffer.writeString(new Object[] { this.name });
        buffer.writeShort(this.length);
        buffer.writeVarInt(new Object[] { this.payload.getId(new Object[0]) });
        StateFlags.setFlag(!StateFlags.isFlagSet());
    }
    
    /**
     * The handler in the first argument receives this entry through handle.
     */
    public void accept(final Object[] array) {
        ((EntryHandler)array[0]).handle(new Object[] { this });
    }
    
    public PayloadType getPayload(final Object[] array) {
        return this.payload;
    }
    
    public int getIndex(final Object[] array) {
        return this.index;
    }
    
    @Override
    public void reset(final Object[] array) {
        // The argument is cast through Element to EntryHandler, so any other object fails with a
        // ClassCastException.
        final EntryHandler handler = (EntryHandler)(Element)array[0];
        this.accept(new Object[] { handler });
    }

    public static void setCachedArray(int[] param) {
        cachedArray = param;
    }

    public static int[] getCachedArray() {
        return cachedArray;
    }

    private static IOException passThrough(final IOException ex) {
        return ex;
    }
}
