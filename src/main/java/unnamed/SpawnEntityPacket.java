/*
 * Packet that spawns an entity. On the sending side it is built from an Entity2: position is
 * scaled by 32, angles become 256ths of a turn, and velocity is clamped to ±3.9 and scaled by
 * 8000. readNbt and writeNbt use the same fixed field order, with metadata last. A received packet
 * holds decoded metadata entries; a built packet keeps the entity's metadata source and reads
 * entries from it on demand.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SpawnEntityPacket implements DataHandler {
   private int entityId;
   private int type;
   private int x;
   private int y;
   private int z;
   private int velocityX;
   private int velocityY;
   private int velocityZ;
   private byte yaw;
   private byte pitch;
   private byte headYaw;
   private EntityMetadata metadataSource;
   private List metadata;

   public SpawnEntityPacket() {
   }

   public SpawnEntityPacket(Entity2 entity) {
      DataRecord.getLabel();
      this.entityId = entity.getId(new Object[0]);
      // Narrowed to a byte, so only type ids whose low 8 bits identify them survive; the write and
      // read mask back to 0..255.
      this.type = (byte)EntityTypes.getTypeId(new Object[]{entity});
      // The position times 32 goes to toFixedPoint; for example, posX 10.5 becomes 336 before that
      // call.
      this.x = MathHelper.toFixedPoint(new Object[]{entity.posX * 32.0D});
      this.y = MathHelper.toFixedPoint(new Object[]{entity.posY * 32.0D});
      this.z = MathHelper.toFixedPoint(new Object[]{entity.posZ * 32.0D});
      // For example, a yaw of 90 degrees becomes 64, and 270 becomes 192, which is stored as byte
      // -64.
      this.yaw = (byte)((int)(entity.yaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(entity.pitch * 256.0F / 360.0F));
      this.headYaw = (byte)((int)(entity.headYaw * 256.0F / 360.0F));
      // The clamp keeps the scaled velocity within ±31200, inside a short's range, since writeNbt
      // sends it with writeShort.
      double maxSpeed = 3.9D;
      double speedX = entity.velocityX;
      double speedY = entity.velocityY;
      double speedZ = entity.velocityZ;
      if (speedX < -maxSpeed) {
         speedX = -maxSpeed;
      }

      if (speedY < -maxSpeed) {
         speedY = -maxSpeed;
      }

      if (speedZ < -maxSpeed) {
         speedZ = -maxSpeed;
      }

      if (speedX > maxSpeed) {
         speedX = maxSpeed;
      }

      if (speedY > maxSpeed) {
         speedY = maxSpeed;
      }

      if (speedZ > maxSpeed) {
         speedZ = maxSpeed;
      }

      this.velocityX = (int)(speedX * 8000.0D);
      this.velocityY = (int)(speedY * 8000.0D);
      this.velocityZ = (int)(speedZ * 8000.0D);
      this.metadataSource = entity.getMetadataSource(new Object[0]);
      Entity3.requireTrue(!Entity3.isRemote());
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.entityId = buffer.readVarInt(new Object[0]);
      this.type = buffer.readByte() & 255;
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      this.yaw = buffer.readByte();
      this.pitch = buffer.readByte();
      this.headYaw = buffer.readByte();
      // Read back as signed shorts, so negative velocities round-trip.
      this.velocityX = buffer.readShort();
      this.velocityY = buffer.readShort();
      this.velocityZ = buffer.readShort();
      // A received packet has no metadataSource; only the Entity2 constructor sets it, and
      // writeNbt needs it.
      this.metadata = EntityMetadata.read(new Object[]{buffer});
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      int entityId = this.entityId;
      buffer.writeVarInt(new Object[]{entityId});
      buffer.writeByte(this.type & 255);
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      buffer.writeByte(this.yaw);
      buffer.writeByte(this.pitch);
      buffer.writeByte(this.headYaw);
      buffer.writeShort(this.velocityX);
      buffer.writeShort(this.velocityY);
      buffer.writeShort(this.velocityZ);
      // Metadata comes last, so any field added to the layout must go before it in both readNbt
      // and writeNbt.
      this.metadataSource.write(new Object[]{buffer});
   }

   public void dispatch(Object[] args) {
      ((PacketHandler)args[0]).handleSpawnEntity(new Object[]{this});
   }

   public List getMetadata(Object[] args) {
      // A received packet already has its list. A built one fetches entries from the source on the
      // first call and caches them.
      if (this.metadata == null) {
         this.metadata = this.metadataSource.getEntries(new Object[0]);
      }

      return this.metadata;
   }

   public int getEntityId(Object[] args) {
      return this.entityId;
   }

   public int getType(Object[] args) {
      return this.type;
   }

   public int getX(Object[] args) {
      return this.x;
   }

   public int getY(Object[] args) {
      return this.y;
   }

   public int getZ(Object[] args) {
      return this.z;
   }

   public int getVelocityX(Object[] args) {
      return this.velocityX;
   }

   public int getVelocityY(Object[] args) {
      return this.velocityY;
   }

   public int getVelocityZ(Object[] args) {
      return this.velocityZ;
   }

   public byte getYaw(Object[] args) {
      return this.yaw;
   }

   public byte getPitch(Object[] args) {
      return this.pitch;
   }

   public byte getHeadYaw(Object[] args) {
      return this.headYaw;
   }

   /**
    * args[0] must be a PacketHandler; the packet is forwarded to its spawn-entity callback.
    */
   @Override
   public void reset(Object[] args) {
       Element element = (Element)args[0];
       PacketHandler handler = (PacketHandler) element;

       // Call the dispatch method to handle the packet
       this.dispatch(new Object[]{handler});
   }
}
