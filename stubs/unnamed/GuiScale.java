// Stand-in for the game's scaled resolution (not rebuilt here): the display size divided by the GUI scale.
package unnamed;

public class GuiScale {
    private final int scaleFactor;
    private final int scaledWidth;
    private final int scaledHeight;

    /**
     * The scale is taken as set and the sizes are floored. The game's class caps the scale to fit
     * the display and rounds the sizes up.
     */
    public GuiScale(GameSession game) {
        this.scaleFactor = game.guiScale;
        this.scaledWidth = game.displayWidth / game.guiScale;
        this.scaledHeight = game.displayHeight / game.guiScale;
    }

    public int getScaleFactor(Object[] args) {
        return this.scaleFactor;
    }

    public int getScaledWidth(Object[] args) {
        return this.scaledWidth;
    }

    public int getScaledHeight(Object[] args) {
        return this.scaledHeight;
    }

    public double getWidth(Object[] args) {
        return this.scaledWidth;
    }

    public double getHeight(Object[] args) {
        return this.scaledHeight;
    }

    public double getFramebufferWidth(Object[] args) {
        return this.scaledWidth * this.scaleFactor;
    }

    public double getFramebufferHeight(Object[] args) {
        return this.scaledHeight * this.scaleFactor;
    }
}
