// Stand-in for the game's entity data watcher (not rebuilt here): holds the entries set into it (those a packet sends too), writes them as it reads them, then their end.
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

    // Its entries (those sent to it and those set) as readEntries reads them, each its type and index, then its value (an
    // empty stack's null as a stack); then the 0x7F end.
    public void writeTo(Object[] args) {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        for (java.util.Map.Entry<Integer, Object> entry : this.values.entrySet()) {
            final Object value = entry.getValue();
            final int type = value instanceof Byte ? 0 : value instanceof Short ? 1 : value instanceof Integer ? 2 : value instanceof Float ? 3
                    : value instanceof String ? 4 : value == null || value instanceof ItemStack ? 5 : value instanceof BlockPos ? 6 : 7;
            buffer.writeByte(type << 5 | entry.getKey() & 0x1F);
            if (type == 0) {
                buffer.writeByte((Byte) value);
            } else if (type == 1) {
                buffer.writeShort((Short) value);
            } else if (type == 2) {
                buffer.writeInt((Integer) value);
            } else if (type == 3) {
                buffer.writeFloat((Float) value);
            } else if (type == 4) {
                buffer.writeString(value);
            } else if (type == 5) {
                buffer.writeItemStack(value);
            } else if (type == 6) {
                buffer.writeInt(((BlockPos) value).getX(new Object[0]));
                buffer.writeInt(((BlockPos) value).getY(new Object[0]));
                buffer.writeInt(((BlockPos) value).getZ(new Object[0]));
            } else {
                for (float part : (float[]) value) {
                    buffer.writeFloat(part);
                }
            }
        }
        buffer.writeByte(0x7F);
    }

    public List getAll(Object[] args) {
        // Always the empty list here, never the values set; the game's lists its watched entries,
        // or gives null when it has none.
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
