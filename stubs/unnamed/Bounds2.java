// Stand-in for the game's scaled resolution (not rebuilt here): scale factor 1, so the scaled size is the window's.
package unnamed;

public class Bounds2 {
    private final GameSession game;

    public Bounds2(GameSession game) {
        this.game = game;
    }

    public int getScaleFactor(Object[] args) {
        return 1;
    }

    public int getScaledWidth(Object[] args) {
        return this.game.displayWidth;
    }

    public int getScaledHeight(Object[] args) {
        return this.game.displayHeight;
    }

    public double getFramebufferWidth(Object[] args) {
        return this.game.displayWidth;
    }

    public double getFramebufferHeight(Object[] args) {
        return this.game.displayHeight;
    }
}
