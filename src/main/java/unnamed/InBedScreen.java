/*
 * Extends a chat screen (it has inputField and the chat GUI) for a player who is in bed. initGui
 * adds button 1, labelled with a translated string. The Escape key code 1, or a press of button 1,
 * calls wakeUp, which sends a STOP_SLEEPING entity action packet for the local player. Either
 * Enter key sends the trimmed chat text, clears the field and resets the chat scroll, then returns
 * without reaching the superclass. All other keys, and Escape after waking, are passed to
 * super.keyTyped.
 */
package unnamed;

import java.io.IOException;

public class InBedScreen extends SingleplayerServer {
   private static final String DECODED_TEXT;

   @Override
   public void initGui(Object ... args) {
      // The superclass sets up first, so the button added next joins whatever list it prepared.
      super.initGui(new Object[0]);
      // The button's left edge sits 100 pixels left of centre and 40 pixels above the bottom of
      // the screen.
      this.buttonList.add(new AbstractSlider(1, this.width / 2 - 100, this.height - 40, BackendDispatcher.invoke(new Object[]{"multiplayer.stopSleeping", new Object[0]})));
   }

   @Override
   protected void keyTyped(Object ... args) throws IOException {
      int typedChar = (Integer)args[0];
      int keyCode = (Integer)args[1];
      GuiDrawUtils.isInitialized();
      // Unlike the Enter branch, Escape goes on to reach super.keyTyped after waking.
      if (keyCode == 1) {
         this.wakeUp();
      } else if (keyCode == 28 || keyCode == 156) {
         String message = this.inputField.getText(new Object[0]).trim();
         // Text that is empty or only whitespace is not sent, but the field is still cleared
         // below.
         if (!message.isEmpty()) {
            this.context.player.sendChatMessage(new Object[]{message});
         }

         this.inputField.setText(new Object[]{""});
         this.context.ingameGui.getChatGUI(new Object[0]).resetScroll(new Object[0]);
         // Returning here keeps super.keyTyped from handling the same Enter press again.
         return;
      }

      super.keyTyped(new Object[]{typedChar, keyCode});
   }

   @Override
   protected void actionPerformed(Object ... args) throws IOException {
      AbstractSlider button = (AbstractSlider)args[0];
      GuiDrawUtils.isInitialized();
      if (button.id == 1) {
         this.wakeUp();
      }

      // The superclass still gets every button, including button 1 after wakeUp has sent its
      // packet.
      super.actionPerformed(new Object[]{button});
   }

   private void wakeUp() {
      this.context.player.connection.sendPacket(new Object[]{new EntityActionPacket(this.context.player, EntityActionPacket.Action.STOP_SLEEPING)});
   }

   // Decodes the obfuscated string constant
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int key = 120;
      int state;
      // Only a length of 1 starts by transforming a character; other lengths check for completion
      // first.
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while (true) {
         if (state == 0) {
            int currentKey = key;
            char[] target = buffer;
            int position = index;
            while (true) {
               char[] out = target;
               int outIndex = position;
               int keyCopy = currentKey;
               char ch = target[position];
               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 37;
                     break;
                  case 1:
                     mask = 90;
                     break;
                  case 2:
                     mask = 54;
                     break;
                  case 3:
                     mask = 124;
                     break;
                  case 4:
                     mask = 123;
                     break;
                  case 5:
                     mask = 62;
                     break;
                  default:
                     mask = 6;
                     break;
               }

               // Each character is XORed with the key and a mask chosen by index modulo 7.
               out[outIndex] = (char)(ch ^ (keyCopy ^ mask));
               index++;
               if (key != 0) {
                  break;
               }

               currentKey = key;
               target = buffer;
               position = key;
            }

            state = 1;
            continue;
         }

         int end = remaining;
         char[] target = buffer;
         int keyCopy = key;
         remaining = end;
         // DECODED_TEXT is a static final, so it is assigned here exactly once before break.
         if (end <= index) {
            String decoded = new String(buffer).intern();
            int endCopy = remaining;
            DECODED_TEXT = decoded;
            break;
         }

         state = 0;
      }
   }

   /**
    * Returns the given exception unchanged, so a caller can write throw rethrow(e).
    */
   private static IOException rethrow(IOException var0) {
      return var0;
   }
}
