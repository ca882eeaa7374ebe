/*
 * Holds two simple GUI screens. MessageScreen shows a title and a message over a gradient with one
 * button, and pressing any button clears the current screen. Second shows a title and word-wrapped
 * text with a Done button that returns to a parent screen, and can keep its buttons disabled for a
 * set number of update ticks. Both take text colours from a static lookup whose tables are filled
 * during class setup, by clinitProxy for the outer class and by the static block for Second.
 */
package unnamed;

import java.util.List;
import com.google.common.collect.Lists;
import java.io.IOException;

public class MessageScreen extends GuiScreen {
   
   private String titleText;
   private String messageText;
   private static String decodedKey;
   /**
    * Four-entry tables filled by clinitProxy from two data strings; lookupCachedInt reads them
    * with indexes 0 to 3.
    */
   private static long[] keyCache = new long[4];
   private static Integer[] valueCache = new Integer[4];

   public MessageScreen(String titleText, String messageText) {
      this.titleText = titleText;
      this.messageText = messageText;
   }

   @Override
   public void initGui(Object[] args) {
      super.initGui(new Object[0]);
      // Button id 0 sits 100 pixels left of centre at y 140; its label is whatever
      // BackendDispatcher returns for the key gui.cancel.
      this.buttonList.add(new AbstractSlider(0, width / 2 - 100, 140, BackendDispatcher.invoke(new Object[]{"gui.cancel", new Object[0]})));
   }

   @Override
   public void drawScreen(Object[] args) {
	  int mouseX = ((Integer)args[0]).intValue();
	  int mouseY = ((Integer)args[1]).intValue();
	  float partialTicks = ((Float)args[2]).floatValue();
      // The gradient spans the whole screen, with both end colours taken from the cache.
      this.drawGradientRect(new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(lookupCachedInt(18412, 3819156599313751059L)), Integer.valueOf(lookupCachedInt(4462, 6097041550712703634L))});
      this.drawCenteredString(new Object[]{this.fontRenderer, this.titleText, this.width / 2, Integer.valueOf(90), lookupCachedInt(18196, 5039740678543629545L)});
      this.drawCenteredString(new Object[]{this.fontRenderer, this.messageText, this.width / 2, Integer.valueOf(110), lookupCachedInt(10789, 1891834890470568411L)});
      // The super call comes last so buttons are painted over the text.
      super.drawScreen(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
   }

   @Override
   protected void keyTyped(Object[] args) throws IOException {
	  // The override does not call super, so key presses have no effect on this screen.
	  int typedChar = ((Integer)args[0]).intValue();
	  int keyCode = ((Integer)args[1]).intValue();
   }

   @Override
   protected void actionPerformed(Object[] args) throws IOException {
	  AbstractSlider button = (AbstractSlider)args[0];
      // Every button, whatever its id, clears the screen by passing null.
      this.context.setScreen(new Object[]{null});
   }
   
   static void clinitProxy() {
	   // getBytes with a charset name throws a checked exception; the catch hands any throwable to
	   // sneakyThrow, so the method needs no throws clause.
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
            // Each char is XORed with 27 ^ mask, the mask cycling through seven values by
            // position.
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
            // keyIndex is not reset, so keys from this string follow those of the first string in
            // the same four-entry array.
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
      // The slot comes from XORing id, the low 15 bits of key and 0x1bfe; it must fall within 0 to
      // 3.
      int index = id ^ (int) (key & 0x7fffL) ^ 0x1bfe;
      if (valueCache[index] == null) {
         valueCache[index] = (int) (keyCache[index] ^ key);
      }
      return valueCache[index];
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased, so the cast checks nothing and the original throwable, checked or
      // not, propagates; the RuntimeException return type lets callers write throw sneakyThrow(t)
      // so the compiler sees the path end.
      throw (T) thrown;
   }

    /**
     * Text screen with a single Done button that returns to the screen it was opened from; the
     * text is wrapped on each initGui and drawn line by line below the title.
     */
    public static class Second extends GuiScreen
    {
    	@Override
    	public void initGui(final Object[] init_args)
    	{
    		// lines is cleared before re-wrapping, so each initGui call rebuilds the list instead
    		// of appending to it; wrap width is the screen width minus 50, and the Done button
    		// goes at width/2 - 74, height/6 + 96.
    		this.buttonList.add(new AbstractSlider(0, this.width / 2 - 74, this.height / 6 + 96, this.doneText));this.lines.clear();this.lines.addAll(this.fontRenderer.wrapLines(new Object[]{this.text, this.width - 50}));
    	}
	
    	@Override
    	protected void actionPerformed(final Object[] args) throws IOException
    	{
    		final AbstractSlider guibutton = (AbstractSlider)args[0];
    		// Returns to the parent given at construction, whichever button was pressed.
    		this.context.displayScreen(new Object[]{this.parent});
    	}
	
