/*
 * Holds one int, sends it as a VarInt through a PacketBuffer, and dispatches to a Visitor through
 * handleIntData. reset dispatches the same way as handle.
 */
package unnamed;

import java.io.IOException;

public class IntDataPacket implements DataHandler {
   private int value;

   public IntDataPacket() {
   }

   public IntDataPacket(int value) {
      this.value = value;
   }

   public void handle(Object... args) {
      Visitor visitor = (Visitor)args[0];
      visitor.handleIntData(this);
   }

   @Override
   public void readNbt(Object... args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // Reads a VarInt to mirror writeNbt. An instance built with the no-argument constructor
      // holds 0 until this runs.
      this.value = buffer.readVarInt();
   }

   @Override
   public void writeNbt(Object... args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      int value = this.value;
      buffer.writeVarInt(Integer.valueOf(value));
   }

   public int getValue(Object... args) {
      return this.value;
   }

   @Override
   public void reset(Object... args) {
      Visitor visitor = (Visitor)args[0];
      this.handle(visitor);
   }
}
