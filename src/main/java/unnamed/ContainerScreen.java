/*
 * Draws a container screen that pairs one player's inventory with another container, named here
 * playerInfo. The constructor builds a SlotContainer from the owner's player and that player's
 * world. drawForeground writes two labels: the playerInfo display name and the owner's display
 * name. drawBackground binds the static backgroundTexture and draws it centred on the screen.
 * initConstants fills the static tables that decodeInt reads, so it has to run before the first
 * draw that needs a text colour.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class ContainerScreen extends ContainerScreen2 {
   /**
    * Static, so it is shared by every instance; in this class only initConstants assigns it.
    */
   private static NamespacedId backgroundTexture;
   private final Context2 owner;
   public Container playerInfo;
   private static long[] encodedConstants = new long[2];
   private static Integer[] decodedConstants = new Integer[2];

   public ContainerScreen(Context2 owner, Container playerInfo) {
      // The slot container is built inside the super call, before owner is stored, so it reads the
      // player from the parameter rather than from the field.
      super(new SlotContainer(owner, owner.player.world, owner.player));
      this.owner = owner;
      this.playerInfo = playerInfo;
   }

   @Override
   protected void drawForeground(Object ... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      String title = this.playerInfo.getDisplayName(new Object[0]).getUnformattedText(new Object[0]);
      // Centres the title horizontally at y = 6: half the container width minus half the text
      // width. For example, a containerWidth of 176 and a title 40 wide give x = 88 - 20 = 68.
      this.fontRenderer.drawString(new Object[]{title, this.containerWidth / 2 - this.fontRenderer.getStringWidth(new Object[]{title}) / 2, 6, decodeInt(28183, 1839084838505041165L)});
      // The y value containerHeight - 96 + 2 places the owner's name 94 pixels above the panel's
      // bottom edge, with x fixed at 8.
      this.fontRenderer.drawString(new Object[]{this.owner.getDisplayName(new Object[0]).getUnformattedText(new Object[0]), 8, this.containerHeight - 96 + 2, decodeInt(19385, 2291981586161559714L)});
   }

   @Override
   protected void drawBackground(Object ... args) {
      float partialTicks = (Float)args[0];
      int mouseX = (Integer)args[1];
      int mouseY = (Integer)args[2];
      // Resets the tint to opaque white, so the texture keeps its own colours instead of one left
      // over from earlier drawing.
      GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
      this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{backgroundTexture});
      // Centres the panel on screen. With a width of 320 and a containerWidth of 176, left = 72.
      int left = (this.width - this.containerWidth) / 2;
      int top = (this.height - this.containerHeight) / 2;
      this.drawTexturedQuad(new Object[]{left, top, 0, 0, this.containerWidth, this.containerHeight});
   }

   // Decodes the obfuscated string constant and the encoded integer table
   static void initConstants() throws UnsupportedEncodingException {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      // Each character is XORed with this key combined with a mask picked from the character's
      // position modulo 7.
      int key = 37;
      int state;
      // state picks the branch: 0 transforms the character at index, and any other value checks
      // whether every character has been processed.
      if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }

      while (true) {
         if (state != 0) {
            int end = remaining;
            char[] target = buffer;
            int keyCopy = key;
            remaining = end;
            // Once index reaches the recorded length, the buffer is finished and the integer table
            // is built from it.
            if (end <= index) {
               String decoded = new String(buffer).intern();
               int endCopy = remaining;
               String text = decoded;
               long xorKey = 3883959265390822640L;
               long[] values = new long[2];
               int valueIndex = 0;
               String encoded = "";
               int encodedLength = "".length();
               int offset = 0;
               do {
                  int start = offset;
                  offset += 8;
                  // Each 8-character slice becomes bytes, which are packed big-endian into one
                  // long with the first byte as the top 8 bits, and the result is XORed with
                  // xorKey.
                  byte[] bytes = encoded.substring(start, offset).getBytes("");
                  values[valueIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ xorKey;
               } while (offset < encodedLength);

               encodedConstants = values;
               // Replacing the cache with a fresh array makes decodeInt recompute every slot from
               // the new encodedConstants.
               decodedConstants = new Integer[2];
               backgroundTexture = null;
               return;
            }

            state = 0;
            continue;
         }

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
                  mask = 83;
                  break;
               case 2:
                  mask = 97;
                  break;
               case 3:
                  mask = 119;
                  break;
               case 4:
                  mask = 108;
                  break;
               case 5:
                  mask = 106;
                  break;
               default:
                  mask = 111;
                  break;
            }

            // XOR undoes itself, so applying the same key and mask a second time restores the
            // original character.
            out[outIndex] = (char)(ch ^ (keyCopy ^ mask));
            index++;
            // key never changes inside the loop, so a nonzero key handles one character per pass
            // and then goes back to the length check.
            if (key != 0) {
               state = 1;
               break;
            }

            currentKey = key;
            target = buffer;
            position = key;
         }
      }
   }

   // Decodes an integer constant on first use and caches it
   private static int decodeInt(int key, long seed) {
      // The slot index is derived from both arguments. It has to land on 0 or 1, because both
      // tables hold two entries; any other value throws ArrayIndexOutOfBoundsException.
      int index = key ^ (int)(seed & 32767L) ^ 8986;
      // The XOR with seed runs only on the first request for a slot. Later calls return the cached
      // Integer.
      if (decodedConstants[index] == null) {
         decodedConstants[index] = (int)(encodedConstants[index] ^ seed);
      }

      return decodedConstants[index].intValue();
   }
}
