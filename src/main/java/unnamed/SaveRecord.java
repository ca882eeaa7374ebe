/*
 * Snapshots a TileEntity's entity id, position, facing and info title into fields named version,
 * contents, settings and title, and moves them through a PacketBuffer. readNbt and writeNbt use
 * the same order, which differs from the field order: varint id, string title, block position,
 * then one byte for the facing index. visit passes the record to a RecordHandler, and reset simply
 * calls visit.
 */
package unnamed;

import java.io.IOException;

public class SaveRecord implements DataHandler {
    private int version;
    private BlockPos contents;
    private Direction settings;
    private String title;

    public SaveRecord() {}

    public SaveRecord(TileEntity tileEntity) {
        this.version = tileEntity.getEntityId(new Object[0]);
        this.contents = tileEntity.getPos(new Object[0]);
        this.settings = tileEntity.facing;
        this.title = tileEntity.info.title;
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        this.version = buf.readVarInt(new Object[0]);
        this.title = buf.readString(new Object[]{TileEntity.limits.field_180001_A});
        this.contents = buf.readBlockPos(new Object[0]);
        // The facing travels as an unsigned byte index, so readUnsignedByte gives 0 to 255 and
        // Direction.byIndex turns it back into a Direction.
        this.settings = Direction.byIndex(new Object[]{(int) buf.readUnsignedByte()});
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeVarInt(new Object[]{this.version});
        buf.writeString(new Object[]{this.title});
        buf.writeBlockPos(new Object[]{this.contents});
        buf.writeByte(this.settings.getIndex(new Object[0]));
    }

    public void visit(Object[] args) {
        ((RecordHandler) args[0]).handleSaveRecord(new Object[]{this});
    }

    public int getVersion(Object[] args) {
        return this.version;
    }

    public BlockPos getContents(Object[] args) {
        return this.contents;
    }

    public Direction getSettings(Object[] args) {
        return this.settings;
    }

    public String getTitle(Object[] args) {
        return this.title;
    }

    @Override
    public void reset(Object[] args) {
        this.visit(new Object[]{(RecordHandler) args[0]});
    }
}
