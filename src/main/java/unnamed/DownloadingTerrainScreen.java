/*
 * Shows a waiting screen while terrain arrives: it does not pause the game, has no buttons, and
 * does nothing on key presses. On every twentieth updateScreen call it sends a new IntDataPacket
 * through the connection passed to the constructor. drawScreen paints the default background and a
 * centred translated message 50 pixels above the vertical middle, coloured with TEXT_COLOR. The
 * static block sets DECODED_TEXT and TEXT_COLOR when the class loads.
 */
package unnamed;

import java.io.IOException;

public class DownloadingTerrainScreen extends GuiScreen {
   private ClientConnection connection;
   private int tickCounter;
   private static final String DECODED_TEXT;
   private static final long TEXT_COLOR;

   public DownloadingTerrainScreen(ClientConnection connection) {
      this.connection = connection;
   }

   @Override
   protected void keyTyped(Object ... args) throws IOException {
      // The body does nothing with the key, so the keyboard cannot dismiss this screen.
      int typedChar = (Integer)args[0];
      int keyCode = (Integer)args[1];
   }

   @Override
   public boolean doesGuiPauseGame(Object ... args) {
      return false;
   }

   @Override
   public void initGui(Object ... args) {
      this.buttonList.clear();
   }

   @Override
   public void updateScreen(Object ... args) {
      // tickCounter counts updateScreen calls on this instance.
      ++this.tickCounter;
      // A packet goes out on calls 20, 40, 60 and so on, and none is sent between them.
      if (this.tickCounter % 20 == 0) {
         this.connection.sendPacket(new Object[]{new IntDataPacket()});
      }

   }

   @Override
   public void drawScreen(Object ... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      float partialTicks = (Float)args[2];
      this.drawDefaultBackground(new Object[]{0});
      // The cast keeps only the low 32 bits of TEXT_COLOR, which is passed as an int colour.
      drawCenteredString(new Object[]{this.fontRenderer, BackendDispatcher.invoke(new Object[]{"multiplayer.downloadingTerrain", new Object[0]}), this.width / 2, this.height / 2 - 50, (int) TEXT_COLOR});
      // super.drawScreen runs after the background and the label, so whatever it draws lands on
      // top of them.
      super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
   }

   // Decodes the obfuscated string and color constants
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int key = 61;
      int state;
      // A length of exactly 1 starts in the transform branch. Any other length checks for
      // completion first.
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
                     mask = 28;
                     break;
                  case 1:
                     mask = 46;
                     break;
                  case 2:
                     mask = 40;
                     break;
                  case 3:
                     mask = 80;
                     break;
                  case 4:
                     mask = 42;
                     break;
                  case 5:
                     mask = 98;
                     break;
                  default:
                     mask = 8;
                     break;
               }

               // Each character is XORed with the key and with a mask that repeats every 7
               // positions.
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
         // The two static finals must each be assigned exactly once. That happens only here, just
         // before break leaves the loop.
         if (end <= index) {
            String decoded = new String(buffer).intern();
            int endCopy = remaining;
            DECODED_TEXT = decoded;
            // The colour is the XOR of two long constants and is computed once at class load.
            TEXT_COLOR = 0xeb4d0069c3966484L ^ 0x1ca054d1c3699b7bL;
            break;
         }

         state = 0;
      }
   }
}