    	@Override
    	public void drawScreen(final Object[] init_args)
    	{
    		final int mouseX = (int) init_args[0];
    		final int mouseY = (int) init_args[1];
    		final float partialTicks = (float) init_args[2];
    		final int[] stateCopy;
    		int[] state = stateCopy = ArrayFactory.obtain();
    		this.drawDefaultBackground(new Object[0]);
    		// Title at y 70; body lines start at y 90.
    		this.drawCenteredString(new Object[]{this.fontRenderer, this.title, this.width / 2, 70, decodeInt(6600, 8901064577111011129L)});int y = 90;
    		for (final Object object : this.lines)
    		{
    			// Each line is drawn one font height below the last, so with fontHeight 9 three
    			// lines land at y 90, 99 and 108.
    			this.drawCenteredString(new Object[]{this.fontRenderer, (String) object, this.width / 2, y, decodeInt(4942, 4826925665989207486L)});y += this.fontRenderer.fontHeight;
    		}
    		super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
    	}
	
    	public void setButtonDelay(final Object[] init_args)
    	{
    		final int ticks = (int) init_args[0];
    		final int[] stateCopy;
    		int[] state = stateCopy = ArrayFactory.obtain();
    		// Every button added so far is disabled, and updateScreen re-enables them after this
    		// many updates.
    		this.ticks = ticks;
    		for (final Object guibutton : this.buttonList)
    		{
    			((AbstractSlider) guibutton).enabled = false;
    		}
    	}
	
    	@Override
    	public void updateScreen(final Object[] init_args)
    	{
    		final int[] stateCopy;
    		int[] state = stateCopy = ArrayFactory.obtain();
    		// ticks drops on every update and buttons come back only on the update where it
    		// reaches exactly 0, so a delay of 3 re-enables them on the third update.
    		super.updateScreen(new Object[0]);--this.ticks;if (this.ticks == 0)
    		{
    			for (final Object guibutton : this.buttonList)
    			{
    				((AbstractSlider) guibutton).enabled = true;
    			}
    		}
    	}
	
    	private GuiScreen parent;
    	private String title;
    	private String text;
    	/**
    	 * Wrapped text, rebuilt by initGui and read by drawScreen.
    	 */
    	private final List lines;
    	protected String doneText;
    	/**
    	 * Updates left before the buttons are re-enabled.
    	 */
    	private int ticks;
	
    	public Second(final GuiScreen parent, final String title, final String text)
    	{
    		this.lines = Lists.newArrayList();
    		this.parent = parent;
    		this.title = title;
    		this.text = text;
    		// Label is fetched once here; being protected, a subclass can replace it before
    		// initGui builds the button.
    		this.doneText = unnamed.BackendDispatcher.invoke(new Object[]{"gui.done", new Object[0]});
    	}
    	private static final String key;
    	private static final long[] keys;
    	private static final Integer[] cache;
	
    	// Returns a cached constant, decoding it on first use.
    	private static int decodeInt(final int encoded, final long cipher) {
    		// (int)cipher & Short.MAX_VALUE keeps the low 15 bits; XORed with encoded and 0x36F0
    		// it must give 0 or 1.
    		final int index = encoded ^ ((int)cipher & Short.MAX_VALUE) ^ 0x36F0;
    		if (Second.cache[index] == null) {
    			Second.cache[index] = (int)(Second.keys[index] ^ cipher);
    		}
    		return Second.cache[index];
    	}
	
    	static {
    		try {
    			key = "".intern();
    			// A data string shorter than 16 chars leaves keys as a two-entry array of zeros;
    			// otherwise each 8-char half becomes a big-endian long XORed with the same fixed
    			// value.
    			keys = "".length() < 16 ? new long[2] : new long[] { 7963076504953917194L ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[0] & 0xFF) << 56 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[1] & 0xFF) << 48 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[2] & 0xFF) << 40 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[3] & 0xFF) << 32 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[4] & 0xFF) << 24 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[5] & 0xFF) << 16 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[6] & 0xFF) << 8 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[7] & 0xFF), 7963076504953917194L ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[0] & 0xFF) << 56 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[1] & 0xFF) << 48 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[2] & 0xFF) << 40 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[3] & 0xFF) << 32 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[4] & 0xFF) << 24 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[5] & 0xFF) << 16 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[6] & 0xFF) << 8 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[7] & 0xFF) };
    			cache = new Integer[2];
    		} catch (final Throwable thrown) {
    			// The static finals must be definitely assigned; since rethrow always throws,
    			// throwing its result lets the compiler accept this path.
    			throw rethrow(thrown);
    		}
    	}
	
    	// Rethrows any throwable unchanged without declaring it.
    	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    		throw (T) thrown;
    	}
    }
}
