/*
 * Carries an index and a compound tag, written as a varint followed by the tag and read back in
 * that same order. visit and reset hand the packet to a PacketHandler through handleSlot.
 */
package unnamed;

import java.io.IOException;

public class SlotPacket implements DataHandler {
   private int index;
   private CompoundTag stack;

   public SlotPacket() {
   }

   public SlotPacket(int index, CompoundTag stack) {
      this.index = index;
      this.stack = stack;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.index = buffer.readVarInt(new Object[0]);
      this.stack = buffer.readTag(new Object[0]);
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeVarInt(new Object[]{this.index});
      buffer.writeTag(new Object[]{this.stack});
   }

   public void visit(Object[] args) {
      ((PacketHandler)args[0]).handleSlot(new Object[]{this});
   }

   public CompoundTag getStack(Object[] args) {
      return this.stack;
   }

   /**
    * Treats the index as an entity id in the given World and returns whatever that lookup yields.
    */
   public Entity3 createView(Object[] args) {
      return ((World)args[0]).getEntityById(new Object[]{this.index});
   }

   @Override
   public void reset(Object[] args) {
      // Only forwards to visit.
      PacketHandler handler = (PacketHandler)args[0];
      this.visit(new Object[]{handler});
   }
}
