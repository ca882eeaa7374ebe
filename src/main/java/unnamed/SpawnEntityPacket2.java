/*
 * A packet that spawns a player entity: id, UUID, position in 1/32-block fixed point, yaw and
 * pitch as byte angles, a short data field and data-watcher entries. The sender builds it from a
 * Player2 and writes it with writeNbt. The receiver fills it with readNbt, which takes metadata
 * from the buffer instead of a DataWatcher. handleSpawnEntity and reset both pass the packet to
 * PacketHandler.handlePacket.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class SpawnEntityPacket2 implements DataHandler {
    private int entityId;
    private UUID uniqueId;
    /**
     * Coordinates are position times 32, floored: posX 10.5 gives 336 and -0.1 gives -4.
     */
    private int x;
    private int y;
    private int z;
    /**
     * Angles use 256 steps per full turn: 90 degrees gives 64, and 270 gives 192, which the byte
     * cast stores as -64.
     */
    private byte yaw;
    private byte pitch;
    private int data;
    private DataWatcher dataWatcher;
    /**
     * Set by readNbt on the receiving side; otherwise filled from dataWatcher on the first
     * getMetadata call.
     */
    private List metadata;

    public SpawnEntityPacket2() {
    }

    public SpawnEntityPacket2(Player2 player) {
        String entityData = DataRecord.getLabel();
        this.entityId = player.getEntityId(new Object[0]);
        this.uniqueId = player.getGameProfile(new Object[0]).getId();
        this.x = MathHelper.floor(new Object[]{player.posX * 32.0D});
        this.y = MathHelper.floor(new Object[]{player.posY * 32.0D});
        this.z = MathHelper.floor(new Object[]{player.posZ * 32.0D});
        this.yaw = (byte) ((int) (player.rotationYaw * 256.0F / 360.0F));
        this.pitch = (byte) ((int) (player.rotationPitch * 256.0F / 360.0F));

        player.entityData.markClean(new Object[0]);
        // Always 0 from this constructor; written as a short.
        this.data = 0 ;
        this.dataWatcher = player.getDataWatcher(new Object[0]);
        if (!RuntimeFlags.isClient()) {
            DataRecord.setLabel("");
        }

    }

    @Override
    public void readNbt(Object[] params) throws IOException {
        PacketBuffer buffer = (PacketBuffer) params[0];
        this.entityId = buffer.readVarInt(new Object[0]);
        this.uniqueId = buffer.readUuid(new Object[0]);
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
        // Read order must match writeNbt exactly: varint id, UUID, three ints, two bytes, a short,
        // then the watcher entries.
        this.data = buffer.readShort();
        this.metadata = DataWatcher.readEntries(new Object[]{buffer});
    }

    @Override
    public void writeNbt(Object[] params) throws IOException {
        PacketBuffer buffer = (PacketBuffer) params[0];
        buffer.writeVarInt(new Object[]{this.entityId});
        buffer.writeUuid(new Object[]{this.uniqueId});
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
        buffer.writeShort(this.data);
        // dataWatcher is set only by the Player2 constructor, so writeNbt needs a packet built
        // that way.
        this.dataWatcher.writeTo(new Object[]{buffer});
    }

    public void handleSpawnEntity(Object[] params) {
        ((PacketHandler) params[0]).handlePacket(new Object[]{this});
    }

    public List getMetadata(Object[] params) {
        // Prefers received entries; otherwise reads all entries from dataWatcher once and caches
        // them, so later watcher changes do not show.
        if (this.metadata == null) {
            this.metadata = this.dataWatcher.getAll(new Object[0]);
        }

        return this.metadata;
    }

    public int getEntityId(Object[] params) {
        return this.entityId;
    }

    public UUID getUniqueId(Object[] params) {
        return this.uniqueId;
    }

    public int getX(Object[] params) {
        return this.x;
    }

    public int getY(Object[] params) {
        return this.y;
    }

    public int getZ(Object[] params) {
        return this.z;
    }

    public byte getYaw(Object[] params) {
        return this.yaw;
    }

    public byte getPitch(Object[] params) {
        return this.pitch;
    }

    public int getData(Object[] params) {
        return this.data;
    }

    @Override
    public void reset(Object[] params) {
        PacketHandler handler = (PacketHandler) params[0];
        this.handleSpawnEntity(new Object[]{handler});
    }
}
