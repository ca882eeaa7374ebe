/*
 * Draws a fixed-size container panel with a progress arrow and, for containers that
 * CampfireBlockEntity.matches accepts, a flame gauge. Both gauges read integer options from the
 * container by index and scale them to pixel lengths; their sprites are cut from the same texture
 * at x 176, beside the panel background. The container name is centred at the top and the client
 * name sits near the bottom.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StatusScreen extends ContainerScreen2 {
   
   private static NamespacedId blankTexture;
   private final Context2 client;
   private Container options;
   private static long[] keyCache = new long[2];
   private static Integer[] valueCache = new Integer[2];

   public StatusScreen(Context2 client, Container options) {
      super(new ScreenArgs(client, options));
      this.client = client;
      this.options = options;
   }

   @Override
   protected void drawForeground(Object[] args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      String title = this.options.getDisplayName(new Object[0]).getUnformattedText(new Object[0]);
      // Centres the title by subtracting half its width from half the panel width: a 176-wide
      // panel and a 40-wide title give x 68.
      fontRenderer.drawString(new Object[]{title, this.containerWidth / 2 - fontRenderer.getStringWidth(new Object[]{title}) / 2, Integer.valueOf(6), lookupCachedInt(17411, 5165403925672238487L)});
      // The client name sits 94 pixels above the bottom edge.
      fontRenderer.drawString(new Object[]{this.client.getDisplayName(new Object[0]).getUnformattedText(new Object[0]), Integer.valueOf(8), this.containerHeight - 96 + 2, lookupCachedInt(22468, 3361739682388512337L)});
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
	    Object[] backgroundQuad = new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(this.containerWidth), Integer.valueOf(this.containerHeight)};
	    this.drawTexturedQuad(backgroundQuad);

		Container container = this.options;

		// The flame gauge is drawn only for containers that match.
		if(CampfireBlockEntity.matches(new Object[]{container})) {
			// With option 0 at 100, the flame height is 100 * 13 / 200 = 6.
			int flameHeight = this.scaleByHeight(new Object[]{Integer.valueOf(13)});
			// The flame grows upward from a fixed base: with height 6 it is drawn at top + 42 from
			// texture row 6, 7 pixels tall; the + 1 keeps one row visible at height 0.
			Object[] flameQuad = new Object[]{Integer.valueOf(left + 56), Integer.valueOf(top + 36 + 12 - flameHeight), Integer.valueOf(176), Integer.valueOf(12 - flameHeight), Integer.valueOf(14), Integer.valueOf(flameHeight + 1)};
			this.drawTexturedQuad(flameQuad);
		}

		// With option 2 at 50 and option 3 at 200, the arrow width is 50 * 24 / 200 = 6, drawn 7
		// pixels wide.
		int arrowWidth = this.scaleByWidth(new Object[]{Integer.valueOf(24)});
		Object[] arrowQuad = new Object[]{Integer.valueOf(left + 79), Integer.valueOf(top + 34), Integer.valueOf(176), Integer.valueOf(14), Integer.valueOf(arrowWidth + 1), Integer.valueOf(16)};
		this.drawTexturedQuad(arrowQuad);
   }

	private int scaleByWidth(Object[] args) {
		Integer pixels = (Integer)args[0];
		// Multiplying before dividing keeps small ratios from truncating to 0; a zero option 3
		// gives width 0 instead of dividing by zero.
		return this.options.getOption(new Object[]{3}) != 0 ? this.options.getOption(new Object[]{2}) * pixels / this.options.getOption(new Object[]{3}) : 0;
	}

	private int scaleByHeight(Object[] args) {
		Integer pixels = (Integer)args[0];
		this.options.getOption(new Object[]{1});
		// Scales against a fixed divisor of 200, not another option.
		return this.options.getOption(new Object[]{0}) * pixels / 200;
	}
 
	static void clinitProxy() throws UnsupportedEncodingException {
     char[] chars = "".toCharArray();
     int index = 0;
     // decode the obfuscated string in place
     do {
        int mask;
        switch (index % 7) {
           case 0:
              mask = 66;
              break;
           case 1:
              mask = 88;
              break;
           case 2:
              mask = 36;
              break;
           case 3:
              mask = 67;
              break;
           case 4:
              mask = 114;
              break;
           case 5:
              mask = 103;
              break;
           default:
              mask = 81;
              break;
        }
        // Each char is XORed with 66 ^ mask, the mask cycling through seven values by position.
        chars[index] = (char) (chars[index] ^ (66 ^ mask));
        index++;
     } while (index < chars.length);
     new String(chars).intern();

     long savedKey = 6386126334346945183L;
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
     keyCache = keys;
     valueCache = new Integer[2];

     StatusScreen.blankTexture = null;
  }

	// decodes an obfuscated int constant once and caches it
	private static int lookupCachedInt(int id, long key) {
		// The slot comes from XORing id, the low 15 bits of key and 0x5994; it must be 0 or 1.
		int index = id ^ (int) (key & 0x7fffL) ^ 0x5994;
		if (valueCache[index] == null) {
			valueCache[index] = (int) (keyCache[index] ^ key);
		}
		return valueCache[index];
	}

}
