/*
 * Holds one indexed record of level, variant, count and enabled flag that can be built from a
 * DataReader or read from and written to a PacketBuffer. readNbt and writeNbt use the same field
 * order and encodings, so the two must change together. reset and notifyListener pass the record
 * to a PacketHandler.
 */
package unnamed;

import java.io.IOException;

public class MobRecord implements DataHandler {
    private static final long VERSION = 0x6dd204b450a3b224L ^ 0x4d3c99d650a3cddbL;

    private int index;
    private byte level;
    private byte variant;
    private int count;
    private byte enabled;

    public MobRecord() {
    }

    public MobRecord(int index, DataReader data) {
        this.index = index;

        // Masking with 0xFF and casting keeps the low 8 bits.
        this.level = (byte) (data.readLevel(new Object[0]) & 0xFF);
        RuntimeTag.current();
        this.variant = (byte) (data.readVariant(new Object[0]) & 0xFF);
        // Counts above 0x7FFF are capped
        if (data.readCount(new Object[0]) > 0x7FFF) {
            // A count above 0x7FFF is replaced by the constant VERSION cast to int. readCount is
            // called again to store values in range.
            this.count = (int) VERSION;
        } else {
            this.count = data.readCount(new Object[0]);
        }

        // Stored as 1 or 0; isEnabled treats any non-zero byte as true.
        this.enabled = (byte) (data.readEnabled(new Object[0]) ? 1 : 0);
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        // Order: varint index, byte level, byte variant, varint count, byte enabled. This matches
        // writeNbt.
        this.index = buf.readVarInt(new Object[0]);

        this.level = buf.readByte();
        this.variant = buf.readByte();
        this.count = buf.readVarInt(new Object[0]);

        this.enabled = buf.readByte();
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeVarInt(new Object[]{this.index});

        buf.writeByte(this.level);
        buf.writeByte(this.variant);
        buf.writeVarInt(new Object[]{this.count});

        buf.writeByte(this.enabled);
    }

    public boolean isMaxed(Object[] args) {
        // True only for a count of exactly 0x7FFF.
        return this.count == 0x7FFF;
    }

    public void notifyListener(Object[] args) {
        PacketHandler listener = (PacketHandler) args[0];
        listener.handle(new Object[]{this});
    }

    public int getIndex(Object[] args) {
        return this.index;
    }

    public byte getLevel(Object[] args) {
        return this.level;
    }

    public byte getVariant(Object[] args) {
        return this.variant;
    }

    public int getCount(Object[] args) {
        return this.count;
    }

    public boolean isEnabled(Object[] args) {
        return this.enabled != 0;
    }

    @Override
    public void reset(Object[] args) {
        PacketHandler listener = (PacketHandler) args[0];
        this.notifyListener(new Object[]{listener});
    }
}
