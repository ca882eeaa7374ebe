/*
 * Holds a type number and an array of item stacks, and serializes them to a PacketBuffer as an
 * unsigned byte, a short count, then each stack in order. The no-argument constructor leaves both
 * fields unset for readNbt to fill. accept and reset both hand this packet to a PacketHandler.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class EntryListPacket implements DataHandler {
    private int type;
    private ItemStack[] entries;

    public EntryListPacket() {
    }

    public EntryListPacket(final int i, final List list) {
        // the returned flag is not used
        RuntimeFlags.stringFlag();
        this.type = i;
        this.entries = new ItemStack[list.size()];
        for (int j = 0; j < this.entries.length; ++j) {
            final ItemStack itemStack = (ItemStack)list.get(j);
            // Non-null stacks are stored as their copy() result, and null stays null.
            this.entries[j] = itemStack == null ? null : itemStack.copy();
        }
    }

    @Override
    public void readNbt(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        // the returned flag is not used
        RuntimeFlags.stringFlag();
        // Reads 0 to 255; writeNbt keeps only the low 8 bits, so a type of 300 reads back as 44.
        this.type = packetBuffer.readUnsignedByte();
        final short short1 = packetBuffer.readShort();
        this.entries = new ItemStack[short1];
        for (int i = 0; i < short1; ++i) {
            this.entries[i] = packetBuffer.readItemStack(new Object[0]);
        }
    }

    @Override
    public void writeNbt(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        // the returned flag is not used
        RuntimeFlags.stringFlag();
        packetBuffer.writeByte(this.type);
        // The length is written as a signed short, so 40000 reads back as -25536 and the array
        // allocation in readNbt then throws.
        packetBuffer.writeShort(this.entries.length);
        final ItemStack[] all = this.entries;
        for (int length = all.length, i = 0; i < length; ++i) {
            final ItemStack readItemStack = all[i];
            packetBuffer.writeItemStack(new Object[] { readItemStack });
        }
    }

    public void accept(final Object[] array) {
        ((PacketHandler)array[0]).handleEntryList(new Object[] { this });
    }

    public int getType(final Object[] array) {
        return this.type;
    }

    public ItemStack[] getEntries(final Object[] array) {
        // Returns the internal array itself, so changes a caller makes reach this packet.
        return this.entries;
    }

    @Override
    public void reset(final Object[] array) {
        // Does the same as accept and expects a PacketHandler in slot 0.
        this.accept(new Object[] { (PacketHandler)array[0] });
    }
}
