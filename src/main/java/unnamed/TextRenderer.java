/*
 * Draws strings through a FontRenderer, either one character at a time with colors blended along
 * the string, or word by word with line breaks. drawColoredText steps a hue offset across the
 * characters and passes it with the target colors to Colors2.blend. drawWrappedText measures each
 * word and starts a new line when the running width would pass 100. The initialized flag is kept
 * in static state and read through isInitialized.
 */
package unnamed;

import java.awt.Color;

public final class TextRenderer {
    private static boolean initialized = false;

	static {if (!isReady()) setInitialized(true);}

	private TextRenderer() {}

	public static void drawColoredText(final Object... args) {
        final var text = (String) args[0];
        final var fontRenderer = (FontRenderer) args[1];
        final var x = (double) args[2];
        final var y = (double) args[3];
        var hueOffset = (float) args[4];
        final var spacing = (float) args[5];
        final var targetColors = (Color[]) args[6];

        var isReady = isReady();
        final var length = text.length();
        var currentX = 0;
        // The whole string's width spreads out the color change: each character advances hueOffset
        // by spacing / width, so a 50-pixel string with spacing 1 moves the offset by 0.02 per
        // character.
        final var colorTransitionFactor = fontRenderer.getStringWidth(new Object[]{text});

        var i = 0;
        while (i < length) {
            final var charAtPosition = String.valueOf(text.charAt(i));
            final var color = Colors2.blend(new Object[]{hueOffset, targetColors});

            fontRenderer.drawString(new Object[]{charAtPosition, x + currentX, y, color.getRGB()});
            // Characters are placed at 90% of their measured width, truncated to an int, so glyphs
            // sit slightly closer together than normal.
            currentX = (int) (currentX + fontRenderer.getStringWidth(new Object[]{charAtPosition}) * 0.9);
            hueOffset += spacing / colorTransitionFactor;
            i++;
        }

        if (!Entity3.isFlagged()) {
			setInitialized(false);
		}
    }

    public static void drawWrappedText(Object[] parameters) {
        var text = (String) parameters[0];
        var fontRenderer = (FontRenderer) parameters[1];
        var x = (double) parameters[2];
        var y = (double) parameters[3];
        var maxWidth = (double) parameters[4];
        var lineHeight = (double) parameters[5];
        var color = (Color) parameters[6];

        var words = text.split(" ");
        float currentLineWidth = 0;
        float currentLineY = 0;

        var initialized = isInitialized();
        var lineHeight2 = fontRenderer.getHeight(new Object[]{""});

        var index = 0;
        while (index < words.length) {
            String word = words[index];
            float wordWidth = fontRenderer.getStringWidth(new Object[]{word});
            // A word that would push the line past 100 starts a new line one font height lower: at
            // width 90, a 15-wide word resets the width to 0 and adds the height to currentLineY
            // before drawing.
            if (currentLineWidth + wordWidth > 100) {
                currentLineWidth = 0;
                currentLineY += lineHeight2;
            }
            // x is 5 plus the running width and y is 5 below the given y plus the line offset;
            // after drawing, the width grows by the word plus one space.
            fontRenderer.drawString(new Object[]{word, (double) (5.0F + currentLineWidth), y + 5.0 + currentLineY, -1});
            currentLineWidth += wordWidth + fontRenderer.getStringWidth(new Object[]{" "});
            index++;
            Entity3.setToggled(!Entity3.isToggled());
        }
    }

	public static void setInitialized(final boolean initialized) {TextRenderer.initialized = initialized;}

    public static boolean isInitialized() {return initialized;}

    public static boolean isReady() {
		isInitialized();
        return true;
	}

}
