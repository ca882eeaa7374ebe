// Stand-in for the game's packet buffer (not rebuilt here): reads and writes through a netty ByteBuf.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;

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
    // A stack as 1.8 sends it: the item's id (-1 for none), then its count, damage and tag.
    public ItemStack readItemStack(Object... args) {
        final short id = this.buf.readShort();
        if (id < 0) {
            return null;
        }
        final ItemStack stack = new ItemStack(Item.REGISTRY.get(id), this.buf.readByte(), this.buf.readShort());
        stack.setTag(new Object[]{this.readTag()});
        return stack;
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
        this.writeString(((TextComponent) args[0]).text);
    }

    /**
     * A present byte only: the stand-in tag carries no entries.
     */
    public CompoundTag readTag(Object... args) {
        return this.buf.readBoolean() ? new CompoundTag() : null;
    }

    public void writeTag(Object... args) {
        this.buf.writeBoolean(args[0] != null);
    }
}
