package unnamed;

import java.io.IOException;

public class ItemSlotPacket implements DataHandler {
    private int slot;
    private int count;
    private ItemStack payload;

    public ItemSlotPacket() {}

    public ItemSlotPacket(final int slot, final int count, final ItemStack payload) {
        this.slot = slot;
        this.count = count;
        this.payload = payload;
    }

    public void dispatch(Object[] os) {
        ((PacketHandler) os[0]).handleItemSlot(new Object[]{this});
    }

    @Override
    public void readNbt(Object[] os) throws IOException {
        PacketBuffer buf = (PacketBuffer) os[0];
        this.slot = buf.readVarInt(new Object[0]);
        this.count = buf.readShort();
        this.payload = buf.readItemStack(new Object[0]);
    }

    @Override
    public void writeNbt(Object[] os) throws IOException {
        PacketBuffer buf = (PacketBuffer) os[0];
        buf.writeVarInt(new Object[]{this.slot});
        buf.writeShort(this.count);
        buf.writeItemStack(new Object[]{this.payload});
    }

    public ItemStack getPayload(Object[] os) {
        return this.payload;
    }

    public int getSlot(Object[] os) {
        return this.slot;
    }

    public int getCount(Object[] os) {
        return this.count;
    }

    @Override
    public void reset(Object[] os) {
        PacketHandler handler = (PacketHandler) os[0];
        dispatch(new Object[]{handler});
    }
}
