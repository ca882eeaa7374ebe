/*
 * Carries an entity id and seven settings, reads and writes them through a PacketBuffer in one
 * fixed field order, and passes itself to a PacketHandler. The flag travels inside the type byte
 * as the value-8 bit, and a source name that does not resolve falls back to GenType.DEFAULT. Both
 * handle and reset dispatch through handleEntityInfo.
 */
package unnamed;

import java.io.IOException;

public class EntityInfoPacket implements DataHandler {
   private int entityId;
   private boolean flagged;
   private Flags type;
   private int level;
   private Difficulty mode;
   private int slot;
   private GenType source;
   private boolean enabled;

   public EntityInfoPacket() {
   }

   public EntityInfoPacket(int entityId, Flags type, boolean flagged, int level, Difficulty mode, int slot, GenType source, boolean enabled) {
      this.entityId = entityId;
      this.level = level;
      this.mode = mode;
      this.type = type;
      this.slot = slot;
      this.flagged = flagged;
      this.source = source;
      this.enabled = enabled;
   }

   @Override
   public void readNbt(Object... args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // The reads go in the order id, type byte, level, mode, slot, source name, enabled. This
      // must match writeNbt exactly, or every later field is misread.
      this.entityId = buffer.readInt();
      // One unsigned byte packs the flag and the type: a value of 9 gives flagged true and a type
      // id of 9 & ~8 = 1.
      short value = buffer.readUnsignedByte();
      this.flagged = (value & 8) == 8;
      this.type = Flags.fromId(value & '\uffff' & -9);
      this.level = buffer.readByte();
      value = buffer.readUnsignedByte();
      this.mode = Difficulty.byId((int)value);
      this.slot = buffer.readUnsignedByte();
      String sourceName = buffer.readString(Integer.valueOf(16));
      this.source = GenType.byName(sourceName);
      // If the name lookup yields null, source falls back to DEFAULT rather than staying null, so
      // a later writeNbt can still call getName on it.
      if (this.source == null) {
         this.source = GenType.DEFAULT;
      }

      this.enabled = buffer.readBoolean();
   }

   @Override
   public void writeNbt(Object... args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeInt(this.entityId);
      int typeId = this.type.getId();
      // Folding the flag in as the value-8 bit is what readNbt's (value & 8) == 8 test undoes.
      if (this.flagged) {
         typeId |= 8;
      }

      buffer.writeByte(typeId);
      buffer.writeByte(this.level);
      buffer.writeByte(this.mode.getId());
      buffer.writeByte(this.slot);
      String sourceName = this.source.getName();
      buffer.writeString(sourceName);
      buffer.writeBoolean(this.enabled);
   }

   public void handle(Object... args) {
      PacketHandler handler = (PacketHandler)args[0];
      handler.handleEntityInfo(this);
   }

   public int getEntityId(Object... args) {
      return this.entityId;
   }

   public boolean isFlagged(Object... args) {
      return this.flagged;
   }

   public Flags getType(Object... args) {
      return this.type;
   }

   public int getLevel(Object... args) {
      return this.level;
   }

   public Difficulty getMode(Object... args) {
      return this.mode;
   }

   public int getSlot(Object... args) {
      return this.slot;
   }

   public GenType getSource(Object... args) {
      return this.source;
   }

   public boolean isEnabled(Object... args) {
      return this.enabled;
   }

   @Override
   public void reset(Object... args) {
      // Performs the same dispatch as handle, with the handler taken from the first argument.
      PacketHandler handler = (PacketHandler)args[0];
      this.handle(handler);
   }

   private static IOException unwrap(IOException exception) {
      return exception;
   }
}
