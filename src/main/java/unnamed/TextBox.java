package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TextBox extends GuiDrawUtils {
	protected int paddingX = decodeConstant(32676, 7259148865723012622L);
	protected int paddingY = decodeConstant(4944, 154830259376519931L);
	public int posX;
	public int posY;
	private List lines;
	public int maxWidth;
	private boolean shadow;
	public boolean visible = true;
	private boolean bordered;
	private int textColor;
	private int borderColor;
	private int outlineColor;
	private int fillColor;
	private TextRenderer2 context;
	private int borderWidth;
	private static final long[] encodedConstants;
	private static final Integer[] constantCache;

	static {
		try {
			long key = 689244666565136462L;
			long[] values = new long[2];
			int index = 0;
			String packed = "";
			int length = "".length();
			int offset = 0;
			// unpack big-endian 8-byte groups, each masked with the key
			while (offset < length) {
				int start = offset;
				offset += 8;
				byte[] bytes = packed.substring(start, offset).getBytes("");
				values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
			}
			encodedConstants = values;
			constantCache = new Integer[2];
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The field initializers run before this body, so the paddingX and paddingY values set there
	 * are replaced here, and paddingY is fixed at 20.
	 */
	public TextBox(TextRenderer2 fontRenderer, int maxWidth, int posX, int posY, int paddingX, int height, int color) {
		super();
		this.context = fontRenderer;
		this.maxWidth = maxWidth;
		this.posX = posX;
		this.posY = posY;
		this.paddingX = paddingX;
		this.paddingY = 20;
		this.lines = Lists.newArrayList();
		this.shadow = false;
		this.bordered = false;
		this.textColor = -1;
		this.borderColor = -1;
		this.outlineColor = -1;
		this.fillColor = -1;
		this.borderWidth = 0;
	}

	public void addLine(Object[] args) {
		String line = (String) args[0];
		// The line is stored after it has passed through Translator.format with an empty argument
		// array.
		this.lines.add(Translator.format(new Object[]{line, new Object[0]}));
	}

	public TextBox setShadow(Object[] args) {
		this.shadow = true;
		return this;
	}

	public void drawLines(Object[] args) {
		GameSession session = (GameSession) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		GuiDrawUtils.isInitialized();
		if (this.visible) {
			GlStateHelper.enableBlend(new Object[0]);
			GlStateHelper.blendFuncSeparate(new Object[]{770, 771, 1, 0});
			this.drawBorder(new Object[]{session, mouseX, mouseY});
			// The block of lines, 10 pixels each, is centred on the box's middle: with posY 100,
			// paddingY 20, no border and 3 lines, top is 100 + 10 + 0 - 15 = 95, which gives rows
			// at 95, 105 and 115.
			int top = this.posY + this.paddingY / 2 + this.borderWidth / 2 - this.lines.size() * 10 / 2;

			for (int line = 0; line < this.lines.size(); ++line) {
				if (this.shadow) {
					this.drawCenteredString(new Object[]{this.context, (String) this.lines.get(line), this.posX + this.paddingX / 2, top + line * 10, this.textColor});
				}

				this.drawStringAt(new Object[]{this.context, (String) this.lines.get(line), this.posX, top + line * 10, this.textColor});
			}
		}
	}

	protected void drawBorder(Object[] args) {
		GameSession session = (GameSession) args[0];
		((Integer) args[1]).intValue();
		((Integer) args[2]).intValue();
		if (this.bordered) {
			// The frame grows by borderWidth on every side, so a border of 2 around a 100 by 20
			// box spans 104 by 24 and starts 2 pixels up and to the left.
			int width = this.paddingX + this.borderWidth * 2;
			int height = this.paddingY + this.borderWidth * 2;
			int left = this.posX - this.borderWidth;
			int top = this.posY - this.borderWidth;
			this.drawRectangle(new Object[]{left, top, left + width, top + height, this.borderColor});
			// The outline colour goes to the top and left edges and the fill colour to the bottom
			// and right edges; each call gets either an x span with one y, or one x with a y span.
			this.drawBorderTopLeft(new Object[]{left, left + width, top, this.outlineColor});
			this.drawBorderTopLeft(new Object[]{left, left + width, top + height, this.fillColor});
			this.drawBorderBottomRight(new Object[]{left, top, top + height, this.outlineColor});
			this.drawBorderBottomRight(new Object[]{left + width, top, top + height, this.fillColor});
		}
	}

	private static int decodeConstant(int id, long key) {
		// The slot comes from id XORed with the key's low 15 bits and a fixed value; the int is
		// computed on first use and then reused from constantCache.
		int index = id ^ (int) (key & 0x7fffL) ^ 0x69aa;
		if (constantCache[index] == null) {
			constantCache[index] = (int) (encodedConstants[index] ^ key);
		}

		return constantCache[index];
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, leave a method without being
	 * declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
