/*
 * Wraps a single timestamp, serialized as one long and handed to a PacketListener's
 * handleTimestamp by either dispatch or reset.
 */
package unnamed;

import java.io.IOException;

public class TimestampPacket implements DataHandler {
   private long timestamp;

   public TimestampPacket() {
   }

   public TimestampPacket(long timestamp) {
      getBaseValue();
      this.timestamp = timestamp;
      // Every construction through this constructor flips the shared Entity3 toggle, so two
      // constructions restore its earlier value; the no-argument constructor leaves the toggle
      // alone.
      Entity3.setToggled(!Entity3.isToggled());
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      this.timestamp = ((PacketBuffer)args[0]).readLong();
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      ((PacketBuffer)args[0]).writeLong(this.timestamp);
   }

   public void dispatch(Object[] args) {
      ((PacketListener)args[0]).handleTimestamp(new Object[]{this});
   }

   public long getTimestamp(Object[] args) {
      return this.timestamp;
   }

   @Override
   public void reset(Object[] args) {
      PacketListener listener = (PacketListener)args[0];
      this.dispatch(new Object[]{listener});
   }

   static {
      // initState has no initializer, so it is still 0 when this block runs at class load, and the
      // block sets it to 92; the later declaration does not reset it.
      if(getState() == 0) {
         setState(92);
      }
   }

   private static int initState;

   public static void setState(int state) {
      initState = state;
   }

   public static int getState() {
      return initState;
   }

   public static int getBaseValue() {
      getState();
      return 31;
   }
}
