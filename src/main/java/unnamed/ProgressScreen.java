/*
 * Shows a progress screen for long-running work: a title, then status text followed by a number.
 * The setters chain so that a coarser setter resets the finer state: setTitleAndStatus passes to
 * setTitle, which sets the status to "Working...", and setStatus in turn resets progress to 0.
 * After cancel, each draw checks context.isDone and either skips the frame or clears the screen
 * before drawing one more frame.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class ProgressScreen
	extends GuiScreen
	implements GameScreen
{
	private String title = "";
	private String statusText = "";
	private int progress;
	private boolean cancelled;
	private static String decodedKey;
	private static long[] keyCache = new long[2];
	private static Integer[] valueCache = new Integer[2];

	@Override
	public void setTitleAndStatus(Object[] args)
	{
		// Only args[0] is used; the title becomes that value and status and progress are reset.
		this.setTitle(new Object[] { (String) args[0] });
	}

	@Override
	public void setTitle(Object[] args)
	{
		this.title = (String) ((String) args[0]);
		this.setStatus(new Object[] { "Working..." });
	}

	@Override
	public void setStatus(Object[] args)
	{
		this.statusText = (String) ((String) args[0]);
		// setStatus("Loading") shows "Loading 0" until setProgress is called.
		this.setProgress(new Object[] { Integer.valueOf(0) });
	}

	@Override
	public void setProgress(Object[] args)
	{
		this.progress = (Integer) args[0];
	}

	@Override
	public void cancel(Object[] args)
	{
		this.cancelled = true;
	}

	@Override
	public void drawScreen(Object[] args)
	{
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		float partialTicks = (Float) args[2];

		GuiDrawUtils.isInitialized();

		if (this.cancelled)
		{
			// When the context reports done, the whole frame is skipped; otherwise the screen is
			// cleared with null but this frame is still drawn.
			if (this.context.isDone(new Object[0]))
			{
				return;
			}

			GameSession currentClock = this.context;
			GuiScreen noScreen = (GuiScreen) null;
			currentClock.setScreen(new Object[] { noScreen });
		}

		this.drawDefaultBackground(new Object[0]);

		{
			TextRenderer2 renderer = fontRenderer;
			String text = this.title;
			int centerX = width / 2;

			Object[] drawArgs = new Object[] { renderer, text, centerX, Integer.valueOf(70),
					lookupCachedInt(1013, 3721182365233132597L) };
			this.drawCenteredString(drawArgs);
		}
		{
			TextRenderer2 renderer = fontRenderer;

			// Status and progress joined by a space, e.g. "Working... 42".
			String text = this.statusText + " " + this.progress + "";
			int centerX = width / 2;

			Object[] drawArgs = new Object[] { renderer, text, centerX, Integer.valueOf(90),
					lookupCachedInt(32299, 6689240502314912234L) };
			this.drawCenteredString(drawArgs);
		}

		super.drawScreen(new Object[] { mouseX, mouseY, partialTicks });
	}

	static void clinitProxy() throws UnsupportedEncodingException
	{
		char[] chars = "".toCharArray();
		int index = 0;
		// decode the obfuscated string in place
		do
		{
			int mask;
			switch (index % 7)
			{
				case 0:
					mask = 113;
					break;
				case 1:
					mask = 48;
					break;
				case 2:
					mask = 106;
					break;
				case 3:
					mask = 97;
					break;
				case 4:
					mask = 59;
					break;
				case 5:
					mask = 116;
					break;
				default:
					mask = 15;
					break;
			}
			// Each char is XORed with 110 ^ mask, the mask cycling through seven values by
			// position.
			chars[index] = (char) (chars[index] ^ (110 ^ mask));
			index++;
		}
		while (index < chars.length);
		ProgressScreen.decodedKey = new String(chars).intern();

		long savedKey = 5131329691463509108L;
		long[] keys = new long[2];
		int keyIndex = 0;
		String keyData = "";
		int keyDataLength = keyData.length();
		int offset = 0;
		// each 8-byte chunk is a big-endian long masked with the saved key
		do
		{
			int start = offset;
			offset += 8;
			byte[] chunk = keyData.substring(start, offset).getBytes("ISO-8859-1");
			keys[keyIndex++] = ((chunk[0] & 0xffL) << 56 | (chunk[1] & 0xffL) << 48 | (chunk[2] & 0xffL) << 40
					| (chunk[3] & 0xffL) << 32 | (chunk[4] & 0xffL) << 24 | (chunk[5] & 0xffL) << 16
					| (chunk[6] & 0xffL) << 8 | chunk[7] & 0xffL) ^ savedKey;
		}
		while (offset < keyDataLength);
		keyCache = keys;
		valueCache = new Integer[2];
	}

	// decodes an obfuscated int constant once and caches it
	private static int lookupCachedInt(int id, long key)
	{
		// The slot comes from XORing id, the low 15 bits of key and 0x37c0; it must be 0 or 1.
		int index = id ^ (int) (key & 0x7fffL) ^ 0x37c0;
		if (valueCache[index] == null)
		{
			valueCache[index] = (int) (keyCache[index] ^ key);
		}
		return valueCache[index];
	}

}
