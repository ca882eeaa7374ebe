/*
 * Draws the queued items by replaying each item's display list at its offset from the queue
 * origin, then empties the queue. Drawing happens only while the inherited dirty flag is set, and
 * this method never clears that flag. The static initializer separately fills the class's string
 * constant using a per-character XOR.
 */
package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer2 extends RenderQueue {
   private static final String decodedValue;

   @Override
   public void render(Object... args) {
      // The layer chooses which display list each model returns, and the argument must be a
      // BlockRenderLayer.
      BlockRenderLayer layer = (BlockRenderLayer)args[0];
      // Runs on every call, even when nothing is dirty or the queue is empty.
      VertexBuilder.prepare();
      if (this.dirty) {
         // When the queue is empty this returns early, which skips the colour reset and the finish
         // call.
         if (this.items.size() == 0) {
            return;
         }

         Iterator iterator = this.items.iterator();
         while (iterator.hasNext()) {
            DebugFlags item = (DebugFlags)iterator.next();
            // Each queued item is also cast to Model, so an item that is not a Model throws
            // ClassCastException here.
            Model model = (Model)item;
            // The push and pop wrap the translation from recordOffset, so each item's offset
            // applies only to its own draw call and does not add up across items.
            GlStateManager.pushMatrix();
            this.recordOffset(item);
            EventGate gate = model.getEventGate();
            GL11.glCallList(model.getDisplayList(layer, gate));
            GlStateManager.popMatrix();
         }

         if (Config.isEnabled(new Object[0])) {
            GlStateManager.resetColor();
         }

         GlStateManager.finish();
         // Clearing after drawing means each batch added since begin is drawn once.
         this.items.clear();
      }

   }

   // Decodes the obfuscated string constant.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int seed = 65;
      int state;
      // State 0 transforms the character at index. State 1 checks whether every character is done
      // and, if so, interns the buffer into decodedValue and leaves the loop.
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            int key = seed;
            char[] target = buffer;
            int position = index;

            while(true) {
               char[] output = target;
               int outputIndex = position;
               int currentKey = key;
               char c = target[position];
               int mask;
               // Each character is XORed with the seed combined with a mask that cycles with the
               // index modulo 7. The seed is the nonzero constant 65, so each inner pass handles
               // exactly one character.
               switch (index % 7) {
                  case 0:
                     mask = 100;
                     break;
                  case 1:
                     mask = 9;
                     break;
                  case 2:
                     mask = 125;
                     break;
                  case 3:
                     mask = 27;
                     break;
                  case 4:
                     mask = 22;
                     break;
                  case 5:
                     mask = 108;
                     break;
                  default:
                     mask = 76;
                     break;
               }

               output[outputIndex] = (char)(c ^ (currentKey ^ mask));
               ++index;
               if (seed != 0) {
                  break;
               }

               key = seed;
               target = buffer;
               position = seed;
            }

            state = 1;
            continue;
         }

         int currentLength = remaining;
         char[] currentChars = buffer;
         int currentSeed = seed;
         remaining = currentLength;
         if (currentLength <= index) {
            String decoded = (new String(buffer)).intern();
            int finalLength = remaining;
            decodedValue = decoded;
            break;
         }

         state = 0;
      }
   }
}
