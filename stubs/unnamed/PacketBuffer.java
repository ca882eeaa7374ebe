// Stand-in for the game's packet buffer (not rebuilt here): reads and writes through a netty ByteBuf.
package unnamed;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public ByteBuf writeLong(long value) {
        return this.buf.writeLong(value);
    }

    public int readVarInt(Object[] args) {
        int value = 0;
        int size = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (b & 0x7F) << (size++ * 7);
        } while ((b & 0x80) != 0 && size < 5);
        return value;
    }

    public boolean release() {
        return this.buf.release();
    }
    public byte readByte() {
        return this.buf.readByte();
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public ByteBuf writeByte(int value) {
        return this.buf.writeByte(value);
    }

    public ByteBuf writeShort(int value) {
        return this.buf.writeShort(value);
    }
}
