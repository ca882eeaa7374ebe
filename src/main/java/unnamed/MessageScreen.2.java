package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

public class MessageScreen extends GuiScreen
{
	@Override
	public void init(final Object[] init_args)
	{
		this.buttons.add(new ActionButton(0, this.width / 2 - 74, this.height / 6 + 96, this.doneText));this.lines.clear();this.lines.addAll(this.font.wrapLines(new Object[]{this.text, this.width - 50}));
	}
	
	@Override
	protected void onButtonClicked(final Object[] args) throws IOException
	{
		final AbstractSlider guibutton = (AbstractSlider)args[0];
		unnamed.Config.getClient(new Object[0]).displayScreen(new Object[]{this.parent});
	}
	
	@Override
	public void render(final Object[] init_args)
	{
		final int mouseX = (int) init_args[0];
		final int mouseY = (int) init_args[1];
		final float partialTicks = (float) init_args[2];
		final int[] stateCopy;
		int[] state = stateCopy = ArrayFactory.obtain();
		this.drawBackground(new Object[0]);
		this.drawCenteredText(new Object[]{this.font, this.title, this.width / 2, 70, decodeInt(6600, 8901064577111011129L)});int y = 90;
		for (final Object object : this.lines)
		{
			this.drawCenteredText(new Object[]{this.font, (String) object, this.width / 2, y, decodeInt(4942, 4826925665989207486L)});y += this.font.lineHeight;
		}
		super.render(new Object[]{mouseX, mouseY, partialTicks});
	}
	
	public void setButtonDelay(final Object[] init_args)
	{
		final int ticks = (int) init_args[0];
		final int[] stateCopy;
		int[] state = stateCopy = ArrayFactory.obtain();
		this.ticks = ticks;
		for (final Object guibutton : this.buttons)
		{
			((AbstractSlider) guibutton).enabled = false;
		}
	}
	
	@Override
	public void tick(final Object[] init_args)
	{
		final int[] stateCopy;
		int[] state = stateCopy = ArrayFactory.obtain();
		super.tick(new Object[0]);--this.ticks;if (this.ticks == 0)
		{
			for (final Object guibutton : this.buttons)
			{
				((AbstractSlider) guibutton).enabled = true;
			}
		}
	}
	
	private GuiScreen parent;
	private String title;
	private String text;
	private final List lines;
	protected String doneText;
	private int ticks;
	
	public MessageScreen(final GuiScreen parent, final String title, final String text)
	{
		this.lines = Lists.newArrayList();
		this.parent = parent;
		this.title = title;
		this.text = text;
		this.doneText = unnamed.BackendDispatcher.invoke(new Object[]{"gui.done", new Object[0]});
	}
	private static final String key;
	private static final long[] keys;
	private static final Integer[] cache;
	
	// Returns a cached constant, decoding it on first use.
	private static int decodeInt(final int encoded, final long cipher) {
		final int index = encoded ^ ((int)cipher & Short.MAX_VALUE) ^ 0x36F0;
		if (MessageScreen.cache[index] == null) {
			MessageScreen.cache[index] = (int)(MessageScreen.keys[index] ^ cipher);
		}
		return MessageScreen.cache[index];
	}
	
	static {
		try {
			key = "".intern();
			keys = new long[] { 7963076504953917194L ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[0] & 0xFF) << 56 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[1] & 0xFF) << 48 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[2] & 0xFF) << 40 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[3] & 0xFF) << 32 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[4] & 0xFF) << 24 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[5] & 0xFF) << 16 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[6] & 0xFF) << 8 ^ (long)("".substring(0, 8).getBytes("ISO-8859-1")[7] & 0xFF), 7963076504953917194L ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[0] & 0xFF) << 56 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[1] & 0xFF) << 48 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[2] & 0xFF) << 40 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[3] & 0xFF) << 32 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[4] & 0xFF) << 24 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[5] & 0xFF) << 16 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[6] & 0xFF) << 8 ^ (long)("".substring(8, 16).getBytes("ISO-8859-1")[7] & 0xFF) };
			cache = new Integer[2];
		} catch (final Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	// Rethrows any throwable unchanged without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
