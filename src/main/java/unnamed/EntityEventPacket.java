/*
 * Network packet that carries an entity id and an event id. It is written as a VarInt id followed
 * by one byte, and read back in the same order. reset and dispatch hand the packet to a
 * PacketHandler's entity-event callback.
 */
package unnamed;

import java.io.IOException;

public class EntityEventPacket implements DataHandler {
   private int entityId;
   private int eventId;

   public EntityEventPacket() {
   }

   public EntityEventPacket(Entity3 entity, int eventId) {
      this.entityId = entity.getId(new Object[0]);
      this.eventId = eventId;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.entityId = buffer.readVarInt(new Object[0]);
      // Read as unsigned, so received event ids fall in 0..255.
      this.eventId = buffer.readUnsignedByte();
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      int entityId = this.entityId;
      buffer.writeVarInt(new Object[]{entityId});
      // Must stay after the VarInt so the layout matches readNbt.
      buffer.writeByte(this.eventId);
   }

   public void dispatch(Object[] args) {
      ((PacketHandler)args[0]).handleEntityEvent(new Object[]{this});
   }

   public int getEntityId(Object[] args) {
      return this.entityId;
   }

   public int getEventId(Object[] args) {
      return this.eventId;
   }

   @Override
   public void reset(Object[] args) {
      // args[0] must be a PacketHandler, otherwise the cast throws ClassCastException.
      PacketHandler handler = (PacketHandler)((Element)args[0]);
      this.dispatch(new Object[]{handler});
   }
}
