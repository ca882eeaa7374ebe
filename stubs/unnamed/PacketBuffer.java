// Stand-in for the game's packet buffer (not rebuilt here): reads and writes through a netty ByteBuf.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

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

    public int readVarInt(Object... args) {
        int value = 0;
        int size = 0;
        byte b;
        // Stops silently after five bytes, unlike the game's, which throws once a sixth is due.
        do {
            b = this.buf.readByte();
            value |= (b & 0x7F) << (size++ * 7);
        } while ((b & 0x80) != 0 && size < 5);
        return value;
    }

    public boolean release() {
        return this.buf.release();
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public ByteBuf writeBoolean(boolean value) {
        return this.buf.writeBoolean(value);
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    public ByteBuf writeByte(int value) {
        return this.buf.writeByte(value);
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public int readUnsignedShort() {
        return this.buf.readUnsignedShort();
    }

    public ByteBuf writeShort(int value) {
        return this.buf.writeShort(value);
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public ByteBuf writeInt(int value) {
        return this.buf.writeInt(value);
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public ByteBuf writeFloat(float value) {
        return this.buf.writeFloat(value);
    }

    public double readDouble() {
        return this.buf.readDouble();
    }

    public ByteBuf writeDouble(double value) {
        return this.buf.writeDouble(value);
    }

    public ByteBuf readBytes(byte[] bytes) {
        return this.buf.readBytes(bytes);
    }

    public ByteBuf writeBytes(byte[] bytes) {
        return this.buf.writeBytes(bytes);
    }

    public void writeVarInt(Object... args) {
        int value = (Integer) args[0];
        while ((value & ~0x7F) != 0) {
            this.buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.buf.writeByte(value);
    }

    /**
     * A VarInt byte count, then UTF-8; args[0] is the most characters allowed.
     */
    public String readString(Object... args) {
        final int max = (Integer) args[0];
        final int length = this.readVarInt();
        if (length < 0 || length > max * 4) {
            throw new DecoderException("The received encoded string buffer length is not allowed (" + length + ", max " + max * 4 + ")");
        }
        final byte[] bytes = new byte[length];
        this.buf.readBytes(bytes);
        final String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > max) {
            throw new DecoderException("The received string length is longer than maximum allowed (" + text.length() + " > " + max + ")");
        }
        return text;
    }

    public void writeString(Object... args) {
        final byte[] bytes = ((String) args[0]).getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    // A block position as 1.8 sends it: one long, x in its top 26 bits, y in the next 12, z in the low 26.
    public BlockPos readBlockPos(Object... args) {
        final long packed = this.buf.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public void writeBlockPos(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        this.buf.writeLong(((long) pos.getX(new Object[0]) & 0x3FFFFFFL) << 38 | ((long) pos.getY(new Object[0]) & 0xFFFL) << 26 | (long) pos.getZ(new Object[0]) & 0x3FFFFFFL);
    }

    public UUID readUuid(Object... args) {
        return new UUID(this.buf.readLong(), this.buf.readLong());
    }

    public void writeUuid(Object... args) {
        final UUID uuid = (UUID) args[0];
        this.buf.writeLong(uuid.getMostSignificantBits());
        this.buf.writeLong(uuid.getLeastSignificantBits());
    }

    /**
     * The item's id in the item registry, or -1 for no stack.
     */
    // A stack as 1.8 sends it: the item's id (-1 for none), then its count, damage and tag; an id the item list does
    // not hold is read whole as no stack.
    public ItemStack readItemStack(Object... args) {
        final short id = this.buf.readShort();
        if (id < 0) {
            return null;
        }
        final ItemStack stack = new ItemStack(id < Item.REGISTRY.size() ? Item.REGISTRY.get(id) : null, this.buf.readByte(), this.buf.readShort());
        stack.setTag(new Object[]{this.readTag()});
        return stack.getItem(new Object[0]) != null ? stack : null;
    }

    public void writeItemStack(Object... args) {
        final ItemStack stack = (ItemStack) args[0];
        this.buf.writeShort(stack == null ? -1 : Item.getIdFromItem(new Object[]{stack.getItem(new Object[0])}));
        if (stack != null) {
            this.buf.writeByte(stack.count);
            this.buf.writeShort(stack.damage);
            this.writeTag(new Object[]{stack.getTag(new Object[0])});
        }
    }

    // A component as 1.8 sends it, in JSON, is read as its text; one that is no JSON is taken as it is.
    public Component readComponent(Object... args) {
        // Only the flattened text is kept; the game's keeps the whole component, style included,
        // and throws on JSON it cannot parse.
        final String json = this.readString(32767);
        try {
            return new TextComponent(text(new JsonParser().parse(json)));
        } catch (RuntimeException e) {
            return new TextComponent(json);
        }
    }

    // A JSON component's text: a string, or an object's text (a translated one's text from the game's translations, with its
    // arguments) followed by its extra parts.
    private static String text(JsonElement component) {
        if (!component.isJsonObject()) {
            return component.getAsString();
        }
        final StringBuilder text = new StringBuilder(component.getAsJsonObject().has("text") ? component.getAsJsonObject().get("text").getAsString() : "");
        if (component.getAsJsonObject().has("translate")) {
            final java.util.List<String> with = new java.util.ArrayList<>();
            for (JsonElement argument : component.getAsJsonObject().has("with") ? component.getAsJsonObject().getAsJsonArray("with") : new com.google.gson.JsonArray()) {
                with.add(text(argument));
            }
            text.append(String.format(Translator.format(new Object[]{component.getAsJsonObject().get("translate").getAsString()}), with.toArray()));
        }
        for (JsonElement extra : component.getAsJsonObject().has("extra") ? component.getAsJsonObject().getAsJsonArray("extra") : new com.google.gson.JsonArray()) {
            text.append(text(extra));
        }
        return text.toString();
    }

    public void writeComponent(Object... args) {
        // Writes the bare text, where the game's writes the component as JSON; a text that itself
        // parses as JSON reads back changed.
        this.writeString(((TextComponent) args[0]).text);
    }

    // A tag as 1.8 sends it, in NBT's format: the type 0 for none, or a compound's type 10, its name and its entries.
    public CompoundTag readTag(Object... args) {
        final ByteBufInputStream in = new ByteBufInputStream(this.buf);
        try {
            // Reads with no size limit and gives null for any type but 10; the game's caps the
            // read at 2097152 bytes and rejects a root that is not a compound.
            if (in.readByte() != 10) {
                return null;
            }
            in.readUTF();
            return (CompoundTag) readNbt(in, 10);
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    // One NBT payload of its type: a number, a byte array, a string (modified UTF-8), a list (its entries' type, count
    // and payloads), a compound (named entries of their type up to the type 0, kept in the compound) or an int array.
    private static Object readNbt(ByteBufInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: {
                final byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            }
            case 8: return in.readUTF();
            case 9: {
                final int entries = in.readByte();
                final java.util.List<Object> list = new java.util.ArrayList<>();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(readNbt(in, entries));
                }
                return list;
            }
            case 10: {
                final CompoundTag compound = new CompoundTag();
                for (int entry = in.readByte(); entry != 0; entry = in.readByte()) {
                    compound.putTag(new Object[]{in.readUTF(), readNbt(in, entry)});
                }
                return compound;
            }
            case 11: {
                final int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return ints;
            }
            default: throw new IOException("Unknown NBT type " + type);
        }
    }

    // A tag as 1.8 sends it: the type 0 for none, or a compound in NBT's format with an empty name.
    public void writeTag(Object... args) {
        final ByteBufOutputStream out = new ByteBufOutputStream(this.buf);
        try {
            out.writeByte(args[0] != null ? 10 : 0);
            if (args[0] != null) {
                out.writeUTF("");
                writeNbt(out, 10, args[0]);
            }
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    // The NBT type of a value as readNbt makes it, 0 for none.
    private static int nbtType(Object value) {
        final Class<?>[] types = {Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, byte[].class, String.class, java.util.List.class, CompoundTag.class, int[].class};
        for (int type = types.length; type > 0; type--) {
            if (types[type - 1].isInstance(value)) {
                return type;
            }
        }
        return 0;
    }

    // One NBT payload of its type, as readNbt reads it back.
    private static void writeNbt(ByteBufOutputStream out, int type, Object value) throws IOException {
        switch (type) {
            case 1: out.writeByte((Byte) value); break;
            case 2: out.writeShort((Short) value); break;
            case 3: out.writeInt((Integer) value); break;
            case 4: out.writeLong((Long) value); break;
            case 5: out.writeFloat((Float) value); break;
            case 6: out.writeDouble((Double) value); break;
            case 7: {
                out.writeInt(((byte[]) value).length);
                out.write((byte[]) value);
                break;
            }
            case 8: out.writeUTF((String) value); break;
            case 9: {
                final java.util.List<?> list = (java.util.List<?>) value;
                final int entries = list.isEmpty() ? 0 : nbtType(list.get(0));
                out.writeByte(entries);
                out.writeInt(list.size());
                for (Object entry : list) {
                    writeNbt(out, entries, entry);
                }
                break;
            }
            case 10: {
                for (java.util.Map.Entry<String, Object> entry : ((CompoundTag) value).values.entrySet()) {
                    out.writeByte(nbtType(entry.getValue()));
                    out.writeUTF(entry.getKey());
                    writeNbt(out, nbtType(entry.getValue()), entry.getValue());
                }
                out.writeByte(0);
                break;
            }
            case 11: {
                out.writeInt(((int[]) value).length);
                for (int i : (int[]) value) {
                    out.writeInt(i);
                }
                break;
            }
            default: throw new IOException("No NBT type for " + value);
        }
    }
}
