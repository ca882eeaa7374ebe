/*
 * Holds one text value that is capped at 100 characters when constructed, is read from and written
 * to a PacketBuffer by readNbt and writeNbt, and passes itself to a Visitor when notifyListener or
 * reset is called.
 */
package unnamed;

import java.io.IOException;

public class BoundedString implements DataHandler {
   private String text;

   public BoundedString() {
   }

   public BoundedString(String text) {
      // Longer input keeps only its first 100 characters, so a 150-character string ends up
      // holding characters 0 to 99.
      if (text.length() > 100) {
         text = text.substring(0, 100);
      }

      this.text = text;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.text = buffer.readString(new Object[]{100});
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      buffer.writeString(new Object[]{this.text});
   }

   public void notifyListener(Object[] args) {
      Visitor visitor = (Visitor)args[0];
      visitor.visit(new Object[]{this});
   }

   public String getText(Object[] args) {
      return this.text;
   }

   @Override
   public void reset(Object[] args) {
      Visitor visitor = (Visitor)args[0];
      this.notifyListener(new Object[]{visitor});
   }
}
