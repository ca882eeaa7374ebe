/*
 * Carries a text of at most 32767 characters and an optional block position, written as the
 * string, a presence flag, then the position only when the flag is true; readNbt reads back in the
 * same order.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class LabeledPayload implements DataHandler {
   private String text;
   private BlockPos link;
   public LabeledPayload() {
   }

   public LabeledPayload(String text) {
      this(text, (BlockPos)null);
   }

   public LabeledPayload(String text, BlockPos link) {
      this.text = text;
      this.link = link;
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      this.text = buffer.readString(new Object[]{32767});
      // When the flag is false the link is left as it was, so a reused instance keeps its previous
      // position.
      if (buffer.readBoolean()) this.link = buffer.readBlockPos(new Object[0]);
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // Cuts the text to the same 32767 limit readString accepts, so longer text is shortened
      // instead of failing on read.
      String trimmed = StringUtils.substring(this.text, 0, 32767);
      buffer.writeString(new Object[]{trimmed});
      buffer.writeBoolean(this.link != null);
      BlockPos link = this.link;
      if (link != null) buffer.writeBlockPos(new Object[]{link});
   }

   public void visit(Object[] args) {
      ((Visitor)args[0]).visitLabeled(new Object[]{this});
   }

   public String getText(Object[] args) {
      return this.text;
   }

   public BlockPos getLink(Object[] args) {
      return this.link;
   }

   @Override
   public void reset(Object[] args) {
      // The Element must also be a Visitor, or the cast throws ClassCastException.
      Visitor visitor = (Visitor)((Element)args[0]);
      this.visit(new Object[]{visitor});
   }

   private static IOException wrap(IOException e) {
      return e;
   }
}
