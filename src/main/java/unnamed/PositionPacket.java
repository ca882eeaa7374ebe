/*
 * Carries an entity id, a player flag and a position stored as integers in 1/32 units. The entity
 * constructor fills the fields, writeNbt and readNbt serialize them in one shared order, and
 * handle, also reached through reset, passes the packet to PacketHandler.handlePositionPacket.
 */
package unnamed;

import java.io.IOException;

public class PositionPacket implements DataHandler {
   private int entityId;
   private int posX;
   private int posY;
   private int posZ;
   private int playerFlag;

   /**
    * Empty instance for readNbt to fill.
    */
   public PositionPacket() {
   }

   public PositionPacket(Entity entity) {
      this.entityId = entity.getEntityId(new Object[0]);
      // Each coordinate is scaled by 32 and floored, e.g. 10.5 becomes 336 and -0.01 becomes -1.
      double scaled = entity.posX * 32.0D;
      this.posX = MathHelper.floor(new Object[]{Double.valueOf(scaled)});
      scaled = entity.posY * 32.0D;
      this.posY = MathHelper.floor(new Object[]{Double.valueOf(scaled)});
      scaled = entity.posZ * 32.0D;
      this.posZ = MathHelper.floor(new Object[]{Double.valueOf(scaled)});
      // playerFlag stays 0 for any entity that is not a PlayerEntity.
      if(entity instanceof PlayerEntity) {
         this.playerFlag = 1;
      }

   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.entityId = buffer.readVarInt(new Object[0]);
      // The read order must match writeNbt exactly: var-int id, flag byte, then three ints.
      this.playerFlag = buffer.readByte();
      this.posX = buffer.readInt();
      this.posY = buffer.readInt();
      this.posZ = buffer.readInt();
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeVarInt(new Object[]{Integer.valueOf(this.entityId)});
      buffer.writeByte(this.playerFlag);
      buffer.writeInt(this.posX);
      buffer.writeInt(this.posY);
      buffer.writeInt(this.posZ);
   }

   public void handle(Object[] args) {
      PacketHandler handler = (PacketHandler)args[0];
      handler.handlePositionPacket(new Object[]{this});
   }

   public int getEntityId(Object[] args) {
      return this.entityId;
   }

   public int getPosX(Object[] args) {
      return this.posX;
   }

   public int getPosY(Object[] args) {
      return this.posY;
   }

   public int getPosZ(Object[] args) {
      return this.posZ;
   }

   public int getPlayerFlag(Object[] args) {
      return this.playerFlag;
   }

   @Override
   public void reset(Object[] args) {
      PacketHandler handler = (PacketHandler)args[0];
      this.handle(new Object[]{handler});
   }
}
