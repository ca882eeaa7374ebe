package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * A client font of a given size: text is measured with the font's own metrics and drawn through the
 * game's font renderer, scaled to the font's height.
 */
public final class FontRenderer {
    private static final float GAME_FONT_HEIGHT = 9.0F;
    private final FontMetrics metrics;

    public FontRenderer(String name, int size) {
        // The font is made at half the given size, at least 1: size 17 gives 8.
        final Font font = new Font(name, Font.PLAIN, Math.max(1, size / 2));
        // The 1-pixel image only supplies a Graphics to measure with; nothing is drawn on it.
        this.metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
    }

    /**
     * args are the text, x, y (any numbers) and the ARGB colour.
     */
    public void drawString(Object[] args) {
        final String text = (String) args[0];
        final double x = ((Number) args[1]).doubleValue();
        final double y = ((Number) args[2]).doubleValue();
        final int color = (Integer) args[3];
        // Scales the game's 9-pixel text to this font's line height: a height of 18 gives scale 2.
        final float scale = this.metrics.getHeight() / GAME_FONT_HEIGHT;
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.scale(new Object[]{scale, scale, 1.0F});
        // The position is divided by the scale so the text lands at x, y on screen once scaled.
        GameSession.getInstance(new Object[0]).textRenderer.drawString(new Object[]{text, (float) (x / scale), (float) (y / scale), color});
        // Popping what was pushed keeps the scale out of later drawing.
        GlStateManager.popMatrix(new Object[0]);
    }

    public void drawString(String text, int x, int y, int color) {
        this.drawString(new Object[]{text, x, y, color});
    }

    public void drawString(String text, double x, double y, int color) {
        this.drawString(new Object[]{text, x, y, color});
    }

    public int getStringWidth(Object[] args) {
        // Widths come from the AWT metrics, not from the game renderer that draws the text, so the
        // two can differ.
        return this.metrics.stringWidth((String) args[0]);
    }

    public int getHeight(Object[] args) {
        return this.metrics.getHeight();
    }

    public float getStringHeight(Object[] args) {
        return this.metrics.getHeight();
    }
}
