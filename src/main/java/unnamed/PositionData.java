/*
 * Carries a layer id, three coordinates and a data value between a packet buffer and a packet
 * handler. The coordinates are stored as ints scaled by 32 from the source object's position.
 * readNbt and writeNbt use the same field order (a var-int layer, three ints, then a short), so
 * one reads exactly what the other writes. reset hands the object to the handler's handlePosition.
 */
package unnamed;

import java.io.IOException;

public class PositionData implements DataHandler {
    private int layer;
    private int blockX;
    private int blockY;
    private int blockZ;
    private int data;

    public PositionData() {
    }

    public PositionData(ExperienceOrb packet) {
        this.layer = packet.getLayer();
        // The coordinates become fixed-point with 1/32 resolution. For example, posX 1.5 gives
        // floor(48.0) = 48, and -0.01 gives floor(-0.32) = -1, not 0.
        this.blockX = MathHelper.floor(packet.posX * 32.0D);
        this.blockY = MathHelper.floor(packet.posY * 32.0D);
        this.blockZ = MathHelper.floor(packet.posZ * 32.0D);
        this.data = packet.getData();
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        this.layer = buf.readVarInt();
        this.blockX = buf.readInt();
        this.blockY = buf.readInt();
        this.blockZ = buf.readInt();
        // The data value crosses the buffer as a 16-bit short, which readShort sign-extends back
        // into the int.
        this.data = buf.readShort();
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeVarInt(this.layer);
        buf.writeInt(this.blockX);
        buf.writeInt(this.blockY);
        buf.writeInt(this.blockZ);
        buf.writeShort(this.data);
    }

    public void addTo(PacketHandler handler) {
        handler.handlePosition(this);
    }

    public int getLayer() {
        return layer;
    }

    public int getBlockX() {
        return blockX;
    }

    public int getBlockY() {
        return blockY;
    }

    public int getBlockZ() {
        return blockZ;
    }

    public int getData() {
        return data;
    }

    @Override
    public void reset(Object[] args) {
        // args[0] must be a PacketHandler; any other Element fails the cast with a
        // ClassCastException.
        Element handler = (Element) args[0];
        this.addTo((PacketHandler) handler);
    }
}
