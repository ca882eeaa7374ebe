// Stand-in for the game's creeper charge layer (not rebuilt here): kept by the renderer it is made for; draws nothing.
package unnamed;

public class ChargeLayer implements Updatable {
    public final BaseRenderer2 renderer;

    public ChargeLayer(BaseRenderer2 renderer) {
        this.renderer = renderer;
    }

    /**
     * Draws nothing here, unlike the game's charged glow.
     */
    public void update(Object... args) {
    }

    public boolean isActive(Object... args) {
        return false;
    }
}
