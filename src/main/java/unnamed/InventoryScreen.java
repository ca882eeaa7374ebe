/*
 * Draws a two-part container screen: the secondary container's slots fill a variable number of
 * nine-slot rows on top, and the primary container's panel sits in a fixed 96-pixel strip below.
 * The constructor derives the panel height from the secondary slot count, and both draw methods
 * place titles and texture pieces from that height. Text colours come from lookupCachedInt, which
 * reads the tables clinitProxy builds, so clinitProxy must run before the first draw.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class InventoryScreen extends ContainerScreen2 {
   
   private static NamespacedId blankTexture;
   private Container primaryOptions;
   private Container secondaryOptions;
   private int rowCount;
   /**
    * Filled by clinitProxy; lookupCachedInt reads entry i and stores the derived int in
    * valueCache[i], so both arrays must keep the same length.
    */
   private static long[] keyCache = new long[2];
   private static Integer[] valueCache = new Integer[2];

   public InventoryScreen(Container primary, Container secondary) {
      super(new PanelLayout(primary, secondary, GameSession.getInstance(new Object[0]).settings));
      this.primaryOptions = primary;
      this.secondaryOptions = secondary;
      this.allowUserInput = false;
      // 222 - 108 leaves 114 pixels of fixed frame, and each slot row adds 18: a 27-slot container
      // gives rowCount 3 and containerHeight 114 + 54 = 168.
      int baseHeight = 222 - 108;
      // Integer division drops a partial row, so 30 slots still yield 3 rows.
      this.rowCount = secondary.getSizeInventory(new Object[0]) / 9;
      this.containerHeight = baseHeight + this.rowCount * 18;
   }

   @Override
   protected void drawForeground(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      fontRenderer.drawString(new Object[]{this.secondaryOptions.getDisplayName(new Object[0]).getUnformattedText(new Object[0]), Integer.valueOf(8), Integer.valueOf(6), lookupCachedInt(13094, 7486847232552246944L)});
      // The primary title sits 94 pixels above the bottom edge; with containerHeight 168 that is y
      // = 74.
      fontRenderer.drawString(new Object[]{this.primaryOptions.getDisplayName(new Object[0]).getUnformattedText(new Object[0]), Integer.valueOf(8), this.containerHeight - 96 + 2, lookupCachedInt(7181, 8445783850143068554L)});
   }

   @Override
   protected void drawBackground(Object[] args) {
      float partialTicks = ((Float)args[0]).floatValue();
      int mouseX = ((Integer)args[1]).intValue();
      int mouseY = ((Integer)args[2]).intValue();
      Object[] colorArgs = new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)};
      GlStateManager.color(colorArgs);
      this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{blankTexture});
      int left = (this.width - this.containerWidth) / 2;
      int top = (this.height - this.containerHeight) / 2;
      // The upper piece covers the 17-pixel header plus every slot row, e.g. 3 * 18 + 17 = 71
      // pixels tall, cut from the texture origin.
      Object[] upperQuad = new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(this.containerWidth), Integer.valueOf(this.rowCount * 18 + 17)};
      this.drawTexturedQuad(upperQuad);
      // The lower piece starts right under the upper one and is always cut from texture row 126,
      // so one texture serves any row count.
      Object[] lowerQuad = new Object[]{Integer.valueOf(left), Integer.valueOf(top + this.rowCount * 18 + 17), Integer.valueOf(0), Integer.valueOf(126), Integer.valueOf(this.containerWidth), Integer.valueOf(96)};
      this.drawTexturedQuad(lowerQuad);
   }
 
	static void clinitProxy() throws UnsupportedEncodingException {
     char[] chars = "".toCharArray();
     int index = 0;
     // decode the obfuscated string in place
     do {
        int mask;
        switch (index % 7) {
           case 0:
              mask = 12;
              break;
           case 1:
              mask = 15;
              break;
           case 2:
              mask = 117;
              break;
           case 3:
              mask = 38;
              break;
           case 4:
              mask = 105;
              break;
           case 5:
              mask = 32;
              break;
           default:
              mask = 120;
              break;
        }
        // Each char is XORed with 51 ^ mask, the mask cycling through seven values by position.
        chars[index] = (char) (chars[index] ^ (51 ^ mask));
        index++;
     } while (index < chars.length);
     new String(chars).intern();

     long savedKey = 5285261255006031218L;
     long[] keys = new long[2];
     int keyIndex = 0;
     String keyData = "";
     int keyDataLength = keyData.length();
     int offset = 0;
     // each 8-byte chunk is a big-endian long masked with the saved key
     do {
        int start = offset;
        offset += 8;
        byte[] chunk = keyData.substring(start, offset).getBytes("");
        keys[keyIndex++] = ((chunk[0] & 0xffL) << 56 | (chunk[1] & 0xffL) << 48 | (chunk[2] & 0xffL) << 40
              | (chunk[3] & 0xffL) << 32 | (chunk[4] & 0xffL) << 24 | (chunk[5] & 0xffL) << 16
              | (chunk[6] & 0xffL) << 8 | chunk[7] & 0xffL) ^ savedKey;
     } while (offset < keyDataLength);
     // The shared arrays are replaced only after every key has been built.
     keyCache = keys;
     valueCache = new Integer[2];

     InventoryScreen.blankTexture = null;
  }

	// decodes an obfuscated int constant once and caches it
	private static int lookupCachedInt(int id, long key) {
		// The slot comes from XORing id, the low 15 bits of key and a per-class constant; it must
		// land inside the two-entry caches.
		int index = id ^ (int) (key & 0x7fffL) ^ 0x2d86;
		// The first call for a slot stores the low 32 bits of keyCache[index] ^ key; later calls
		// return the stored value.
		if (valueCache[index] == null) {
			valueCache[index] = (int) (keyCache[index] ^ key);
		}
		return valueCache[index];
	}

}
