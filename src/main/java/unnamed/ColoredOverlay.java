/*
 * A module with four settings, read through typed getters: a textured flag, a tint colour, an
 * overlay colour and an alpha number. prepare loads the tint and the alpha into the GL colour.
 */
package unnamed;

import java.awt.Color;

/**
 * Tints the held item with a colour, optionally over its texture.
 */
@ModuleInfo(name = "Item Color", description = "Tints the item in your hand", category = ModuleCategory.RENDER)
public final class ColoredOverlay extends Module {
    private final BoolSetting textured = new BoolSetting("Textured", true);
    private final ColorStyle color = new ColorStyle("Color", new Color(90, 140, 255));
    private final ColorStyle overlayColor = new ColorStyle("Overlay", new Color(255, 255, 255));
    private final StepNumber alpha = new StepNumber("Alpha", 120, 0, 255, 1);

    public ColoredOverlay() {
        this.addSettings(new Object[]{new Setting[]{this.textured, this.color, this.overlayColor, this.alpha}});
    }

    public boolean isTextured(Object[] args) {
        return (Boolean) this.textured.getValue();
    }

    public Color getColor(Object[] args) {
        return (Color) this.color.getValue();
    }

    public Color getOverlayColor(Object[] args) {
        return (Color) this.overlayColor.getValue();
    }

    public int getAlpha(Object[] args) {
        // The cast assumes the alpha setting holds an Integer.
        return (Integer) this.alpha.getValue();
    }

    /**
     * Sets the GL colour to the tint with the module's alpha.
     */
    public void prepare(Object[] args) {
        // Only the tint and alpha are read here; the overlay colour and textured flag are not.
        final Color tint = this.getColor(new Object[0]);
        // Each channel is divided by 255 into GL's 0-1 range, so a tint of (90, 140, 255) with an
        // alpha of 120 gives about 0.35, 0.55, 1.0 and 0.47.
        GlStateManager.color(new Object[]{tint.getRed() / 255.0F, tint.getGreen() / 255.0F, tint.getBlue() / 255.0F, this.getAlpha(new Object[0]) / 255.0F});
    }
}
