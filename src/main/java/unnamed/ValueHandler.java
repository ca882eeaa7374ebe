/*
 * Carries a single int that is written to and read from a packet buffer as one byte, and can hand
 * itself to a PacketHandler for sending.
 */
package unnamed;

import java.io.IOException;

public class ValueHandler implements DataHandler {
   private int value;

   /**
    * Leaves value at 0 until readNbt fills it.
    */
   public ValueHandler() {
   }

   public ValueHandler(int value) {
      this.value = value;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // Reads exactly one byte, matching the single writeByte in writeNbt; the two must stay
      // paired.
      this.value = buffer.readByte();
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeByte(this.value);
   }

   public void send(Object[] args) {
      PacketHandler handler = (PacketHandler)args[0];
      handler.send(new Object[]{this});
   }

   public int getValue(Object[] args) {
      return this.value;
   }

   @Override
   public void reset(Object[] args) {
      // The argument must be a PacketHandler; reset simply sends this handler through it.
      PacketHandler handler = (PacketHandler)((Element)args[0]);
      this.send(new Object[]{handler});
   }
}
