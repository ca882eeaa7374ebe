package unnamed;

import java.io.IOException;

public class MessageScreen extends GuiScreen {
   
   private String titleText;
   private String messageText;
   private static String decodedKey;
   private static long[] keyCache;
   private static Integer[] valueCache;

   public MessageScreen(String titleText, String messageText) {
      this.titleText = titleText;
      this.messageText = messageText;
   }

   @Override
   public void initButtons(Object[] args) {
      super.initButtons(new Object[0]);
      this.buttons.add(new AbstractSlider(0, width / 2 - 100, 140, BackendDispatcher.invoke(new Object[]{"gui.cancel", new Object[0]})));
   }

   @Override
   public void drawScreen(Object[] args) {
	  int mouseX = ((Integer)args[0]).intValue();
	  int mouseY = ((Integer)args[1]).intValue();
	  float partialTicks = ((Float)args[2]).floatValue();
      this.drawGradientRect(new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(lookupCachedInt(18412, 3819156599313751059L)), Integer.valueOf(lookupCachedInt(4462, 6097041550712703634L))});
      this.drawCenteredString(new Object[]{this.textRenderer, this.titleText, this.width / 2, Integer.valueOf(90), lookupCachedInt(18196, 5039740678543629545L)});
      this.drawCenteredString(new Object[]{this.textRenderer, this.messageText, this.width / 2, Integer.valueOf(110), lookupCachedInt(10789, 1891834890470568411L)});
      super.drawScreen(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
   }

   @Override
   protected void mouseClicked(Object[] args) throws IOException {
	  int mouseX = ((Integer)args[0]).intValue();
	  int mouseY = ((Integer)args[1]).intValue();
   }

   @Override
   protected void actionPerformed(Object[] args) throws IOException {
	  AbstractSlider button = (AbstractSlider)args[0];
      this.clock.setScreen(new Object[]{null});
   }
   
   static void clinitProxy() {
	   try {
         char[] chars = "".toCharArray();
         int index = 0;
         // decode the obfuscated string in place
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 95;
                  break;
               case 1:
                  mask = 56;
                  break;
               case 2:
                  mask = 31;
                  break;
               case 3:
                  mask = 114;
                  break;
               case 4:
                  mask = 65;
                  break;
               case 5:
                  mask = 61;
                  break;
               default:
                  mask = 12;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (27 ^ mask));
            index++;
         } while (index < chars.length);
         MessageScreen.decodedKey = new String(chars).intern();

	     long savedKey = 5335403051632169643L;
         long[] keys = new long[4];
         int keyIndex = 0;
         String keyData = "";
         int keyDataLength = keyData.length();
         int offset = 0;
         // each 8-byte chunk is a big-endian long masked with the saved key
         do {
            int start = offset;
            offset += 8;
            byte[] chunk = keyData.substring(start, offset).getBytes("ISO-8859-1");
            keys[keyIndex++] = ((chunk[0] & 0xffL) << 56 | (chunk[1] & 0xffL) << 48 | (chunk[2] & 0xffL) << 40
                  | (chunk[3] & 0xffL) << 32 | (chunk[4] & 0xffL) << 24 | (chunk[5] & 0xffL) << 16
                  | (chunk[6] & 0xffL) << 8 | chunk[7] & 0xffL) ^ savedKey;
         } while (offset < keyDataLength);

         // the remaining keys come from a second data string
         keyData = "";
         keyDataLength = keyData.length();
         offset = 0;
         do {
            int start = offset;
            offset += 8;
            byte[] chunk = keyData.substring(start, offset).getBytes("ISO-8859-1");
            keys[keyIndex++] = ((chunk[0] & 0xffL) << 56 | (chunk[1] & 0xffL) << 48 | (chunk[2] & 0xffL) << 40
                  | (chunk[3] & 0xffL) << 32 | (chunk[4] & 0xffL) << 24 | (chunk[5] & 0xffL) << 16
                  | (chunk[6] & 0xffL) << 8 | chunk[7] & 0xffL) ^ savedKey;
         } while (offset < keyDataLength);
         keyCache = keys;
         valueCache = new Integer[4];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // decodes an obfuscated int constant once and caches it
   private static int lookupCachedInt(int id, long key) {
      int index = id ^ (int) (key & 0x7fffL) ^ 0x1bfe;
      if (valueCache[index] == null) {
         valueCache[index] = (int) (keyCache[index] ^ key);
      }
      return valueCache[index];
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
