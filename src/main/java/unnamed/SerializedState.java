/*
 * Carries a Component and a one-byte level through a PacketBuffer, and reads them in the same
 * order it writes them. It passes itself to a PacketHandler when notified or reset. The
 * one-argument constructor defaults the level to 1.
 */
package unnamed;

import java.io.IOException;

public class SerializedState implements DataHandler {
   private Component state;
   private byte level;

   /**
    * This form leaves state null and level 0 until readNbt fills them.
    */
   public SerializedState() {
   }

   public SerializedState(Component state) {
      this(state, (byte)1);
   }

   public SerializedState(Component state, byte level) {
      this.state = state;
      this.level = level;
   }

   @Override
   public void readNbt(Object... args) throws IOException {
      // Reads must follow the order writeNbt uses, component first and then the byte. Otherwise
      // the stream falls out of step.
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.state = buffer.readComponent();
      this.level = buffer.readByte();
   }

   @Override
   public void writeNbt(Object... args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeComponent(this.state);
      buffer.writeByte(this.level);
   }

   public void notifyOwner(Object... args) {
      PacketHandler handler = (PacketHandler)args[0];
      handler.handleSerializedState(this);
   }

   public Component getState(Object... args) {
      return this.state;
   }

   public boolean isActive(Object... args) {
      // Only levels 1 and 2 count as active. The default level of 1 from the single-argument
      // constructor is therefore active.
      return this.level == 1 || this.level == 2;
   }

   public byte getLevel(Object... args) {
      return this.level;
   }

   @Override
   public void reset(Object... args) {
      // The argument is cast to Element before PacketHandler, so it must be both, or a
      // ClassCastException is thrown.
      PacketHandler handler = (PacketHandler)(Element)args[0];
      this.notifyOwner(handler);
   }
}
