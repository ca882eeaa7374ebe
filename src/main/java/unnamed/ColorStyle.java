/*
 * Parses text into an AWT Color by splitting it into three integer parts used as red, green and
 * blue; parse is the generic entry point and forwards to parseColor.
 */
package unnamed;

import java.awt.Color;

public final class ColorStyle extends NumericBase {
	private static final String decodedText;

	public ColorStyle(String name, Color color) {
		super(name, color);
	}

	public Color parseColor(Object[] arguments) {
		String text = (String) arguments[0];
		text = text.replaceAll("", "");
		String[] parts = text.split("");
		// A non-numeric part throws NumberFormatException, fewer than three parts throws
		// ArrayIndexOutOfBoundsException, and new Color rejects components outside 0–255.
		int red = Integer.parseInt(parts[0]);
		int green = Integer.parseInt(parts[1]);
		int blue = Integer.parseInt(parts[2]);
		return new Color(red, green, blue);
	}

	@Override
	public Object parse(Object[] arguments) {
		String text = (String) arguments[0];
		return this.parseColor(new Object[] { text });
	}

	// Decodes the class's string constant.
	static {

		char[] data = "".toCharArray();

		int i = 0;
		while (i < data.length) {

			// Each char is XORed with one of seven keys chosen by its index mod 7; applying the
			// same XOR again restores the input.
			switch (i % 7)
			{
			case 0:
				data[i] ^= 3 ^ 47;
				break;
			case 1:
				data[i] ^= 3 ^ 55;
				break;
			case 2:
				data[i] ^= 3 ^ 90;
				break;
			case 3:
				data[i] ^= 3 ^ 27;
				break;
			case 4:
				data[i] ^= 3 ^ 13;
				break;
			case 5:
				data[i] ^= 3 ^ 21;
				break;
			default:
				data[i] ^= 3 ^ 48;
			}

			i++;
		}
		decodedText = new String(data).intern();
	}
}
