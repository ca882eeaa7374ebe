/*
 * Carries a world position, a scale, a list of block positions and a float offset vector, and
 * serializes them to and from a PacketBuffer in one fixed order: x, y, z, scale, block count,
 * three bytes per block, then the offset. Block coordinates travel as byte differences from the
 * truncated origin, so readNbt must mirror writeNbt field for field. visit and reset pass the
 * piece to a PacketHandler.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BlockPiece implements DataHandler {
   private double x;
   private double y;
   private double z;
   private float scale;
   private List blocks;
   private float offsetX;
   private float offsetY;
   private float offsetZ;
   public BlockPiece() {
   }

   public BlockPiece(double x, double y, double z, float scale, List blocks, Vec3 offset) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.scale = scale;
      // Guava copies the caller's list into a new ArrayList, so later changes to the argument do
      // not reach this piece.
      this.blocks = Lists.newArrayList(blocks);
      this.offsetX = (float)offset.x;
      this.offsetY = (float)offset.y;
      this.offsetZ = (float)offset.z;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // The origin is held as double but sent as float, so precision beyond a float is lost on a
      // round trip.
      this.x = (double)buffer.readFloat();
      this.y = (double)buffer.readFloat();
      this.z = (double)buffer.readFloat();
      this.scale = buffer.readFloat();
      int count = buffer.readInt();
      this.blocks = Lists.newArrayList();
      // The base is the origin truncated toward zero, as in writeNbt; for example x = 10.7 gives
      // base 10, and a stored byte of 2 becomes block x 12.
      int baseX = (int)this.x;
      int baseY = (int)this.y;
      int baseZ = (int)this.z;
      String label = DataRecord.getLabel();

      for(int index = 0; index < count; ++index) {
         int blockX = buffer.readByte() + baseX;
         int blockY = buffer.readByte() + baseY;
         int blockZ = buffer.readByte() + baseZ;
         this.blocks.add(new BlockPos(blockX, blockY, blockZ));
      }

      this.offsetX = buffer.readFloat();
      this.offsetY = buffer.readFloat();
      this.offsetZ = buffer.readFloat();
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeFloat((float)this.x);
      String label = DataRecord.getLabel();
      buffer.writeFloat((float)this.y);
      buffer.writeFloat((float)this.z);
      buffer.writeFloat(this.scale);
      buffer.writeInt(this.blocks.size());
      int baseX = (int)this.x;
      int baseY = (int)this.y;
      int baseZ = (int)this.z;
      Iterator iterator = this.blocks.iterator();

      while(iterator.hasNext()) {
         BlockPos pos = (BlockPos)iterator.next();
         // Each block is written relative to the base; with x = 10.7 and a block at 12 the byte is
         // 2, so every difference has to fit in one byte for readNbt to restore it.
         int relativeX = pos.getX(new Object[0]) - baseX;
         int relativeY = pos.getY(new Object[0]) - baseY;
         int relativeZ = pos.getZ(new Object[0]) - baseZ;
         buffer.writeByte(relativeX);
         buffer.writeByte(relativeY);
         buffer.writeByte(relativeZ);
      }

      buffer.writeFloat(this.offsetX);
      buffer.writeFloat(this.offsetY);
      buffer.writeFloat(this.offsetZ);
   }

   public void visit(Object[] args) {
      ((PacketHandler)args[0]).handlePacket(new Object[]{this});
   }

   public float getOffsetX(Object[] args) {
      return this.offsetX;
   }

   public float getOffsetY(Object[] args) {
      return this.offsetY;
   }

   public float getOffsetZ(Object[] args) {
      return this.offsetZ;
   }

   public double getX(Object[] args) {
      return this.x;
   }

   public double getY(Object[] args) {
      return this.y;
   }

   public double getZ(Object[] args) {
      return this.z;
   }

   public float getScale(Object[] args) {
      return this.scale;
   }

   /**
    * Returns the internal list itself, so a caller's changes alter what writeNbt sends.
    */
   public List getBlocks(Object[] args) {
      return this.blocks;
   }

   @Override
   public void reset(Object[] args) {
      // The Element argument must also be a PacketHandler, or the cast throws ClassCastException.
      PacketHandler handler = (PacketHandler)((Element)args[0]);
      this.visit(new Object[]{handler});
   }

   private static IOException wrap(IOException e) {
      return e;
   }
}
