// Stand-in for the game's entity data watcher (not rebuilt here): holds no entries, so writes only their end; reads those a packet sends.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataWatcher {
    private final List entries = new ArrayList();

    // The entries as 1.8 sends them, up to the 0x7F end: each its index and value (a byte, short, int, float, string,
    // stack, block position or three floats, as the type in the key's top three bits says).
    public static List readEntries(Object[] args) {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        final List<Object[]> entries = new ArrayList<>();
        for (int key = buffer.readUnsignedByte(); key != 0x7F; key = buffer.readUnsignedByte()) {
            final int type = key >> 5;
            entries.add(new Object[]{key & 0x1F, type == 0 ? (Object) buffer.readByte() : type == 1 ? (Object) buffer.readShort() : type == 2 ? (Object) buffer.readInt()
                    : type == 3 ? (Object) buffer.readFloat() : type == 4 ? buffer.readString(32767) : type == 5 ? buffer.readItemStack()
                    : type == 6 ? new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt()) : new float[]{buffer.readFloat(), buffer.readFloat(), buffer.readFloat()}});
        }
        return entries;
    }

    // Its entries' 0x7F end (it holds none).
    public void writeTo(Object[] args) {
        ((PacketBuffer) args[0]).writeByte(0x7F);
    }

    public List getAll(Object[] args) {
        return this.entries;
    }

    public void markClean(Object[] args) {
    }

    private final java.util.Map<Integer, Object> values = new java.util.HashMap<>();

    public void reset(Object[] args) {
        this.values.put((Integer) args[0], args[1]);
    }

    public void set(Object[] args) {
        this.values.put((Integer) args[0], args[1]);
    }

    public String getString(Object[] args) {
        return (String) this.values.get((Integer) args[0]);
    }
}
