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
}
